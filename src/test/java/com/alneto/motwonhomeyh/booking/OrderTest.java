/*
 * Robolectric tests that drive the order form, time picker, address book, map picker and coupon
 * list as a user would, then check the outcome on the backend through Api. Robolectric queues
 * screens opened for a result without starting them. start opens the next queued one and records
 * its request code, and back later hands the finished screen's result to its opener with that
 * code, so each screen needs a start and a matching back. The first test also listens on EventBus
 * for the order-placed event.
 */
package com.alneto.motwonhomeyh.booking;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.home.PlaceOrderActivity;
import com.alneto.motwonhomeyh.businessmodel.home.select_time.SelectTimeActivity;
import com.alneto.motwonhomeyh.businessmodel.home.select_time.SelectTimeThreeFragment;
import com.alneto.motwonhomeyh.businessmodel.mine.AddAddressActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyAddressActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.text;
import static com.alneto.motwonhomeyh.Views.views;
import static com.alneto.motwonhomeyh.booking.ProjectTest.row;
import static com.alneto.motwonhomeyh.booking.ProjectTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Placing a service order (time slot, an address added through the map picker, a coupon, the fare) and the address book.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ScreenTest {

    /**
     * The request code of each screen opened by start, read by back to deliver that screen's
     * result under the code its opener asked with.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /**
     * Set by onPlaced while this test is registered on EventBus. It stays false if no event
     * arrives.
     */
    private boolean placedEvent;

    @Subscribe
    public void onPlaced(OrderSucessEventBus event) {
        placedEvent = event.isSucess();
    }

    @Test
    public void orderIsPlacedWithSlotNewAddressCouponAndFare() throws Exception {
        // Claims two coupons for this user before the form opens, so the form can report that a
        // coupon is usable.
        String token = TestLogin.as("13900007002").getToken();
        Api.call(token, "GET", "/api/coupon/get", "id=502");
        Api.call(token, "GET", "/api/coupon/get", "id=501");
        // The saved city and coordinates are committed before the form opens. The address
        // confirmed on the map later must read 北京市.
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "北京市");
        BaseApplication.mSharedPrefConfigUtil.putString("lnglat", "116.3100,39.9800");
        BaseApplication.mSharedPrefConfigUtil.commit();
        PlaceOrderActivity order = placeOrder(token);
        Wait.until(() -> text(order, R.id.youhuijian_tv).equals("有可用优惠券"));

        click(order, R.id.select_time_rl);
        SelectTimeActivity time = start(order);
        // The third day's fragment and its list may not exist yet, so the wait checks for both
        // before the first slot is tapped. The same day is checked later as index 2 of resvTime.
        Wait.until(() -> dayThree(time) != null && dayThree(time).getAdapter().getItemCount() > 0);
        row(dayThree(time), 0).performClick();
        // selectTime holds "date hour", and the form must show the same text once the result is
        // handed back.
        String slot = time.selectTime;
        time.findViewById(R.id.sure_tv).performClick();
        back(order, time);
        assertEquals(slot, text(order, R.id.time_tv));

        // Adds an address through book, then the add form, then the map picker. Each start opens
        // the screen its opener queued, in that order.
        click(order, R.id.service_address_rl);
        MyAddressActivity book = start(order);
        click(book, R.id.add_tv);
        AddAddressActivity add = start(book);
        click(add, R.id.service_tv);
        Activity map = start(add);
        // Confirming the map picker fills the add form's service field directly, with no back
        // call.
        click(map, R.id.confirm_tv);
        assertEquals("北京市", text(add, R.id.service_tv));
        ((EditText) add.findViewById(R.id.name_tv)).setText("王女士");
        ((EditText) add.findViewById(R.id.mobile_et)).setText("13900007002");
        click(add, R.id.add_tv);
        RecyclerView addresses = book.findViewById(R.id.recyclerview);
        // add must finish and the book must reload with the one new address before that address
        // can be picked.
        Wait.until(() -> add.isFinishing() && addresses.getAdapter().getItemCount() == 1);
        row(addresses, 0).findViewById(R.id.address_lv).performClick();
        back(order, book);
        Wait.until(() -> text(order, R.id.dachefei_tv).startsWith("¥"));
        double fare = Double.parseDouble(text(order, R.id.dachefei_tv).substring(1));
        // Fare and distance are parsed from texts such as "¥12.5" and "4.2km". The test needs more
        // than 3 km and a fare above 10.
        assertTrue(Double.parseDouble(text(order, R.id.distance_tv).replace("km", "")) > 3 && fare > 10);

        click(order, R.id.youhuijuan_rl);
        Activity coupons = start(order);
        RecyclerView couponList = coupons.findViewById(R.id.recyclerview);
        // Both claimed coupons are listed. The first row must be refused with a toast and leave
        // the list open; the second is applied.
        Wait.until(() -> couponList.getAdapter().getItemCount() == 2);
        row(couponList, 0).findViewById(R.id.shiyong_tv).performClick();
        assertEquals(coupons.getString(R.string.mine_youhuijuan_text07), ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
        row(couponList, 1).findViewById(R.id.shiyong_tv).performClick();
        back(order, coupons);
        assertEquals("优惠10元", text(order, R.id.youhuijian_tv));
        // the total follows the quantity
        click(order, R.id.iv_edit_add);
        // Two of the 198 item make 396.0, and removing one gives 198.0 again.
        assertEquals("396.0", text(order, R.id.total_money_tv));
        click(order, R.id.iv_edit_subtract);
        assertEquals("198.0", text(order, R.id.total_money_tv));

        // Registered only around placing the order, so onPlaced sees just this event.
        EventBus.getDefault().register(this);
        click(order, R.id.order_tv);
        // Waits until the pay screen is queued, dropping other started screens ahead of it.
        Intent pay = started(order, OrderPayActivity.class);
        EventBus.getDefault().unregister(this);
        assertTrue(placedEvent);
        JsonObject placed = Api.order(token, pay.getStringExtra("orderId"));
        assertEquals(0, placed.get("status").getAsInt());
        // With a fare of 12.5, for example, the backend must charge 198 + 12.5 − 10 = 200.5, and
        // the pay screen must get the same string as money.
        assertEquals(198 + fare - 10, placed.get("payAmount").getAsDouble(), 0.001);
        assertEquals(placed.get("payAmount").getAsString(), pay.getStringExtra("money"));
        assertEquals(slot, placed.get("resvDate").getAsString() + " " + placed.get("resvTime").getAsString());
        // The booked hour must be gone from day index 2, the day the third-day tab showed.
        JsonArray days = Api.call(token, "GET", "/api/user/resvTime", "mechanicId=2002").getAsJsonArray();
        assertFalse(days.get(2).getAsJsonObject().getAsJsonArray("startHour").toString().contains(slot.split(" ")[1]));
    }

    @Test
    public void placingWithoutTimeOrAddressShowsTheToast() throws Exception {
        // A fresh form with neither a time nor an address, so the order button must refuse, first
        // for the time.
        PlaceOrderActivity order = placeOrder(TestLogin.as("13900007004").getToken());
        click(order, R.id.order_tv);
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        click(order, R.id.select_time_rl);
        // Hands the time screen's result straight back using its queued intent, without opening
        // that screen, so only the address is still missing.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("time", "2030-01-01 10:00"));
        click(order, R.id.order_tv);
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start the pay screen.
        assertTrue(shadowOf(order).getNextStartedActivity() == null);
    }

    @Test
    public void addressBookSetsDefaultEditsAndDeletes() throws Exception {
        String token = TestLogin.as("13900007003").getToken();
        // Seeds two addresses on the backend with 甲 as the default, so the book lists 甲 then 乙.
        Api.address(token, "甲", "116.40,39.90", true);
        Api.address(token, "乙", "116.41,39.91", false);
        MyAddressActivity book = open(MyAddressActivity.class, new Intent());
        RecyclerView list = book.findViewById(R.id.recyclerview);
        Wait.until(() -> texts(list, R.id.name_tv).toString().equals("[甲, 乙]"));
        // Making 乙 the default moves it to the top, both on screen and as the backend's first
        // entry.
        row(list, 1).findViewById(R.id.default_tv).performClick();
        Wait.until(() -> texts(list, R.id.name_tv).toString().equals("[乙, 甲]"));
        assertTrue(Api.call(token, "GET", "/api/user/address", "").getAsJsonArray().get(0).getAsJsonObject().get("default").getAsBoolean());

        // Editing row 1 (甲) opens the form filled from it, and renaming it to 丙 replaces it in
        // place.
        row(list, 1).findViewById(R.id.edit_tv).performClick();
        AddAddressActivity edit = start(book);
        assertEquals("甲小区", text(edit, R.id.details_address_tv));
        ((EditText) edit.findViewById(R.id.name_tv)).setText("丙");
        click(edit, R.id.add_tv);
        Wait.until(() -> texts(list, R.id.name_tv).toString().equals("[乙, 丙]"));

        // Deleting goes through a PopupWindow, and only its sure_tv removes the row.
        row(list, 0).findViewById(R.id.delete_tv).performClick();
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dialog.getContentView().findViewById(R.id.sure_tv).performClick();
        Wait.until(() -> texts(list, R.id.name_tv).toString().equals("[丙]"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Api.call(token, "GET", "/api/user/address", "").getAsJsonArray().size());
    }

    /** The order form as the project details open it: project 301 with technician 2002 of its store. */
    private PlaceOrderActivity placeOrder(String token) throws Exception {
        // Builds the extras the details screen passes: the first project of store 101 and the
        // second technician for item 301. That technician must be 2002, or the slot check on
        // 2002's free times would look at someone else.
        Gson gson = new Gson();
        ProjectBean project = gson.fromJson(Api.call(token, "POST", "/api/massageItem/list", "companyId=101")
                .getAsJsonArray().get(0), ProjectBean.class);
        HomeBean.MechanicListBean technician = gson.fromJson(Api.call(token, "POST", "/api/user/listByItem", "itemId=301")
                .getAsJsonArray().get(1), HomeBean.MechanicListBean.class);
        assertEquals("2002", technician.getId());
        return open(PlaceOrderActivity.class, new Intent().putExtra("projectBean", project).putExtra("mechanicBean", technician));
    }

    /**
     * Returns null until the third-day fragment exists and has a view. The first RecyclerView in
     * that view is its slot list.
     */
    private static RecyclerView dayThree(SelectTimeActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectTimeThreeFragment && f.getView() != null) {
                return views(f.getView(), RecyclerView.class).get(0);
            }
        }
        return null;
    }

    /** Starts the screen that from asked for, as Android would, keeping its request code. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Activity from) throws Exception {
        // Takes the next screen queued for a result. Calling it again without a new tap finds none
        // and fails with a NullPointerException.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        T a = open((Class<T>) Class.forName(next.intent.getComponent().getClassName()), next.intent);
        requestCodes.put(a, next.requestCode);
        return a;
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private void back(Activity to, Activity finished) {
        // A screen that did not finish has no result to hand back.
        assertTrue(finished.isFinishing());
        // The request code must have been stored by start. For any other screen get returns null,
        // and unboxing that null throws.
        shadowOf(to).callOnActivityResult(requestCodes.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Wait.settle();
    }

    /** The next screen of this type that from started (earlier ones on the queue were handled). */
    static Intent started(Activity from, Class<?> type) {
        Intent[] hit = new Intent[1];
        Wait.until(() -> {
            // Each poll takes intents off the queue. Intents without a component or of another
            // type are dropped, and the loop stops at the first match, leaving later intents
            // queued.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && hit[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                hit[0] = i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
            }
            return hit[0] != null;
        });
        return hit[0];
    }
}
