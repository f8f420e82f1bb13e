/*
 * Runs the app's less common entry points under Robolectric: a push-opened broadcast, the chat
 * screen reached from project details and from the demo screen, the four content-provider
 * authorities, and two static main programs. The helpers share the Robolectric application.
 * resolved asks the package manager which activity an implicit intent reaches. pushOpened sends
 * the broadcast, drains the main looper and returns whatever was started. printed captures
 * System.out around a Runnable. Screens are launched with the start helper inherited from
 * ScreenTest.
 */
package com.alneto.motwonhomeyh.entry;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.alneto.motwonhomeyh.BuildConfig;
import com.alneto.motwonhomeyh.MainActivity;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestActivity;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.businessmodel.WelcomeActivity;
import com.alneto.motwonhomeyh.businessmodel.chat.ConversationActivity;
import com.alneto.motwonhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.alneto.motwonhomeyh.provider.BuglyFileProvider;
import com.alneto.motwonhomeyh.provider.CameraProvider;
import com.alneto.motwonhomeyh.provider.PhotoProvider;
import com.alneto.motwonhomeyh.provider.RcFileProvider;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import static com.alneto.motwonhomeyh.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's other entry points: the push receiver, the chat conversation, the demo screen, the file providers and the two main()
 * programs.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest extends ScreenTest {

    /**
     * Every helper goes through this one application instance, so its package manager and shadow
     * are the ones the app under test sees.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the system picks for an implicit intent, as the manifest declares it. */
    private static String resolved(Intent intent) {
        // Flags 0 applies no extra match filter. When no manifest entry matches, the name comes
        // back as null, so assertEquals reports a mismatch instead of throwing a
        // NullPointerException.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** A push notification tapped: JPush broadcasts NOTIFICATION_OPENED to the app's category. */
    private static Intent pushOpened() {
        // The category and package limit delivery to this app's receivers, and the extra carries a
        // small JSON payload with type "1".
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.addCategory(BuildConfig.APPLICATION_ID);
        push.setPackage(BuildConfig.APPLICATION_ID);
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\"}");
        app().sendBroadcast(push);
        // The broadcast is delivered on the main looper. Idling runs the receiver before the
        // started activity is read; without it the result would be null whether or not the
        // receiver acted.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own broadcast started.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Builds a running task whose top activity is the given class, so
     * ShadowActivityManager.setTasks can fake which screen is in front.
     */
    private static ActivityManager.RunningTaskInfo top(Class<?> activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), activity);
        return task;
    }

    @Test
    public void pushOpenedWithTheAppRunningBringsMainActivityForward() {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // Written fully qualified because the imported MainActivity is the demo screen in the root
        // package. With the home screen already on top, the receiver starts nothing.
        shadowOf(am).setTasks(Collections.singletonList(top(com.alneto.motwonhomeyh.businessmodel.MainActivity.class)));
        assertNull(pushOpened());

        // Another app screen on top: the receiver starts the home screen. A receiver has no
        // activity context, so the intent must carry FLAG_ACTIVITY_NEW_TASK.
        shadowOf(am).setTasks(Collections.singletonList(top(ShopDetailsActivity.class)));
        Intent forward = pushOpened();
        assertEquals(com.alneto.motwonhomeyh.businessmodel.MainActivity.class.getName(), forward.getComponent().getClassName());
        assertTrue((forward.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pushOpenedWithTheAppNotRunningStartsItsLaunchIntent() {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app look not running, so the receiver falls back to the
        // package's launch intent, which resolves to WelcomeActivity with the launcher category.
        shadowOf(am).setProcesses(Collections.emptyList());
        Intent launch = pushOpened();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void chatFromProjectDetailsOpensTheConversationWithTheMerchant() throws Exception {
        // The chat button needs a logged-in user, so the test signs in first.
        TestLogin.as("13900014001");
        Intent intent = new Intent(app(), ShopDetailsActivity.class);
        intent.putExtra("shopTechType", 1);
        intent.putExtra("merchantId", "101");
        ShopDetailsActivity store = start(ShopDetailsActivity.class, intent);
        ViewPager pager = store.findViewById(R.id.tran_vp);
        // The adapter is set only after the shop data loads asynchronously; Wait.until polls until
        // it appears. Page index 2 below is the project list.
        Wait.until(() -> pager.getAdapter() != null);
        View projects = ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView list = projects.findViewById(R.id.project_rlv);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click records a startActivity on the store screen; idling makes sure it has run
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Starting details with the exact intent the store screen issued keeps the extras as the
        // app passes them.
        ProjectDetailsActivity details = start(ProjectDetailsActivity.class, shadowOf(store).getNextStartedActivity());

        tap(details, R.id.chat_tv);
        Intent chat = shadowOf(details).getNextStartedActivity();
        // The chat intent carries no component, so the test checks where the manifest routes it.
        assertEquals(ConversationActivity.class.getName(), resolved(chat));
        // The target id is read from the URI query; "90101" is not the "101" merchantId extra
        // given to the store screen.
        assertEquals("90101", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = start(ConversationActivity.class, chat);
        assertEquals("悦享到家(朝阳店)", ((TextView) conversation.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void demoScreenButtonsAnswer() {
        // An explicit intent, but resolving it also proves the manifest declares the demo screen.
        Intent intent = new Intent(app(), MainActivity.class);
        assertEquals(MainActivity.class.getName(), resolved(intent));
        MainActivity demo = start(MainActivity.class, intent);

        tap(demo, R.id.login_tv);
        tap(demo, R.id.register_tv);
        // Login and register start nothing and show no toast.
        assertNull(shadowOf(demo).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());

        tap(demo, R.id.chat_tv);
        Intent chat = shadowOf(demo).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), resolved(chat));
        // The conversation type sits in the URI path; the target id and title are query
        // parameters.
        assertEquals(Uri.parse("rong://" + BuildConfig.APPLICATION_ID + "/conversation/private?targetId=2&title=aaaa"), chat.getData());

        tap(demo, R.id.zfb_btn);
        // The payment reply arrives asynchronously, so the test waits for the failure toast.
        Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(demo, R.id.wx_btn);
        // This button's toast is already showing by the time tap returns, so no wait is needed.
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        for (int share : new int[]{R.id.wx_share_btn, R.id.qq_share_btn}) {
            // before is captured per iteration so the lambda can read it. Each share button yields
            // two toasts, and the later one reads "onError".
            int before = ShadowToast.shownToastCount();
            tap(demo, share);
            Wait.until(() -> ShadowToast.shownToastCount() == before + 2);
            assertEquals("onError", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void providersServeTheAuthoritiesTheCodeUses() throws Exception {
        // The file is never created; getUriForFile only maps the path onto a provider root.
        File photo = new File(app().getCacheDir(), "photo.jpg");
        // Pairs of authority and expected provider class. The first authority is a fixed string;
        // the others are built from the application id.
        Object[][] providers = {{"com.alneto.motwonhomeyh.CameraProvider", CameraProvider.class},
                {BuildConfig.APPLICATION_ID + ".fileprovider", PhotoProvider.class},
                {BuildConfig.APPLICATION_ID + ".bugly.fileprovider", BuglyFileProvider.class},
                {BuildConfig.APPLICATION_ID + ".rc.fileprovider", RcFileProvider.class}};
        for (Object[] p : providers) {
            String authority = (String) p[0];
            // resolveContentProvider finds the manifest entry for the authority, and its name must
            // be the expected provider subclass.
            assertEquals(((Class<?>) p[1]).getName(), app().getPackageManager().resolveContentProvider(authority, 0).name);
            // The expected URI shows that each provider exposes the cache directory under the root
            // name "cache".
            assertEquals("content://" + authority + "/cache/photo.jpg", FileProvider.getUriForFile(app(), authority, photo).toString());
        }
    }

    /**
     * Redirects System.out into a buffer while the program runs. The finally block restores the
     * real stream even if main throws. Autoflush is on so nothing stays unwritten, and trim drops
     * the trailing line break.
     */
    private static String printed(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString().trim();
    }

    @Test
    public void wildcardMatcherPrintsFalse() {
        // trim removes only whitespace, so the trailing comma is part of the expected output.
        assertEquals("false,", printed(() -> com.alneto.motwonhomeyh.Test.main(new String[0])));
    }

    @Test
    public void hashPrinterPrintsTheDigestOfItsFile() throws Exception {
        // on this system the Windows path is one file name in the working directory
        File apk = new File("F:\\项目\\ETPC\\安装包\\135\\app-0115-18-10-26\\ETPC135.apk");
        // While the file is missing, the program prints only the *** marker and does not fail.
        assertEquals("***", printed(() -> TestActivity.main(new String[0])));
        // Writes three ASCII bytes; the expected output is their hex digest followed by the
        // marker.
        Files.write(apk.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        try {
            assertEquals("900150983cd24fb0d6963f7d28e17f72***", printed(() -> TestActivity.main(new String[0])));
        } finally {
            // Deleting in finally leaves the working directory as it was, even if the assertion
            // fails.
            Files.delete(apk.toPath());
        }
    }
}
