/*
 * Robolectric tests for MainActivity's technician tab. openTab stores SELECT_CITY and lnglat,
 * starts MainActivity, switches to the tab and keeps the activity and the tab's root view in
 * fields. openMenu then uses that root to open a drop-down and return the list inside its panel.
 * The row and column helpers lay a list out tall enough to bind every position before reading it.
 * Each test clicks filters, sorts or reset and polls with Wait.until until the list matches the
 * data expected.
 */
package com.alneto.motwonhomeyh.technician;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.TechnicianFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The technicians tab of MainActivity: the city's list, the store filter, the three sort orders and
 * the paging chain, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TechnicianListTest extends ScreenTest {

    /**
     * Set by openTab; openMenu and the assertions use main and tab, so openTab must run first in
     * each test.
     */
    private MainActivity main;
    private View tab;

    /** Opens the tab as a user does, with the chosen city and position in the prefs; returns its list. */
    private RecyclerView openTab(String city, String lnglat) {
        BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", city);
        BaseApplication.mSharedPrefConfigUtil.putString("lnglat", lnglat);
        // Committed before the activity starts, so the tab reads this city and position when it
        // loads.
        BaseApplication.mSharedPrefConfigUtil.commit();
        main = start(MainActivity.class, null);
        main.findViewById(R.id.tab02_lv).performClick();
        Wait.settle();
        // Keeps the view of the last TechnicianFragment found. If there is none, tab keeps its
        // earlier value and the lookup below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TechnicianFragment) {
                tab = f.getView();
            }
        }
        RecyclerView list = tab.findViewById(R.id.refresh).findViewById(R.id.recyclerview);
        // Waits for the first page, then settles so later pages or redraws finish before
        // assertions.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        Wait.settle();
        return list;
    }

    /** The drop-down header i (0 stores, 1 sort) and the list inside its popup. */
    private RecyclerView openMenu(int i) {
        // The drop-down's first child holds the headers; index i picks the stores header (0) or
        // the sort header (1).
        ViewGroup dropDown = tab.findViewById(R.id.dropDownMenu);
        ((ViewGroup) dropDown.getChildAt(0)).getChildAt(i).performClick();
        // Goes up three levels from sure_tv to the view holding one panel per header. Panel i's
        // first child is its list, so this depends on that layout nesting.
        ViewGroup popups = (ViewGroup) tab.findViewById(R.id.sure_tv).getParent().getParent().getParent();
        return (RecyclerView) ((ViewGroup) popups.getChildAt(i)).getChildAt(0);
    }

    /**
     * Measures and lays the list out 100000 px tall so every adapter position gets a view holder.
     * findViewHolderForAdapterPosition returns null for positions not laid out, and this would
     * then throw.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Collects the text of the given view from each row, in adapter order.
     */
    static List<String> column(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            l.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return l;
    }

    /**
     * Text starting with "<" counts as 0. Otherwise, every character except digits and dots is
     * removed before parsing, so "310单" gives 310 and "0.0km" gives 0.0.
     */
    private static double number(String text) {
        return text.startsWith("<") ? 0 : Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }

    @Test
    public void listsTheCitysTechniciansAndOpensAProfile() {
        RecyclerView list = openTab("北京市", "");
        assertEquals(7, list.getAdapter().getItemCount());
        // Compared as sets, so order and repeated store names do not matter.
        assertEquals(new HashSet<>(Arrays.asList("悦享到家(朝阳店)", "康舒上门(海淀店)")), new HashSet<>(column(list, R.id.store_name_tv)));
        assertEquals("李静", column(list, R.id.name_tv).get(0));
        row(list, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TechnicianDetails3Activity.class.getName(), next.getComponent().getClassName());
        // The profile is opened with the technician's id in the "id" extra.
        assertEquals("2001", next.getStringExtra("id"));
    }

    @Test
    public void storeFilterNarrowsTheListAndResetWidensIt() {
        RecyclerView list = openTab("北京市", "");
        RecyclerView shops = openMenu(0);
        Wait.until(() -> shops.getAdapter().getItemCount() == 2);
        // The row is chosen by name, so the order in which the stores are listed does not matter.
        row(shops, column(shops, R.id.name_tv).indexOf("康舒上门(海淀店)")).performClick();
        tab.findViewById(R.id.sure_tv).performClick();
        // Confirming with sure_tv reloads the list with only that store's three technicians.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList("康舒上门(海淀店)")), new HashSet<>(column(list, R.id.store_name_tv)));
        openMenu(0);
        // Reset, in the reopened stores panel, brings the list back to all seven.
        tab.findViewById(R.id.chongzhi_tv).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void eachSortOrdersTheListAsTheDataSays() {
        // A position is given so the distance sort has values to order by.
        RecyclerView list = openTab("北京市", "116.3105,39.9820");
        // Sort option 1 must order number_tv from high to low; the loop rejects any rise, and the
        // size check waits for all seven rows.
        row(openMenu(1), 1).performClick();
        Wait.until(() -> {
            List<String> n = column(list, R.id.number_tv);
            for (int i = 1; i < n.size(); i++) if (number(n.get(i - 1)) < number(n.get(i))) return false;
            return n.size() == 7;
        });
        assertEquals("310单", column(list, R.id.number_tv).get(0));
        // Sort option 2 must order distance_tv from low to high; the nearest technician is at
        // 0.0km.
        row(openMenu(1), 2).performClick();
        Wait.until(() -> {
            List<String> km = column(list, R.id.distance_tv);
            for (int i = 1; i < km.size(); i++) if (number(km.get(i - 1)) > number(km.get(i))) return false;
            return km.size() == 7;
        });
        assertEquals("刘洋", column(list, R.id.name_tv).get(0));
        assertEquals("0.0km", column(list, R.id.distance_tv).get(0));
        // Option 0 must restore the default order, checked as an exact list of names.
        row(openMenu(1), 0).performClick();
        Wait.until(() -> column(list, R.id.name_tv).equals(Arrays.asList("李静", "赵丽", "王芳", "刘洋", "陈晨", "张敏", "杨雪")));
    }

    @Test
    public void pagesAreFetchedUntilOneComesBackEmpty() {
        // No city chosen or located ("未知"): every technician, more than one page of 10.
        RecyclerView list = openTab("", "");
        // More than 10 rows means at least a second page of 10 was fetched.
        Wait.until(() -> list.getAdapter().getItemCount() > 10);
        Wait.settle();
        int shown = list.getAdapter().getItemCount();
        // A second settle must not change the count, showing that fetching stopped once a page
        // came back empty.
        Wait.settle();
        assertEquals(shown, list.getAdapter().getItemCount());
        // All names are distinct, so no page was appended twice.
        assertEquals(shown, new HashSet<>(column(list, R.id.name_tv)).size());
        // The empty-data view stays hidden even though the last page fetched was empty.
        assertTrue(tab.findViewById(R.id.no_data).getVisibility() != View.VISIBLE);
    }
}
