/*
 * Drives OrderDetailsActivity and SubscribeDetailsActivity under Robolectric, using orders that
 * Orders places for the logged-in user before each screen opens. details() opens the details
 * screen for one id and waits for the backend's order number to show, so later reads see loaded
 * data. Time-based behaviour is driven by idling the main looper: a short idle ticks the
 * countdown, and idling past the order's countdown brings up the completion prompt. The reorder
 * test follows intents by hand, answering the address and time pickers through receiveResult, and
 * then reads the new order back from the backend.
 */
package com.alneto.motwonhomeyh.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.home.select_time.SelectTimeActivity;
import com.alneto.motwonhomeyh.businessmodel.order.OrderDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.order.SubscribeDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.laidOut;
import static com.alneto.motwonhomeyh.Views.text;
import static com.alneto.motwonhomeyh.order.Orders.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order details (read back from the stand-in, countdown, 催单) and booking again from an old order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends ScreenTest {

    /**
     * Starts the screen with the order id as the "id" extra and blocks until order_number_tv
     * equals the backend's "no" field; the load is asynchronous, so views read earlier could still
     * be empty.
     */
    private OrderDetailsActivity details(String id) throws Exception {
        OrderDetailsActivity a = start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", id));
        String no = Orders.order(id).get("no").getAsString();
        Wait.until(() -> no.equals(text(a.getWindow().getDecorView(), R.id.order_number_tv)));
        return a;
    }

    @Test
    public void detailsShowTheOrderAndTheReminderDialsTheMerchant() throws Exception {
        Orders.login(Orders.RICH);
        // placePaid pays from the balance, so the order is past payment and its status log holds
        // two steps.
        String id = Orders.placePaid();
        JsonObject o = Orders.order(id);
        OrderDetailsActivity a = details(id);
        View v = a.getWindow().getDecorView();
        assertEquals("等待技师接单", text(v, R.id.status_tv));
        assertEquals("张敏", text(v, R.id.technician_name_tv));
        assertEquals("精致采耳", text(v, R.id.project_name_tv));
        assertEquals("¥98.0", text(v, R.id.service_money_tv));
        // Fare and total come from the backend order because the backend works out the fare per
        // technician and address, as the /api/order/fare call in the reorder test shows.
        assertEquals("¥" + o.get("fare").getAsString(), text(v, R.id.dachefei_tv));
        assertEquals("¥" + o.get("payAmount").getAsString(), text(v, R.id.total_money_tv));
        assertEquals(o.get("resvDate").getAsString() + " " + o.get("resvTime").getAsString(), text(v, R.id.rever_time_tv));
        assertEquals("悦享到家(朝阳店)", text(v, R.id.shop_name_tv));
        // laidOut forces layout so the log's rows exist; row 0 is the earlier step.
        List<View> log = laidOut(a.findViewById(R.id.recyclerview));
        assertEquals(2, log.size());
        assertEquals("等待支付", text(log.get(0), R.id.name_tv));
        assertEquals("等待技师接单", text(log.get(1), R.id.name_tv));
        // Two seconds of looper time run the countdown's posted ticks, after which the text must
        // be minutes followed by exactly two digits of seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(v, R.id.count_down_tv).matches("\\d+分\\d\\d秒"));

        click(a.findViewById(R.id.cuidan_tv));
        // The dial intent is only started after the popup with exactly this text is confirmed.
        confirm("是否联系商家催单？");
        // getNextStartedActivity also removes the intent from the shadow's queue.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000101"), dial.getData());
    }

    @Test
    public void whenTheCountdownEndsTheOrderCanBeFinished() throws Exception {
        Orders.login(Orders.RICH);
        String id = Orders.placePaid();
        OrderDetailsActivity a = details(id);
        long seconds = Orders.order(id).get("countdown").getAsLong();
        // Idling the whole countdown plus two seconds takes it past zero: with a countdown of
        // 1800, the looper advances 1802 s and the completion prompt appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 2));
        confirm("服务时间已到，是否确认完成服务？");
        Wait.until(a::isFinishing);
        // Confirming ends the order, so the backend reports status 4 and the screen finishes.
        assertEquals(4.0, Orders.status(id), 0);
    }

    @Test
    public void reorderPlacesANewOrderWithTheTechniciansFare() throws Exception {
        Orders.login(Orders.RICH);
        String old = Orders.placePaid();
        // Ending the old order through the API is what makes order_btn_2 the reorder button that
        // is checked next.
        Orders.api("POST", "/api/order/end", "id=" + old);
        OrderDetailsActivity a = details(old);
        assertEquals("再来一单", text(a.getWindow().getDecorView(), R.id.order_btn_2));
        click(a.findViewById(R.id.order_btn_2));
        // Under Robolectric the tap only queues the intent, so the test starts the booking screen
        // from it.
        SubscribeDetailsActivity s = start(SubscribeDetailsActivity.class, shadowOf(a).getNextStartedActivity());
        View v = s.getWindow().getDecorView();
        Wait.until(() -> "精致采耳".equals(text(v, R.id.project_name_tv)));

        // The first saved address and the fare the backend gives for this technician and that
        // address are fetched, so the screen's value can be compared with them.
        AddressBean address = new Gson().fromJson(Orders.api("GET", "/api/user/address", "").getAsJsonArray().get(0), AddressBean.class);
        String fare = Orders.api("POST", "/api/order/fare", "mechanicId=" + Orders.MECHANIC + "&userAddressId=" + address.getId())
                .getAsJsonObject().get("fare").getAsString();
        click(s.findViewById(R.id.service_address_rl));
        // The address picker is answered directly with RESULT_OK and the address bean, in place of
        // a real pick.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", address));
        Wait.until(() -> ("¥" + fare).equals(text(v, R.id.dachefei_tv)));

        // Clearing the toasts lets the zero-count check below see only what the time pick raised.
        ShadowToast.reset();
        String[] at = Orders.slot();
        click(s.findViewById(R.id.select_time_rl));
        Intent pick = shadowOf(s).getNextStartedActivity();
        assertEquals(SelectTimeActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(Orders.MECHANIC, pick.getStringExtra("mechanicId"));
        // The picked time comes back as one string: the first free date and hour joined by a
        // space.
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("time", at[0] + " " + at[1]));
        Wait.settle();
        assertEquals(0, ShadowToast.shownToastCount());
        // No toast and the same fare show that the time pick was accepted and left the fare as it
        // was.
        assertEquals("¥" + fare, text(v, R.id.dachefei_tv));

        click(s.findViewById(R.id.order_tv));
        // Placing the order is asynchronous, so the test waits until the payment intent is queued.
        Wait.until(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent pay = shadowOf(s).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The new order is read back by the id passed to the payment screen: unpaid (status 0),
        // the same technician and item, the fetched fare, the picked hour, and a money extra equal
        // to its payAmount.
        JsonObject placed = Orders.order(pay.getStringExtra("orderId"));
        assertEquals(0.0, placed.get("status").getAsDouble(), 0);
        assertEquals(Orders.MECHANIC, placed.getAsJsonObject("mechanic").get("id").getAsString());
        assertEquals(Orders.ITEM, placed.getAsJsonObject("massageItem").get("id").getAsString());
        assertEquals(fare, placed.get("fare").getAsString());
        assertEquals(at[1], placed.get("resvTime").getAsString());
        assertEquals(placed.get("payAmount").getAsString(), pay.getStringExtra("money"));
    }
}
