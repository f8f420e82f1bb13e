/*
 * Drives a cold start of the app as the launcher would do it, then follows each screen the current
 * one starts and prints what every screen shows. The test backend comes up first, the launcher
 * activity is resolved from the package manager, and each activity is built through its normal
 * lifecycle. Between steps, settle runs what network threads and timers posted to the main looper,
 * so texts are read only after replies land. If the first screen shows a dialog, it is answered by
 * clicking its sure_tv view so the chain can go on.
 */
package com.alneto.motwonhomeyh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start (README): the backend stand-in, the settings, then the launcher
 * activity that the manifest declares, as Android would start it; it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // TestBackend.get() sets the URL and proxy system properties, so it must run before any
        // app class loads, and the launcher activity is one of those classes.
        System.out.println("backend: " + TestBackend.get().url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by the component name and narrowed with asSubclass, so whatever
        // activity the manifest marks as launcher is built; setup() takes it through create, start
        // and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        print(activity);
        // getLatestDialog is the most recent dialog created in this test; only one that is still
        // showing is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // first run: the agreement, answered with "agree"
            dialog.findViewById(getId("sure_tv")).performClick();
        }
        settle();
        // getNextStartedActivity removes the intent it returns, so the loop stops once the newest
        // screen starts nothing; only the first intent each screen queued is followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            print(activity);
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets the main looper run what the network and the timers posted. */
    static void settle() throws InterruptedException {
        // Thirty rounds of a 100 ms real sleep plus 100 ms of looper time give about 3 s each of
        // wall clock and simulated time, so background replies can post and then run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    static int getId(String name) {
        // The id is looked up by name at run time; an unknown name gives 0.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
    }

    static void printTexts(View view, String indent) {
        // A view that is invisible or gone is skipped with its whole subtree, so only shown text
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; indent never grows with depth, so every printed line has the
        // same prefix.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
