/*
 * Robolectric tests of the pay screen. Each test places an unpaid 138.00 order on the backend
 * through Api, opens OrderPayActivity with that order id, taps a payment way and then the confirm
 * button. It then checks the toast, whether the screen finished, the order's status on the backend
 * (0 unpaid, 1 paid) and, for balance payments, the balance.
 */
package com.alneto.motwonhomeyh.booking;

import android.content.Intent;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.alneto.motwonhomeyh.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paying a placed order: by balance (users the stand-in's data holds with a balance), by WeChat and by Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends ScreenTest {

    @Test
    public void balancePaysTheOrder() throws Exception {
        String token = TestLogin.as("13900007100").getToken();
        double before = Api.balance(token);
        String id = order(token);
        OrderPayActivity a = pay(id, R.id.balance_lv);
        Wait.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        assertEquals(1, Api.order(token, id).get("status").getAsInt());
        // 138 is project 302's 128 plus the fare of 10, taken from the balance and shown as a
        // −138.00 bill entry.
        assertEquals(before - 138, Api.balance(token), 0.001);
        // The first bill entry for channel list [2] must be this payment.
        JsonObject bill = Api.call(token, "POST", "/api/pay/bill", "{\"channelList\":[2]}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("预约服务-肩颈舒缓按摩 -138.00", bill.get("bizName").getAsString() + " " + bill.get("amount").getAsString());
    }

    @Test
    public void tooSmallABalanceIsRefused() throws Exception {
        String token = TestLogin.as("13900007200").getToken();
        String id = order(token);
        OrderPayActivity a = pay(id, R.id.balance_lv);
        // This user's balance is 50, below 138, so the payment is refused and both the order and
        // the balance stay as they were.
        Wait.until(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(0, Api.order(token, id).get("status").getAsInt());
        assertEquals(50, Api.balance(token), 0.001);
    }

    @Test
    public void weChatAndAlipayLeaveItUnpaid() throws Exception {
        String token = TestLogin.as("13900007005").getToken();
        String id = order(token);
        OrderPayActivity a = pay(id, R.id.weixin_lv);
        // The pay screen reports that WeChat is missing. The same screen then tries Alipay, which
        // must report failure, and the order stays unpaid.
        Wait.until(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.zfb_lv);
        click(a, R.id.sure_tv);
        Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(0, Api.order(token, id).get("status").getAsInt());
    }

    /** The pay screen as PlaceOrderActivity opens it, paying with the chosen way. */
    private OrderPayActivity pay(String orderId, int way) {
        // money must match the order's payAmount, which order() asserts is 138.00.
        OrderPayActivity a = start(OrderPayActivity.class, new Intent().putExtra("orderId", orderId).putExtra("money", "138.00"));
        click(a, way);
        click(a, R.id.sure_tv);
        return a;
    }

    /** An unpaid order of project 302 (128) with technician 2001 at the technician's own place (fare 10). */
    private static String order(String token) throws Exception {
        String address = Api.address(token, "家", "116.4612,39.9215", true);
        // Books the first hour of day index 2 in technician 2001's free times. That day must offer
        // an hour, or get(0) fails.
        JsonObject day = Api.call(token, "GET", "/api/user/resvTime", "mechanicId=2001").getAsJsonArray().get(2).getAsJsonObject();
        String form = "addressId=" + address + "&couponId=&itemId=302&itemNumber=1&mechanicId=2001&merchantId=101&mobile=13900007999"
                + "&name=家&remarks=&resvDate=" + day.get("date").getAsString() + "&resvTime=" + day.getAsJsonArray("startHour").get(0).getAsString();
        JsonObject placed = Api.call(token, "POST", "/api/order/order", form).getAsJsonObject();
        // 128 for the project plus a fare of 10, with no coupon.
        assertEquals("138.00", placed.get("payAmount").getAsString());
        return placed.get("id").getAsString();
    }
}
