/*
 * Runs the app's mall screens under Robolectric and checks what they show and start against the
 * data held by TestBackend. Each test logs in through login(), which fills the token field, often
 * creates a default address with address(), and seeds cart lines or orders with api() before
 * opening a screen. UI steps go through open(), tap() and next(), where next() takes the intent
 * the screen just started. cart() and unpaid() read the backend back, so a tap can be checked
 * against what was stored. Wait.until polls conditions that depend on backend replies arriving
 * after the tap.
 */
package com.alneto.motwonhomeyh.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.businessmodel.home.HomeYhjActivity;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomeyh.businessmodel.shop.ConfirmOrderActivity;
import com.alneto.motwonhomeyh.businessmodel.shop.ShopCartActivity;
import com.alneto.motwonhomeyh.businessmodel.shop.ShopDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.shop.ShopHomeActivity;
import com.alneto.motwonhomeyh.businessmodel.shop.ShopOrderActivity;
import com.alneto.motwonhomeyh.businessmodel.shop.ShopOrderDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.laidOut;
import static com.alneto.motwonhomeyh.Views.rows;
import static com.alneto.motwonhomeyh.Views.tap;
import static com.alneto.motwonhomeyh.Views.tapRow;
import static com.alneto.motwonhomeyh.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall's jobs (home, goods, cart, confirm order, mall orders and details, mall payment) against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends ScreenTest {

    /**
     * Set by login() and sent as the "token" header by every api() call, so each test logs in
     * before seeding or reading the backend.
     */
    private String token;

    @Test
    public void mallHomeListsGoodsFromTheStart() throws Exception {
        Activity main = firstStart();
        // shop_lv on the main screen starts the mall home; next() takes that intent and open()
        // starts it.
        tap(main.findViewById(R.id.shop_lv));
        Activity home = open(next(main));
        // The recommended list fills only after the backend answers, so the test waits for its
        // five rows before reading either list.
        Wait.until(() -> rows(home.findViewById(R.id.tuijian_produce_rlv), R.id.name_tv).size() == 5);
        assertEquals(Arrays.asList("¥39.9", "¥299.0", "¥49.0"), rows(home.findViewById(R.id.huodong_produce_rlv), R.id.price_tv));
        assertEquals(Arrays.asList("颈椎按摩仪", "精油套装", "泡脚木桶", "热敷眼罩", "护手霜礼盒"),
                rows(home.findViewById(R.id.tuijian_produce_rlv), R.id.name_tv));
        tapRow(home.findViewById(R.id.tuijian_produce_rlv), R.id.name_tv, "泡脚木桶");
        Intent details = next(home);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped goods travel as a parcelable under "shopDetails"; 604 is the goods id that
        // order("604", 1) later buys.
        assertEquals("604", details.<ShopHomeBean.PromotedListBean>getParcelableExtra("shopDetails").getId());
        // cart and orders wait for a login
        tap(home.findViewById(R.id.shop_cart_img));
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        login("13900012001");
        tap(home.findViewById(R.id.shop_cart_img));
        assertEquals(ShopCartActivity.class.getName(), next(home).getComponent().getClassName());
        tap(home.findViewById(R.id.order_img));
        assertEquals(ShopOrderActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void goodsDetailsAddToCartBuyNowCouponAndService() throws Exception {
        login("13900012002");
        address("王五", "13900012002");
        Activity d = goods("艾草足浴包");
        // The current price is shown without the ¥ sign, while the old price carries it.
        assertEquals("39.9", text(d, R.id.price_tv));
        assertEquals("¥59.0", text(d, R.id.old_price_tv));
        assertTrue(text(d, R.id.description_tv).contains("天然艾草，泡脚驱寒。"));
        // The address row is filled from the default address that address() created, once the
        // backend replies.
        Wait.until(() -> "北京市朝阳区建国路1号".equals(text(d, R.id.address_tv)));
        // the description's image comes from the backend into its placeholder
        ImageSpan[] img = ((Spanned) ((TextView) d.findViewById(R.id.description_tv)).getText()).getSpans(0, text(d, R.id.description_tv).length(), ImageSpan.class);
        Drawable placeholder = img[0].getDrawable();
        // The test treats drawable level 1 as the sign that the downloaded image has been put into
        // the placeholder.
        Wait.until(() -> placeholder.getLevel() == 1);
        // The count starts at 1: two adds and one subtract give 1 → 2 → 3 → 2.
        tap(d.findViewById(R.id.iv_edit_add));
        tap(d.findViewById(R.id.iv_edit_add));
        tap(d.findViewById(R.id.iv_edit_subtract));
        assertEquals("2", text(d, R.id.tv_edit_buy_number));
        tap(d.findViewById(R.id.add_to_cart));
        Wait.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart holds goods 601 with number 2, so the details screen sent the chosen count, not
        // 1.
        assertEquals("[601×2]", cart());
        tap(d.findViewById(R.id.details_purchase));
        Intent buy = next(d);
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.<ShopHomeBean.PromotedListBean>getParcelableExtra("shopDetails").getNums());
        assertEquals("王五", ((AddressBean) buy.getSerializableExtra("addressBean")).getName());
        // Takes the parcel from the buy intent, sets its count to 3, and opens a copy of the
        // intent with it to check the rounding of the total.
        ShopHomeBean.PromotedListBean three = buy.getParcelableExtra("shopDetails");
        three.setNums(3);
        // 39.9 × 3 is shown and paid as 119.7, not as the double 119.69999999999999
        assertEquals("¥119.7", text(open(new Intent(buy).putExtra("shopDetails", three)), R.id.total_pay_money_tv));
        tap(d.findViewById(R.id.yhj_rl));
        // The coupon row starts its screen for a result, so its intent is read through
        // getNextStartedActivityForResult rather than next().
        assertEquals(HomeYhjActivity.class.getName(), shadowOf(d).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(d.findViewById(R.id.goto_car_lv));
        assertEquals(ShopCartActivity.class.getName(), next(d).getComponent().getClassName());
        tap(d.findViewById(R.id.kefu_lv));
        // The service button opens a dialog; shown() finds the phone text in the newest window,
        // and sure_tv in that window's root confirms.
        tap(shown("呼叫  13800000000").getRootView().findViewById(R.id.sure_tv));
        Intent dial = next(d);
        // Confirming opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void cartChangesCountsDeletesAndFollowsTheTotal() throws Exception {
        login("13900012003");
        // Seeds two cart lines at the backend: goods 601 once and goods 602 twice.
        api("POST", "/api/mall-cart/save", "{\"goodsId\":\"601\",\"number\":1}");
        api("POST", "/api/mall-cart/save", "{\"goodsId\":\"602\",\"number\":2}");
        Activity c = cartScreen();
        // Four rows: per cartRows, each of the two goods comes with a shop header row.
        Wait.until(() -> cartRows(c).size() == 4);
        // Nothing is selected when the cart opens, so the total is zero and ordering only shows a
        // toast.
        assertEquals("¥0.00", text(c, R.id.shop_cart_price));
        tap(c.findViewById(R.id.btn_order));
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        tap(c.findViewById(R.id.ll_select_all));
        // Selecting all gives 1 × 39.90 + 2 × 299.00 = 637.90.
        assertEquals("¥637.90", text(c, R.id.shop_cart_price));
        // a count changes by one at the backend; one cannot go below 1
        tap(row(c, "艾草足浴包").findViewById(R.id.tv_edit_subtract));
        assertEquals("不能再减少了", ShadowToast.getTextOfLatestToast());
        tap(row(c, "艾草足浴包").findViewById(R.id.tv_edit_add));
        // The count changes only after the backend round trip, so the row is re-read until it
        // shows 2.
        Wait.until(() -> "2".equals(((TextView) row(c, "艾草足浴包").findViewById(R.id.tv_edit_buy_number)).getText().toString()));
        assertEquals("[601×2, 602×2]", cart());
        // Selecting all off and on again recomputes the total with the new count: 2 × 39.90 + 2 ×
        // 299.00 = 677.80. The tap on the next line clears the selection, so only the row chosen
        // below is deleted.
        tap(c.findViewById(R.id.ll_select_all));
        assertEquals("¥677.80", text(c, R.id.shop_cart_price));
        tap(c.findViewById(R.id.ll_select_all));
        // edit mode: delete one line
        tap(c.findViewById(R.id.right_text));
        assertEquals(View.VISIBLE, c.findViewById(R.id.delete_btn).getVisibility());
        tap(c.findViewById(R.id.delete_btn));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Selects only the row of goods 602, so the delete removes that line and keeps goods 601.
        tap(row(c, "颈椎按摩仪").findViewById(R.id.iv_select));
        tap(c.findViewById(R.id.delete_btn));
        // Two rows remain: one header and one goods row.
        Wait.until(() -> cartRows(c).size() == 2);
        assertEquals("[601×2]", cart());
        tap(c.findViewById(R.id.right_text));
        tap(c.findViewById(R.id.ll_select_all));
        // Only goods 601 is left, so the total is 2 × 39.90 = 79.80.
        assertEquals("¥79.80", text(c, R.id.shop_cart_price));
        tap(c.findViewById(R.id.btn_order));
        Intent settle = next(c);
        assertEquals(ConfirmOrderActivity.class.getName(), settle.getComponent().getClassName());
        // Ordering from the cart sends a list of goods under "promotedListBeans", not the single
        // "shopDetails" used by buy now.
        ArrayList<ShopHomeBean.PromotedListBean> goods = settle.getParcelableArrayListExtra("promotedListBeans");
        assertEquals(1, goods.size());
        assertEquals(2, goods.get(0).getNums());
        // deleting the last line in edit mode leaves only the empty cart
        tap(c.findViewById(R.id.right_text));
        tap(c.findViewById(R.id.delete_btn));
        Wait.until(() -> c.findViewById(R.id.shop_car_empty_lv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.findViewById(R.id.shop_cart_recy).getVisibility());
        assertEquals("[]", cart());
    }

    @Test
    public void confirmOrderFromTheCartCreatesTheOrderAndEmptiesTheCart() throws Exception {
        login("13900012004");
        address("赵六", "13900012004");
        // Seeds goods 605 twice and goods 606 once, so the order covers two lines.
        api("POST", "/api/mall-cart/save", "{\"goodsId\":\"605\",\"number\":2}");
        api("POST", "/api/mall-cart/save", "{\"goodsId\":\"606\",\"number\":1}");
        Activity c = cartScreen();
        Wait.until(() -> cartRows(c).size() == 4);
        tap(c.findViewById(R.id.ll_select_all));
        tap(c.findViewById(R.id.btn_order));
        Activity o = open(next(c));
        Wait.until(() -> "赵六".equals(text(o, R.id.receipt_name_tv)));
        assertEquals("建国路1号", text(o, R.id.receipt_address_tv));
        // The screen shows the total with one decimal (¥177.0), while the backend stores it with
        // two ("177.00").
        assertEquals("¥177.0", text(o, R.id.total_pay_money_tv));
        tap(o.findViewById(R.id.submit_money_tv));
        // Submitting waits on the backend, so the test waits until some activity has been started.
        Wait.until(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent pay = next(o);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The "shop" flag tells OrderPayActivity that this is a mall payment; the orderId extra
        // carries the order's payNo.
        assertEquals("shop", pay.getStringExtra("flag"));
        // This user has made only one order, so the first unpaid entry is the order just created.
        JsonObject order = unpaid().get(0).getAsJsonObject();
        assertEquals(order.get("payNo").getAsString(), pay.getStringExtra("orderId"));
        assertEquals("177.00", order.get("payAmount").getAsString());
        // An order made from the cart clears the ordered lines from the backend cart.
        assertEquals("[]", cart());
    }

    @Test
    public void buyNowOrdersTheGoodsAndKeepsTheCart() throws Exception {
        login("13900012008");
        address("孙七", "13900012008");
        // A cart line of goods 603 is seeded so that the test can show buy now leaves it in place.
        api("POST", "/api/mall-cart/save", "{\"goodsId\":\"603\",\"number\":1}");
        Activity d = goods("精油套装");
        Wait.until(() -> !text(d, R.id.address_tv).isEmpty());
        // One add takes the count from 1 to 2, so the total is 2 × 128.0 = ¥256.0.
        tap(d.findViewById(R.id.iv_edit_add));
        tap(d.findViewById(R.id.details_purchase));
        Activity o = open(next(d));
        assertEquals("孙七", text(o, R.id.receipt_name_tv));
        assertEquals("¥256.0", text(o, R.id.total_pay_money_tv));
        tap(o.findViewById(R.id.submit_money_tv));
        Wait.until(() -> shadowOf(o).peekNextStartedActivity() != null);
        assertEquals("256.00", unpaid().get(0).getAsJsonObject().get("payAmount").getAsString());
        // Buy now does not touch the cart: the seeded line is still there with number 1.
        assertEquals("[603×1]", cart());
    }

    @Test
    public void mallOrdersListUnpaidPayAndDeleteAFinishedOrder() throws Exception {
        login("13900012005");
        // The order is made at the backend, so the list screen must show it without any step in
        // the UI.
        String payNo = order("604", 1);
        Activity shopHome = open(new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class));
        tap(shopHome.findViewById(R.id.order_img));
        Activity list = open(next(shopHome));
        // Tab 0 is the unpaid tab; its type matches the status "0" that unpaid() asks the backend
        // for.
        ViewGroup pending = page(list, 0);
        Wait.until(() -> rows(pending, R.id.name_tv).size() == 1);
        View row = pending.getChildAt(0);
        assertEquals("泡脚木桶", text(row, R.id.name_tv));
        assertEquals("未支付", text(row, R.id.status_tv));
        assertEquals("¥159.00", text(row, R.id.price_tv));
        // On an unpaid order, del_tv reads 去支付 and starts the payment screen instead of deleting.
        assertEquals("去支付", text(row, R.id.del_tv));
        tap(row.findViewById(R.id.del_tv));
        Intent pay = next(list);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payNo, pay.getStringExtra("orderId"));
        // The amount is passed to the payment screen as a string with two decimals, taken from the
        // order.
        assertEquals("159.00", pay.getStringExtra("money"));
        tap(row);
        // Tapping the row itself opens the order details by the order's id, which differs from its
        // payNo.
        assertEquals(unpaid().get(0).getAsJsonObject().get("id").getAsString(), next(list).getStringExtra("id"));
        // the shop sends it: the 配送中 tab lists it
        TestBackend.get().shipMallOrder(payNo);
        // A new order list is opened from the mall home after the backend change, and its tab 3 is
        // read.
        ViewGroup delivering = page(open(next(shopHome, R.id.order_img)), 3);
        Wait.until(() -> rows(delivering, R.id.name_tv).equals(Arrays.asList("泡脚木桶")));
        // the shop delivers it: under 全部 it is finished and can be deleted
        TestBackend.get().finishMallOrder(payNo);
        Activity again = open(next(shopHome, R.id.order_img));
        // Tab -1 is 全部, which lists orders of every status; tab 4 lists the finished ones.
        ViewGroup all = page(again, -1);
        Wait.until(() -> rows(all, R.id.status_tv).equals(Arrays.asList("已完成")));
        ViewGroup finished = page(again, 4);
        Wait.until(() -> rows(finished, R.id.status_tv).equals(Arrays.asList("已完成")));
        tap(all.getChildAt(0).findViewById(R.id.del_tv));
        // Deleting asks for confirmation in a dialog whose text is home_text30; sure_tv in that
        // dialog confirms.
        tap(shown(again.getString(R.string.home_text30)).getRootView().findViewById(R.id.sure_tv));
        Wait.until(() -> rows(all, R.id.name_tv).isEmpty());
        // An empty status asks the backend for orders of any status, so an empty array shows the
        // order is gone at the backend too.
        assertEquals(0, api("POST", "/api/mall-order/list", "{\"size\":\"10\",\"skip\":0,\"status\":\"\"}").getAsJsonArray().size());
    }

    @Test
    public void mallOrderDetailsShowTheOrderPayAndDelete() throws Exception {
        login("13900012006");
        address("周八", "13900012006");
        // Builds a two-line order for the new address: goods 601 twice and goods 605 once, with
        // clearCart false.
        JsonObject body = new JsonParser().parse("{\"addressId\":\"" + addressId + "\",\"couponId\":\"\",\"clearCart\":false,"
                + "\"detailList\":[{\"goodsId\":\"601\",\"number\":2},{\"goodsId\":\"605\",\"number\":1}]}").getAsJsonObject();
        // The create call's data is the payNo as a plain string.
        String payNo = api("POST", "/api/mall-order", body.toString()).getAsString();
        // The details screen is opened by the order's id, read from the unpaid list, not by its
        // payNo.
        JsonObject o = unpaid().get(0).getAsJsonObject();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailsActivity.class).putExtra("id", o.get("id").getAsString());
        Activity d = open(i);
        Wait.until(() -> "未支付".equals(text(d, R.id.status_tv)));
        assertEquals(o.get("no").getAsString(), text(d, R.id.no_tv));
        assertEquals("周八", text(d, R.id.receipt_name_tv));
        assertEquals("北京市朝阳区建国路1号", text(d, R.id.receipt_address_tv));
        // The details show the first order line, goods 601, with its count.
        assertEquals("艾草足浴包", text(d, R.id.name_tv));
        assertEquals("x2", text(d, R.id.num_tv));
        // The total is 2 × 39.90 + 49.00 = 128.80, shown both as freight total and as amount paid.
        assertEquals("¥128.80", text(d, R.id.total_freight_tv));
        assertEquals("实付款：¥128.80", text(d, R.id.total_money_tv));
        tap(d.findViewById(R.id.order_one_tv));
        Intent pay = next(d);
        assertEquals(payNo, pay.getStringExtra("orderId"));
        assertEquals("128.80", pay.getStringExtra("money"));
        assertEquals("shop", pay.getStringExtra("flag"));
        // Once the backend marks the order finished, reopening the details shows 删除 on the same
        // button.
        TestBackend.get().finishMallOrder(payNo);
        Activity done = open(i);
        Wait.until(() -> "删除".equals(text(done, R.id.order_one_tv)));
        tap(done.findViewById(R.id.order_one_tv));
        tap(shown(done.getString(R.string.home_text30)).getRootView().findViewById(R.id.sure_tv));
        // Confirming the delete closes the details screen.
        Wait.until(done::isFinishing);
        assertEquals(0, api("POST", "/api/mall-order/list", "{\"size\":\"10\",\"skip\":0,\"status\":\"\"}").getAsJsonArray().size());
    }

    @Test
    public void mallPayByWeChatOrAlipayLeavesTheOrderUnpaid() throws Exception {
        login("13900012007");
        String payNo = order("602", 1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderId", payNo).putExtra("money", "299.00").putExtra("flag", "shop");
        Activity p = open(i);
        // With flag "shop" the balance option is hidden, leaving the external payment methods.
        assertEquals(View.GONE, p.findViewById(R.id.balance_lv).getVisibility());
        assertEquals("299.00元", text(p, R.id.money_tv));
        // The first confirm uses the method selected on opening, which ends in the WeChat toast in
        // this test environment.
        tap(p.findViewById(R.id.sure_tv));
        Wait.until(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        // Switches to Alipay and confirms again; it ends in the 支付失败 toast.
        tap(p.findViewById(R.id.zfb_lv));
        tap(p.findViewById(R.id.sure_tv));
        Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!p.isFinishing());
        // Status 0 is the unpaid status that unpaid() filters on, so neither failed attempt marked
        // the order as paid.
        assertEquals(0, unpaid().get(0).getAsJsonObject().get("status").getAsInt());
    }

    // ---- helpers ----

    private String addressId;

    private void login(String mobile) throws Exception {
        // TestLogin.as logs the app in with this mobile; the returned token is kept for api()
        // calls.
        token = TestLogin.as(mobile).getToken();
    }

    private void address(String name, String mobile) throws Exception {
        // Creates a default address at the backend and keeps its id in addressId for later order
        // bodies.
        addressId = api("POST", "/api/user/address", "{\"name\":\"" + name + "\",\"mobile\":\"" + mobile
                + "\",\"area\":\"北京市朝阳区\",\"detail\":\"建国路1号\",\"gps\":\"116.46,39.92\",\"default\":true}")
                .getAsJsonObject().get("id").getAsString();
    }

    /** An unpaid mall order of one line made at the backend; returns its payNo. */
    private String order(String goodsId, int n) throws Exception {
        // Each call creates a new default address and overwrites addressId before the order uses
        // it.
        address("测试", "13900012000");
        return api("POST", "/api/mall-order", "{\"addressId\":\"" + addressId + "\",\"couponId\":\"\",\"clearCart\":false,"
                + "\"detailList\":[{\"goodsId\":\"" + goodsId + "\",\"number\":" + n + "}]}").getAsString();
    }

    private JsonArray unpaid() throws Exception {
        // Reads the first page, at most 10, of orders with status "0", the unpaid ones.
        return api("POST", "/api/mall-order/list", "{\"size\":\"10\",\"skip\":0,\"status\":\"0\"}").getAsJsonArray();
    }

    /** The user's cart at the backend, as [goodsId×number, ...]. */
    private String cart() throws Exception {
        List<String> l = new ArrayList<>();
        for (JsonElement e : api("GET", "/api/mall-cart", null).getAsJsonArray()) {
            // Each line becomes "goodsId×number", so a cart of goods 601 twice prints as "[601×2]"
            // and an empty cart as "[]".
            l.add(e.getAsJsonObject().get("goodsId").getAsString() + "×" + e.getAsJsonObject().get("number").getAsInt());
        }
        return l.toString();
    }

    /** Calls the backend as the logged-in user and returns the reply's data. */
    private JsonElement api(String method, String path, String json) throws Exception {
        // NO_PROXY makes the request go straight to the backend URL, without any proxy configured
        // for the JVM.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        c.setRequestProperty("token", token);
        // GET calls pass null and send no body; any other call writes the JSON as UTF-8.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an HTTP error status, so such replies fail the test before any
        // parsing.
        try (InputStream in = c.getInputStream()) {
            JsonObject r = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The reply's own code must be 200, and the whole reply becomes the failure message
            // otherwise.
            assertEquals(r.toString(), 200, r.get("code").getAsInt());
            // Returns only the data member, which may be an object, an array or a string depending
            // on the call.
            return r.get("data");
        }
    }

    /** The mall home, then the goods with this name opened from it. */
    private Activity goods(String name) {
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class));
        // Both lists are read only after the recommended one has its five rows.
        Wait.until(() -> rows(home.findViewById(R.id.tuijian_produce_rlv), R.id.name_tv).size() == 5);
        // Clicks each laid-out row, first of the activity list and then of the recommended list,
        // and reads the intent it started. Each click's intent is consumed by next(), so intents
        // of goods with other names are dropped, and only the matching one is opened.
        for (int id : new int[]{R.id.huodong_produce_rlv, R.id.tuijian_produce_rlv}) {
            ViewGroup rv = home.findViewById(id);
            for (int i = 0; i < laidOut(rv).size(); i++) {
                rv.getChildAt(i).performClick();
                Intent in = next(home);
                if (name.equals(in.<ShopHomeBean.PromotedListBean>getParcelableExtra("shopDetails").getName())) {
                    return open(in);
                }
            }
        }
        throw new AssertionError(name + " not in the mall");
    }

    private Activity cartScreen() {
        // Opens the mall home and taps its cart icon; this needs a login, or the intent will be
        // for LoginActivity.
        return open(next(open(new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class)), R.id.shop_cart_img));
    }

    private static Intent next(Activity a, int tapId) {
        // Taps the view and returns the intent that the tap started, failing if nothing started.
        tap(a.findViewById(tapId));
        return next(a);
    }

    /** The mall orders tab fragment of this status (-1 all), its list. */
    private static ViewGroup page(Activity list, int status) {
        // Waits until a tab fragment has built its list, since the fragments' views are created
        // after the activity opens.
        Wait.until(() -> list.findViewById(R.id.recyclerview) != null);
        for (Fragment f : ((ShopOrderActivity) list).getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its status as the "type" argument; -1 picks 全部.
            if (f.getArguments().getInt("type") == status) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The cart's rows (shop headers and goods). */
    private static List<View> cartRows(Activity cart) {
        return laidOut(cart.findViewById(R.id.shop_cart_recy));
    }

    private static View row(Activity cart, String goodsName) {
        for (View v : cartRows(cart)) {
            // Shop header rows have no tv_name, so they are skipped and only goods rows are
            // matched by name.
            View name = v.findViewById(R.id.tv_name);
            if (name != null && goodsName.equals(((TextView) name).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError(goodsName + " not in the cart");
    }

    private static Intent next(Activity from) {
        // Takes and removes the next started intent, so two calls after one tap fail the second
        // time.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return i;
    }

    /** The shown view with this text in the newest window (screen, dialog, popup) that has one. */
    private static View shown(String text) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] roots = wm.getViewRootNames();
        // Searches the window roots from the newest one, so a dialog or popup over the screen is
        // found before the same text in the activity behind it.
        for (int i = roots.length - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            wm.getRootView(roots[i]).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                // Only a view that is shown counts, so a hidden view with the same text in a newer
                // window is passed over.
                if (v.isShown()) {
                    return v;
                }
            }
        }
        throw new AssertionError(text + " not shown");
    }
}
