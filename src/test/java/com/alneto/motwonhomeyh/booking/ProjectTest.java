/*
 * Robolectric tests of the project list screens and the project details screen, run against the
 * test backend's catalogue for Beijing. The lists sit inside a DropDownMenu whose tabs open the
 * store and sort panels. tab taps one of those tabs, and row lays a RecyclerView out by hand
 * before returning a row. names and texts read one text from each row in adapter order, so each
 * expected list checks the whole order.
 */
package com.alneto.motwonhomeyh.booking;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.home.DoorService2Activity;
import com.alneto.motwonhomeyh.businessmodel.home.DoorServiceActivity;
import com.alneto.motwonhomeyh.businessmodel.home.DoorServiceTypeActivity;
import com.alneto.motwonhomeyh.businessmodel.home.PlaceOrderActivity;
import com.alneto.motwonhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.yyydjk.library.DropDownMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.text;
import static com.alneto.motwonhomeyh.Views.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Project lists (category, store filter, sort) and a project's details, where a technician is ticked to book.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest extends ScreenTest {

    @Before
    public void inBeijing() {
        // Every test starts with 北京市 as the chosen city.
        BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "北京市");
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    @Test
    public void categoryListIsSortedAndFilteredByStore() {
        DoorServiceTypeActivity a = start(DoorServiceTypeActivity.class, new Intent().putExtra("projectType", "采耳足浴"));
        List<RecyclerView> lists = views(a.findViewById(R.id.dropDownMenu), RecyclerView.class);
        // The menu's three lists are taken in view order: the project list, then the store panel,
        // then the sort panel.
        RecyclerView projects = lists.get(0), stores = lists.get(1), sorts = lists.get(2);
        Wait.until(() -> names(projects).equals(Arrays.asList("中药泡脚足疗", "精致采耳", "养生足浴")));
        tab(a, 1);
        // The second sort option reorders the same three projects.
        row(sorts, 1).performClick();
        Wait.until(() -> names(projects).equals(Arrays.asList("中药泡脚足疗", "养生足浴", "精致采耳")));
        tab(a, 0);
        Wait.until(() -> names(stores).equals(Arrays.asList("悦享到家(朝阳店)", "康舒上门(海淀店)")));
        // Ticking the second store and confirming with sure_tv leaves only that store's project.
        row(stores, 1).performClick();
        a.findViewById(R.id.sure_tv).performClick();
        Wait.until(() -> names(projects).equals(Arrays.asList("养生足浴")));
    }

    @Test
    public void categoryChipsComeFromTheDictionary() {
        DoorServiceActivity a = start(DoorServiceActivity.class, null);
        RecyclerView chips = a.findViewById(R.id.recyclerview);
        RecyclerView projects = views(a.findViewById(R.id.dropDownMenu), RecyclerView.class).get(0);
        // Five category chips and seven projects across all categories; tapping chip 4 narrows the
        // list to one project.
        Wait.until(() -> chips.getAdapter().getItemCount() == 5 && names(projects).size() == 7);
        assertEquals(Arrays.asList("全部项目", "按摩推拿", "采耳足浴", "美容纹绣", "美睫美甲"), texts(chips, R.id.title_tv));
        row(chips, 4).performClick();
        Wait.until(() -> names(projects).equals(Arrays.asList("美睫嫁接")));
    }

    @Test
    public void serviceItemsOpenOnTheCategoryAskedFor() {
        // typeposition 4 must open with the fifth chip selected, which shows as its title_img
        // being visible.
        DoorService2Activity a = start(DoorService2Activity.class, new Intent().putExtra("typeposition", 4));
        RecyclerView chips = a.findViewById(R.id.recyclerview);
        List<RecyclerView> lists = views(a.findViewById(R.id.dropDownMenu), RecyclerView.class);
        Wait.until(() -> texts(chips, R.id.title_tv).get(4).equals("美睫美甲")
                && row(chips, 4).findViewById(R.id.title_img).getVisibility() == View.VISIBLE);
        tab(a, 1);
        // Applies the sort panel's first option while that category is picked.
        row(lists.get(2), 0).performClick();
        Wait.until(() -> names(lists.get(0)).equals(Arrays.asList("美睫嫁接")));
    }

    @Test
    public void detailsTickATechnicianToBook() throws Exception {
        TestLogin.as("13900007001");
        DoorServiceTypeActivity list = start(DoorServiceTypeActivity.class, new Intent().putExtra("projectType", "按摩推拿"));
        RecyclerView projects = views(list.findViewById(R.id.dropDownMenu), RecyclerView.class).get(0);
        Wait.until(() -> names(projects).size() == 3);
        row(projects, 0).performClick();
        // The intent the list sends is taken off the queue and the list destroyed, so the details
        // screen opens from exactly that intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        destroy(list);

        ProjectDetailsActivity a = start(ProjectDetailsActivity.class, open);
        assertEquals("全身经络推拿", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        RecyclerView technicians = views(a.findViewById(R.id.tran_vp), RecyclerView.class).get(0);
        Wait.until(() -> technicians.getAdapter().getItemCount() == 4);
        // With no technician ticked, ordering only shows home_text28 and starts nothing.
        click(a, R.id.order_tv);
        assertEquals(a.getString(R.string.home_text28), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(a).getNextStartedActivity() == null);

        // Ticking the second technician sends that technician, with merchant 101, in the
        // mechanicBean extra.
        row(technicians, 1).findViewById(R.id.check_img).performClick();
        click(a, R.id.order_tv);
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), book.getComponent().getClassName());
        HomeBean.MechanicListBean ticked = book.getParcelableExtra("mechanicBean");
        assertEquals(text(row(technicians, 1), R.id.name_tv), ticked.getNickname());
        assertEquals("101", ticked.getMerchantId());

        // Chat opens a URI whose targetId query is 90101, and the shop button passes the merchant
        // id as an extra.
        click(a, R.id.chat_tv);
        assertEquals("90101", shadowOf(a).getNextStartedActivity().getData().getQueryParameter("targetId"));
        click(a, R.id.shop_tv);
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("101", shop.getStringExtra("merchantId"));
    }

    /**
     * Relies on the menu's first child holding the tabs. In these tests tab 0 opens the store
     * panel and tab 1 the sort panel.
     */
    static void tab(android.app.Activity a, int index) {
        DropDownMenu menu = a.findViewById(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(index).performClick();
    }

    static List<String> names(RecyclerView rv) {
        return texts(rv, R.id.name_tv);
    }

    /**
     * Lays out each row in turn through row, so rows that are off screen or in hidden panels can
     * still be read.
     */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            l.add(text(row(rv, i), id));
        }
        return l;
    }

    /** The row view at pos, laid out (lists inside closed menus are not). */
    static View row(RecyclerView rv, int pos) {
        // Scrolling first brings pos among the rows bound in the layout pass below.
        rv.scrollToPosition(pos);
        // EXACTLY specs of 1080 × 6000 give the list a real size even when it is hidden, so layout
        // binds its rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // Still null if the row was not bound, and the test then fails with a
        // NullPointerException.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
