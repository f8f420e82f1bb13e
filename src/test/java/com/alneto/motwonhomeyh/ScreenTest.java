package com.alneto.motwonhomeyh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.config.SharedConstants;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the backend stand-in before any app class loads, the screens a test
 * starts (destroyed newest first after it, so EventBus subscribers don't leak into later tests) and
 * the app's first start.
 */
public abstract class ScreenTest {

    protected final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void destroyStarted() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /** Starts a screen as Android would (created, started, resumed); it is destroyed after the test. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts a screen, then lets its first replies arrive. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = start(type, intent);
        Wait.settle();
        return a;
    }

    /** Opens the screen the intent names. */
    protected Activity open(Intent intent) {
        return open(screen(intent), intent);
    }

    /** Opens the screen that from asked for last. */
    protected Activity openNext(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen that from asked for last, which must be of this type. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The controller of a started screen. */
    protected ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not started: " + a);
    }

    /** Destroys a started screen now, as leaving it does. */
    protected void destroy(Activity a) {
        ActivityController<?> c = controller(a);
        started.remove(c);
        c.pause().stop().destroy();
    }

    /** Launcher → agreement → MainActivity, as a first start goes. */
    protected MainActivity firstStart() {
        Activity welcome = open(launcher());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        // the located city arrives on the main looper, as it does before the next screen shows
        shadowOf(Looper.getMainLooper()).idle();
        return (MainActivity) openNext(welcome);
    }

    /** The launcher's intent, as the manifest declares it. */
    protected static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The activity class the intent names. */
    protected static Class<? extends Activity> screen(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What confirming the first-run agreement leaves (WelcomeActivity), for screens started directly. */
    protected static void agreed() {
        BaseApplication.mSharedPrefConfigUtil.putBoolean(SharedConstants.XIEYIFLAG, true);
        BaseApplication.mSharedPrefConfigUtil.commit();
        BaseApplication.getInstance().initThirdConfig();
    }
}
