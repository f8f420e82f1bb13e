/*
 * Robolectric tests follow the app from the launcher to MainActivity. launch() turns the launcher
 * intent into a started activity. The first-start tests then work the latest dialog, run the main
 * looper and check the XIEYIFLAG preference held in BaseApplication, along with the next activity
 * the welcome screen asked to start. The later tests start MainActivity directly, find the visible
 * tab fragment with shown() and search all on-screen text with texts(), so assertions do not
 * depend on where a label sits in the layout.
 */
package com.alneto.motwonhomeyh.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.HomeFragment;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.MineFragment;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.OrderFragment;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.TechnicianFragment;
import com.alneto.motwonhomeyh.businessmodel.center.MapTechnicianListFragment;
import com.alneto.motwonhomeyh.popupwindow.NotLoginPopupwindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher through the first-run agreement into MainActivity and its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenTest {

    /**
     * Resolves the launcher intent to an activity with screen() and starts it with that same
     * intent, so each test begins at the app's entry point.
     */
    private Activity launch() {
        Intent launch = launcher();
        return start(screen(launch), launch);
    }

    /**
     * Depth-first walk in child index order. A TextView adds its text and a newline, and a
     * ViewGroup recurses; both checks run because they are not chained with else. A group holding
     * TextViews "a" and "b" gives "a\nb\n"; with no TextView below, the result is empty.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void firstStartAgreesThenShowsHomeWithItsData() throws Exception {
        Activity welcome = launch();
        // With XIEYIFLAG unset, the latest dialog is the first-run agreement that the welcome
        // screen shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.sure_tv).performClick();
        // Runs the tasks the click posted, so the preference write and the start request exist
        // before they are asserted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Starts MainActivity with the exact intent the welcome screen sent, so it gets the same
        // extras.
        MainActivity main = start(MainActivity.class, next);
        final View root = main.getWindow().getDecorView();
        // Polls because the home data is bound some time after the activity starts; texts(root) is
        // recomputed on every check.
        Wait.until(() -> texts(root).contains("李静"));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.location_tv)).getText().toString());
        assertTrue(texts(root).contains("今日推荐"));
        assertTrue(((android.view.ViewGroup) main.findViewById(R.id.banners)).getChildCount() > 0);
        // the update check offers the stand-in's newer version
        assertEquals("发现新版本1.1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void secondStartSkipsTheAgreementAndOpensMainAfterOneSecond() throws Exception {
        // Marks the agreement as accepted, so this launch counts as a second start.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
        // Commits before launching, so the welcome screen reads the stored flag when it starts.
        BaseApplication.mSharedPrefConfigUtil.commit();
        Activity welcome = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing is started at once; MainActivity only opens after a delay.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Moves the main looper clock forward 1000 ms, which runs the delayed start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // leaving within the second opens nothing afterwards
        Activity left = launch();
        // The activity is destroyed before the 1000 ms pass, so the idle below checks that the
        // pending start was dropped.
        destroy(left);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void declineLeavesTheApp() throws Exception {
        Activity welcome = launch();
        // Declining must finish the welcome screen, leave the flag false and start nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /**
     * Returns the first fragment placed in the id_content container that is not hidden, or null if
     * there is none. Switching tabs here hides fragments rather than removing them, so visibility
     * is what marks the current tab.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // getId() is the container id for fragments added to a container, so this filters out
            // fragments hosted elsewhere.
            if (f.getId() == R.id.id_content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void eachTabOpensAndTheLoginPopupLeadsBackHome() {
        // No intent extras are given, so the app stays logged out; the order and mine tabs then
        // show the login popup.
        MainActivity main = start(MainActivity.class, null);
        // Parallel arrays: clicking tabs[i] must show an instance of fragments[i]. The second
        // entry is the raised centre button.
        int[] tabs = {R.id.tab02_lv, R.id.img_protruding, R.id.tab04_lv, R.id.tab05_lv};
        Class<?>[] fragments = {TechnicianFragment.class, MapTechnicianListFragment.class, OrderFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The message carries the index and the fragment found, so a failure names the tab.
            assertTrue(i + " " + shown(main), fragments[i].isInstance(shown(main)));
            // This is the latest popup window the application has seen, which may be left over
            // from an earlier tab.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Indexes 2 and 3 are the order and mine tabs, which need a login. Closing their popup
            // must bring back HomeFragment, which the next iteration starts from.
            if (i >= 2) {
                assertTrue(popup instanceof NotLoginPopupwindow && popup.isShowing());
                popup.getContentView().findViewById(R.id.close_img).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertTrue(shown(main) instanceof HomeFragment);
            } else {
                // instanceof is also false for null, so this passes whether or not any popup
                // exists.
                assertFalse(popup instanceof NotLoginPopupwindow);
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start(MainActivity.class, null);
        // The first back press shows the hint toast and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No clock time passes between the two calls, so the second press falls well inside the
        // two-second window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
