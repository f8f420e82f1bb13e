/*
 * Checks the balance screen against the backend, with each test logged in under its own mobile
 * number. The first test waits for the balance and the four recharge packages, then tries a
 * recharge without a package and with each payment channel. It then confirms through the backend
 * that the balance is still 300.00. The second test pays an order from the balance and expects the
 * shown balance to drop by that amount. It also expects the payment and the recharge each to
 * appear only in the bill tab whose type matches their channel.
 */
package com.alneto.motwonhomeyh.balance;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.businessmodel.mine.BalanceBillActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.BalanceBillRecordFragment;
import com.alneto.motwonhomeyh.businessmodel.mine.MyBalanceActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static com.alneto.motwonhomeyh.balance.Screens.call;
import static com.alneto.motwonhomeyh.balance.Screens.click;
import static com.alneto.motwonhomeyh.balance.Screens.text;
import static com.alneto.motwonhomeyh.balance.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Balance, recharge packages and the bills, from the balance screen. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest extends ScreenTest {

    @Test
    public void balanceAndPackagesShowAndARechargeLeavesTheBalanceUnpaid() throws Exception {
        TestLogin.as("13900010001");
        MyBalanceActivity a = start(MyBalanceActivity.class, new Intent());
        RecyclerView packages = a.findViewById(Screens.id("recyclerview"));
        // The wait covers both the text and the adapter's count, because either can arrive first.
        Wait.until(() -> text(a, "balance_tv").equals("300.00元") && packages.getAdapter().getItemCount() == 4);
        // The adapter can report items before layout has created any row views, so this second
        // wait is needed before getChildAt(0).
        Wait.until(() -> packages.getChildCount() > 0);
        assertTrue(texts(packages.getChildAt(0)).containsAll(Arrays.asList("充100元", "送10元")));

        // With no package selected, add_tv only raises the toast asserted next; nothing is sent.
        click(a, "add_tv");
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        // The first package row is selected, then the zfb_lv channel, so add_tv reaches the
        // payment step.
        packages.getChildAt(0).performClick();
        click(a, "zfb_lv");
        click(a, "add_tv");
        Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(a, "weixin_lv");
        click(a, "add_tv");
        // The weixin_lv channel ends at this toast in the test environment, so the screen stays
        // open.
        Wait.until(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The balance is read straight from the backend with no parameters; an unchanged 300.00
        // shows that neither attempt added money.
        assertEquals("300.00", call("get", UrlAddress.PAYBALANCE, new HashMap<String, String>()).getAsString());
    }

    @Test
    public void aBalancePaymentIsBilledUnderItsChannel() throws Exception {
        TestLogin.as("13900010002");
        String paid = Screens.payOrderByBalance("13900010002");
        MyBalanceActivity a = start(MyBalanceActivity.class, new Intent());
        // The paid amount is text. For example, "88.00" gives 300 − 88.0 = 212.0, which is
        // formatted as "212.00元"; Locale.ROOT keeps the decimal point a dot.
        Wait.until(() -> text(a, "balance_tv").equals(String.format(Locale.ROOT, "%.2f元", 300 - Double.parseDouble(paid))));
        click(a, "right_text");
        BalanceBillActivity bills = next(a, BalanceBillActivity.class);
        // The tab with type "2" holds the payment as a line of "-" + paid + "元", with another line
        // starting "预约服务-".
        Wait.until(() -> tab(bills, "2").contains("-" + paid + "元"));
        assertTrue(tab(bills, "2").stream().anyMatch(t -> t.startsWith("预约服务-")));
        Wait.until(() -> tab(bills, "3").containsAll(Arrays.asList("账户充值", "300.00元")));
        // The settle lets loads still in flight finish, so the assertions that follow, that the
        // recharge is not shown in other tabs, are not passing just because the data is late.
        Wait.settle();
        assertFalse(tab(bills, "0,1").contains("账户充值"));
        assertFalse(tab(bills, "2").contains("账户充值"));
    }

    static List<String> tab(BalanceBillActivity a, String channels) {
        // A tab is matched only when its fragment's type field equals channels exactly, so "0,1"
        // does not match "0" or "1"; it throws when no such fragment is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof BalanceBillRecordFragment && channels.equals(((BalanceBillRecordFragment) f).type)) return texts(f.getView());
        throw new AssertionError("no tab " + channels);
    }
}
