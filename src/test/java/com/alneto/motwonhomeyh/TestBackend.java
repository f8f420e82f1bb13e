package com.alneto.motwonhomeyh;

import backend.BackendServer;

/**
 * One backend stand-in per test JVM, with the settings that point the app at it (PLAN.md).
 * UrlAddress reads motwonhomeyh.url when it loads, so this runs before any app class is touched.
 */
public final class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer get() {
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

    private TestBackend() {
    }
}
