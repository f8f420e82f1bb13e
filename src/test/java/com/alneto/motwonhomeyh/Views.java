package com.alneto.motwonhomeyh;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Small view helpers of the screen tests. After a click the main looper runs: ButterKnife's debouncing
 * turns bound clicks back on by a post.
 */
public final class Views {

    /** Taps a view that must take the click, and lets the click debounce and what it posted run. */
    public static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Clicks a view, and lets the click debounce and what it posted run. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a list out tall enough for every row and returns its rows. */
    public static List<View> laidOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The rows' texts of one view id, laid out as above; none while there is no list. */
    public static List<String> rows(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        if (list == null) {
            return texts;
        }
        for (View row : laidOut(list)) {
            texts.add(text(row, textId));
        }
        return texts;
    }

    /** Taps the row whose view textId shows text. */
    public static void tapRow(ViewGroup list, int textId, String text) {
        int i = rows(list, textId).indexOf(text);
        assertTrue(text + " not shown", i >= 0);
        list.getChildAt(i).performClick();
    }

    /** The views of a type in root and below it, depth first. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> l = new ArrayList<>();
        if (type.isInstance(root)) {
            l.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                l.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return l;
    }

    /** The first view of a type in root and below it, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Views() {
    }
}
