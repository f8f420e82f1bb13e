package com.alneto.motwonhomeyh;

import backend.BackendServer;

/**
 * One backend stand-in per test JVM, with the settings that point the app at it.
 * UrlAddress reads motwonhomeyh.url when it loads, so this runs before any app class is touched.
 */
public final class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer get() {
        enableClicks();
        if (server == null) {
            server = BackendServer.start();
            String url = server.url();
            System.setProperty("motwonhomeyh.url", url);
            String hostPort = url.substring("http://".length());
            System.setProperty("http.proxyHost", hostPort.substring(0, hostPort.indexOf(':')));
            System.setProperty("http.proxyPort", hostPort.substring(hostPort.indexOf(':') + 1));
        }
        return server;
    }

    /**
     * ButterKnife turns bound clicks off until the main looper runs after a click; a test that ended
     * right after a click would leave them off for the test classes after it.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private TestBackend() {
    }
}
