/*
 * Opens MainActivity's orders tab and checks how orders placed through Orders appear in its four
 * status lists, move between them, and leave them. Each test logs in first, so the backend data
 * exists before ordersTab starts the activity. ordersTab keeps the activity in main for later
 * intent and fragment checks. Rows are found by order id through Orders.row, which reads the list
 * fragment's own data; waitRow polls because each list loads asynchronously. Changes from the
 * technician's side go through TestBackend.technicianSets, and user actions go through the row
 * buttons and Orders.confirm, with results checked on screen and against the backend's status and
 * balance.
 */
package com.alneto.motwonhomeyh.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.AddEvaluateBean;
import com.alneto.motwonhomeyh.bean.CommentContentBean;
import com.alneto.motwonhomeyh.bean.CommentNumsDataBean;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.TechnicianFragment;
import com.alneto.motwonhomeyh.businessmodel.order.AddEvaluateActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.TechnicianDetailsEvalutePresenter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.text;
import static com.alneto.motwonhomeyh.order.Orders.confirm;
import static com.alneto.motwonhomeyh.order.Orders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders tab of MainActivity: its lists by status and the actions on a row.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends ScreenTest {

    /**
     * Set by ordersTab and null before it runs; used to read started intents and the fragment on
     * show.
     */
    private MainActivity main;

    /** Opens the orders tab; returns its pager of lists (全部, 待支付, 待消费, 已消费). */
    private ViewPager ordersTab() {
        main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab04_lv));
        // Settling after the tab tap lets the pager and its list fragments be created before the
        // pager is returned.
        Wait.settle();
        return main.findViewById(R.id.tran_vp);
    }

    /**
     * Returns the list fragment for a tab index, in the order given on ordersTab, through the
     * pager's adapter.
     */
    private static Fragment list(ViewPager pager, int tab) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /**
     * Polls until the order has a row in that tab, then looks it up once more to return it,
     * because Wait.until only yields the condition.
     */
    private static View waitRow(ViewPager pager, int tab, String orderId) {
        Wait.until(() -> row(list(pager, tab), orderId) != null);
        return row(list(pager, tab), orderId);
    }

    @Test
    public void placedOrderIsListedUnderAllAndUnpaid() throws Exception {
        Orders.login("13900008001");
        // place() leaves the order unpaid (status 0), so it belongs under tabs 0 and 1 but not
        // under tab 2.
        String id = Orders.place();
        ViewPager pager = ordersTab();
        View all = waitRow(pager, 0, id);
        assertEquals("待支付", text(all, R.id.status_tv));
        assertEquals("技师：张敏", text(all, R.id.techician_name2_tv));
        assertEquals("¥" + Orders.order(id).get("payAmount").getAsString(), text(all, R.id.money_tv));
        View unpaid = waitRow(pager, 1, id);
        assertEquals("去支付", text(unpaid, R.id.order_one_tv));
        // row gives null when the order is missing from the fragment's list, which is how absence
        // from tab 2 is asserted.
        assertNull(row(list(pager, 2), id));
    }

    @Test
    public void emptyListSendsTheUserToTheTechnicians() throws Exception {
        // This user places no order, so the all-orders list must come back empty.
        Orders.login("13900008002");
        ViewPager pager = ordersTab();
        View all = list(pager, 0).getView();
        // The no-data layout becomes visible only after the empty reply is handled, so its
        // visibility is awaited.
        Wait.until(() -> all.findViewById(R.id.nodata_lv).getVisibility() == View.VISIBLE);
        assertEquals("您当前没有订单信息", text(all, R.id.con_tv));
        click(all.findViewById(R.id.order_tv));
        Wait.settle();
        Fragment shown = null;
        // The shown fragment is taken as the last one that isn't hidden in the support fragment
        // manager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown = f;
        assertEquals(TechnicianFragment.class, shown.getClass());
    }

    @Test
    public void payingByBalanceMovesTheOrderToInService() throws Exception {
        Orders.login(Orders.RICH);
        String id = Orders.place();
        // Balance and amount are read before paying so the deduction can be checked: with a
        // balance of 500 and a payAmount of 98.0, 402.0 must remain.
        double before = Orders.balance(), amount = Orders.order(id).get("payAmount").getAsDouble();
        ViewPager pager = ordersTab();
        pager.setCurrentItem(1);
        click(waitRow(pager, 1, id).findViewById(R.id.order_one_tv));
        // The row's pay button only queues the OrderPayActivity intent, and the test starts that
        // activity from it.
        Intent payIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), payIntent.getComponent().getClassName());
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        // Choosing the balance method before confirming makes the payment draw on the user's
        // balance.
        click(pay.findViewById(R.id.balance_lv));
        click(pay.findViewById(R.id.sure_tv));
        Wait.until(() -> pay.isFinishing());
        destroy(pay);
        Wait.until(() -> row(list(pager, 1), id) == null);
        ((SmartRefreshLayout) list(pager, 2).getView().findViewById(R.id.refresh)).autoRefresh();
        assertEquals("待接单", text(waitRow(pager, 2, id), R.id.status_tv));
        // Backend status 1 is the same paid state that placePaid produces.
        assertEquals(1.0, Orders.status(id), 0);
        assertEquals(before - amount, Orders.balance(), 0.001);
    }

    @Test
    public void finishingMovesTheOrderToDone() throws Exception {
        Orders.login(Orders.RICH);
        String id = Orders.placePaid();
        // technicianSets moves the paid order to status 3, which the row shows with a finish
        // action in order_one_tv.
        TestBackend.get().technicianSets(id, 3);
        ViewPager pager = ordersTab();
        View row = waitRow(pager, 0, id);
        assertEquals("服务中", text(row, R.id.status_tv));
        click(row.findViewById(R.id.order_one_tv));
        confirm("确认服务已完成吗？");
        // The row is looked up afresh on each poll; once finished, del_tv offers rating and the
        // backend reads status 4.
        Wait.until(() -> "已完成".equals(text(row(list(pager, 0), id), R.id.status_tv)));
        assertEquals("去评价", text(row(list(pager, 0), id), R.id.del_tv));
        assertEquals(4.0, Orders.status(id), 0);
    }

    @Test
    public void acceptedOrderIsCancelledWithTheFeeWarningThenDeleted() throws Exception {
        Orders.login(Orders.RICH);
        String id = Orders.placePaid();
        // At status 2 the order is accepted, and cancelling it brings up the fee warning.
        TestBackend.get().technicianSets(id, 2);
        double before = Orders.balance();
        JsonObject order = Orders.order(id);
        ViewPager pager = ordersTab();
        View row = waitRow(pager, 0, id);
        assertEquals("已接单", text(row, R.id.status_tv));
        click(row.findViewById(R.id.del_tv));
        confirm("技师已接单，现在取消将收取一定的费用，确定取消吗？");
        Wait.until(() -> "已取消".equals(text(row(list(pager, 0), id), R.id.status_tv)));
        assertEquals(-2.0, Orders.status(id), 0);
        double fee = order.get("fare").getAsDouble();
        // A cancelled order reads -2, and the refund is payAmount less the fare: a balance of 500
        // with payAmount 130 and fare 32 must end at 598.
        assertEquals(before + order.get("payAmount").getAsDouble() - fee, Orders.balance(), 0.001);

        // Once the order is cancelled, del_tv deletes it, and a second popup has to be confirmed.
        click(row(list(pager, 0), id).findViewById(R.id.del_tv));
        confirm("确定要删除该订单吗？");
        Wait.until(() -> row(list(pager, 0), id) == null);
        // Orders.api throws AssertionError on any reply whose code isn't 200, so deletion is
        // proven by the backend's error message in that exception.
        try {
            Orders.order(id);
            fail("deleted order still served");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().contains("订单不存在"));
        }
    }

    @Test
    public void ratingShowsTheReviewOnTheTechniciansProfile() throws Exception {
        Orders.login(Orders.RICH);
        String id = Orders.placePaid();
        Orders.api("POST", "/api/order/end", "id=" + id);
        // The technician's comment total is read before rating so the new review can be counted as
        // exactly one more.
        int totalBefore = Orders.api("GET", "/api/order/comment?mechanicId=" + Orders.MECHANIC, "").getAsJsonObject().get("total").getAsInt();
        ViewPager pager = ordersTab();
        pager.setCurrentItem(3);
        // On the consumed tab, del_tv of an ended order opens the rating screen.
        click(waitRow(pager, 3, id).findViewById(R.id.del_tv));
        Intent rateIntent = shadowOf(main).getNextStartedActivity();
        AddEvaluateActivity a = start(AddEvaluateActivity.class, rateIntent);
        assertEquals("张敏", text(a.findViewById(android.R.id.content), R.id.nike_name_tv));
        RecyclerView labels = a.findViewById(R.id.biaoqian_rlv);
        // Labels load asynchronously; the second label is tapped, and it is the one the query
        // below filters by.
        Wait.until(() -> labels.getChildCount() > 0);
        click(labels.getChildAt(1));
        ((RatingBar) a.findViewById(R.id.ratingbar)).setRating(3);
        // Appending the order id makes the text unique, so this review can be picked out of the
        // technician's comments.
        String content = "准时到达，手法不错 " + id;
        ((EditText) a.findViewById(R.id.content_tv)).setText(content);
        click(a.findViewById(R.id.shiming_tv));
        click(a.findViewById(R.id.sub_btn));
        Wait.until(a::isFinishing);
        destroy(a);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After rating, the row's del_tv turns back into the delete action.
        Wait.until(() -> "删除订单".equals(text(row(list(pager, 3), id), R.id.del_tv)));

        List<CommentContentBean> got = new ArrayList<>();
        // One-element holders let the anonymous view set values the test reads afterwards.
        CommentNumsDataBean[] counts = new CommentNumsDataBean[1];
        TechnicianDetailsEvalutePresenter p = new TechnicianDetailsEvalutePresenter(RuntimeEnvironment.getApplication());
        p.attachView(new TechnicianDetailsEvaluteContract.evaluteListView() {
            public void onSuccess(List<CommentContentBean> data) { got.addAll(data); }
            public void onFail() { }
            public void onCommentSuccess(CommentNumsDataBean bean, List<AddEvaluateBean> addList) { counts[0] = bean; }
        });
        p.onGetData("1", "准时守约", Orders.MECHANIC, -1, 0);
        p.onGetComment(Orders.MECHANIC);
        // Both presenter calls answer asynchronously; the wait ends only when the filtered list
        // and the counts have both arrived.
        Wait.until(() -> !got.isEmpty() && counts[0] != null);
        CommentContentBean mine = null;
        // The review is found by its unique content; if it is absent, mine stays null and the next
        // assertion throws.
        for (CommentContentBean c : got) if (c.getContent().equals(content)) mine = c;
        assertEquals("常客", mine.getNickname());
        assertEquals(3, mine.getStar());
        assertEquals("准时守约", mine.getLabel());
        // The total must grow by exactly one, for example from 7 to 8.
        assertEquals(totalBefore + 1, counts[0].getTotal());
    }
}
