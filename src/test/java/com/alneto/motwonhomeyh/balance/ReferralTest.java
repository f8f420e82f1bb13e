/*
 * Tests the referral centre screens against the backend. Most tests start with referral, which
 * signs user b in through the app's LoginPresenter, has b pay an order from its balance, and logs
 * a in again. After that, a's screens should show one invited, paying referral earning 5.00. The
 * account tests log a single user in and drive the captcha dialog and the dictionary pickers
 * through sendCode and choose. They then read the saved accounts back through
 * SetAlipayAccountPresenter. Each test uses its own mobile numbers, so backend state for one
 * test's users is not touched by another.
 */
package com.alneto.motwonhomeyh.balance;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.AccountBankBean;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.LoginContract;
import com.alneto.motwonhomeyh.businessmodel.contract.SetAlipayAccountContract;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.AccountMoneyActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.CashWithdrawalActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.FanlizhongxinActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.MyTuiGuangActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.SetAccountActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.SetAlipayAccountActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.SetBankAccountActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.TuiGuangPaiMingActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.LoginPresenter;
import com.alneto.motwonhomeyh.businessmodel.presenter.SetAlipayAccountPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.find;
import static com.alneto.motwonhomeyh.balance.Screens.call;
import static com.alneto.motwonhomeyh.balance.Screens.click;
import static com.alneto.motwonhomeyh.balance.Screens.id;
import static com.alneto.motwonhomeyh.balance.Screens.map;
import static com.alneto.motwonhomeyh.balance.Screens.text;
import static com.alneto.motwonhomeyh.balance.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The referral centre: its home, promotion and ranking, earnings, withdrawal and withdrawal accounts. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest extends ScreenTest {

    /** a logs in; b (a seed user with a balance, never logged in) logs in through the login presenter with a's code on the clipboard and pays an order; a is logged in again. */
    static void referral(String a, String b) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // TestLogin.as(a) runs first, so a's id is known when the clipboard text is built, and it
        // is in place before b's login starts.
        CommonUtils.copyClipboard(app, "ymdj-" + TestLogin.as(a).getId());
        // One-element arrays let the anonymous callbacks, which run on the main looper, hand
        // results back; Wait.until runs that looper until they are set.
        final String[] codeId = new String[1];
        final UserBean[] user = new UserBean[1];
        LoginPresenter login = new LoginPresenter(app);
        login.attachView(new LoginContract.loginView() {
            public void onLoginSuccess(UserBean u) {
                user[0] = u;
            }

            public void onSendCodeSuccess(String data) {
                codeId[0] = data;
            }

            // Failures are ignored here, so a failed send or login shows up only as a Wait.until
            // timeout.
            public void onFail(int type) {
            }
        });
        // onSendCode needs a captcha verification, which passedCaptcha gets straight from the
        // backend.
        login.onSendCode(passedCaptcha(), b);
        Wait.until(() -> codeId[0] != null);
        // b's SMS code is read only after codeId arrives, because the send creates it.
        login.onLogin(b, TestBackend.get().lastSmsCode(b), codeId[0], "");
        Wait.until(() -> user[0] != null);
        // The payment is what the later tests rely on when they count b as a valid referral and
        // expect a's 5.00 in earnings.
        Screens.payOrderByBalance(b);
        // b's login replaced the stored session, so a is logged in again before a's screens open.
        TestLogin.as(a);
    }

    /** Solves a slider captcha at the stand-in's gap; returns the verification it issues. */
    static String passedCaptcha() {
        // The reply to the "get" call carries the token that the check below needs.
        String token = call("get", UrlAddress.getAsync, map()).getAsJsonObject().get("token").getAsString();
        // pointX is the x the backend gave the last captcha, so the check passes and returns the
        // verification string.
        return call("post", UrlAddress.checkAsync, map("token", token, "pointX", "" + TestBackend.get().lastCaptchaX())).getAsString();
    }

    static String masked(String mobile) {
        // The first three and the last four characters are kept: "13900010022" becomes
        // "139****0022". A number with fewer than 7 characters throws.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    @Test
    public void referralHomeCountsTheInvitedUserAndShowsTheQrCode() throws Exception {
        referral("13900010011", "13900010012");
        FanlizhongxinActivity home = start(FanlizhongxinActivity.class, new Intent());
        // The invited-friends count reaching "1" shows that the home screen's data has loaded
        // before the earnings are read.
        Wait.until(() -> text(home, "yq_haoyou_tv").equals("1"));
        assertEquals("5.00", text(home, "all_income_tv"));

        click(home, "tg_code_tv");
        // The popup is taken from the application shadow's latest popup window and must close
        // through its close_img view.
        PopupWindow qr = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(qr.isShowing());
        qr.getContentView().findViewById(id("close_img")).performClick();
        assertFalse(qr.isShowing());

        click(home, "copy_tv");
        assertEquals("233", ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionAndRankingCountThePayingReferral() throws Exception {
        referral("13900010021", "13900010022");
        FanlizhongxinActivity home = start(FanlizhongxinActivity.class, new Intent());
        click(home, "ckwdgx_tv");
        MyTuiGuangActivity mine = next(home, MyTuiGuangActivity.class);
        Wait.until(() -> text(mine, "total_nums_tv").equals("推广总次数：1"));
        assertEquals("有效推广次数：1", text(mine, "yx_nums_tv"));
        // One valid promotion out of one in total gives the 100% rate.
        assertEquals("100%", text(mine, "yxtgl_tv"));
        assertEquals("¥5元", text(mine, "tgzsy_tv"));
        Wait.until(() -> texts(mine.findViewById(id("recyclerview"))).contains(masked("13900010022")));
        // The rank is only checked to be positive here; the ranking screen must show the same
        // number.
        int rank = Integer.parseInt(text(mine, "paiming_tv"));
        assertTrue(rank > 0);

        click(mine, "paiming_click_tv");
        TuiGuangPaiMingActivity ranking = next(mine, TuiGuangPaiMingActivity.class);
        assertEquals("我的当前排名：" + rank, text(ranking, "rank_tv"));
        RecyclerView list = ranking.findViewById(id("recyclerview"));
        // The list must hold at least rank items before the scroll to index rank − 1; texts sees
        // only bound rows, so a's row must be scrolled into view.
        Wait.until(() -> list.getAdapter().getItemCount() >= rank);
        list.scrollToPosition(rank - 1);
        Wait.until(() -> texts(list).contains(masked("13900010021")));
        // Only the row showing a's masked number is compared, in the order rank, masked mobile,
        // referral count, earnings.
        for (int k = 0; k < list.getChildCount(); k++)
            if (texts(list.getChildAt(k)).contains(masked("13900010021")))
                assertEquals(Arrays.asList("" + rank, masked("13900010021"), "1", "5.00元"), texts(list.getChildAt(k)));
    }

    @Test
    public void earningsAccountShowsTheValidAmountAndItsLog() throws Exception {
        referral("13900010031", "13900010032");
        FanlizhongxinActivity home = start(FanlizhongxinActivity.class, new Intent());
        click(home, "crash_tv");
        AccountMoneyActivity account = next(home, AccountMoneyActivity.class);
        // The earnings screen shows one decimal ("¥5.0"), while other screens show two ("5.00").
        Wait.until(() -> text(account, "money_tv").equals("¥5.0"));
        Wait.until(() -> texts(account.findViewById(id("recyclerview"))).containsAll(Arrays.asList("佣金", "5.00")));
    }

    @Test
    public void withdrawalWithinTheValidAmountIsRecordedWhileAboveItOrWithoutTheAccountIsRefused() throws Exception {
        referral("13900010041", "13900010042");
        // A code is sent with a fresh captcha verification; the nested map carries
        // captchaVerification under captchaVO.
        String codeId = call("post2", UrlAddress.SENDVALIDCODE, map("mobile", "13900010041", "captchaVO", map("captchaVerification", passedCaptcha()))).getAsString();
        // An account of type "1", the type the alipay test below expects after saving through
        // SetAlipayAccountActivity, is saved directly. The bank option therefore still has no
        // account.
        call("post", UrlAddress.ACCOUNTSAVE, map("account", "a41@example.com", "id", "", "mobile", "13900010041", "name", "张三", "type", "1",
                "validCode", TestBackend.get().lastSmsCode("13900010041"), "validCodeId", codeId));
        FanlizhongxinActivity home = start(FanlizhongxinActivity.class, new Intent());
        click(home, "crash_tv");
        AccountMoneyActivity account = next(home, AccountMoneyActivity.class);
        Wait.until(() -> text(account, "money_tv").equals("¥5.0"));
        click(account, "liji_crash_tv");
        CashWithdrawalActivity cash = next(account, CashWithdrawalActivity.class);
        assertEquals("可提现余额5.0元", text(cash, "balance_tv"));
        EditText amount = cash.findViewById(id("money_tv"));

        // With the bank option chosen and no bank account saved, the request is refused with a
        // toast even though the amount is within range.
        choose(cash, "select_account", "银行卡");
        amount.setText("5");
        click(cash, "add_tv");
        Wait.until(() -> "请先设置银行卡提现账户".equals(ShadowToast.getTextOfLatestToast()));
        choose(cash, "select_account", "支付宝");
        // 6 exceeds the valid 5.0, so this attempt must be refused and the screen must stay open.
        amount.setText("6");
        click(cash, "add_tv");
        Wait.until(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cash.isFinishing());

        // withdrawal_tv fills in the whole valid amount, "5.0".
        click(cash, "withdrawal_tv");
        assertEquals("5.0", amount.getText().toString());
        click(cash, "add_tv");
        Wait.until(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()) && cash.isFinishing());
        // A new AccountMoneyActivity is started to reload the data; the earnings should be ¥0.0
        // and the log should hold a -5.00 entry.
        AccountMoneyActivity after = start(AccountMoneyActivity.class, new Intent());
        Wait.until(() -> text(after, "money_tv").equals("¥0.0"));
        Wait.until(() -> texts(after.findViewById(id("recyclerview"))).containsAll(Arrays.asList("提现", "-5.00")));
    }

    @Test
    public void alipayAccountIsSetWithTheCodeFromTheSmsLog() throws Exception {
        String mobile = "13900010051";
        TestLogin.as(mobile);
        SetAccountActivity set = start(SetAccountActivity.class, new Intent());
        // The weixin_tv path ends in a failure toast in the test environment and opens nothing.
        click(set, "weixin_tv");
        Wait.until(() -> "失败：未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        click(set, "alipy_tv");
        SetAlipayAccountActivity alipay = next(set, SetAlipayAccountActivity.class);
        // mobile_tv is filled in with the logged-in user's mobile.
        assertEquals(mobile, text(alipay, "mobile_tv"));
        ((EditText) alipay.findViewById(id("alipay_account_et"))).setText("a51@example.com");
        ((EditText) alipay.findViewById(id("account_name_et"))).setText("李四");
        String code = sendCode(alipay, mobile);

        ((EditText) alipay.findViewById(id("yzm_et"))).setText(code + "1");
        click(alipay, "add_tv");
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(alipay.isFinishing());
        ((EditText) alipay.findViewById(id("yzm_et"))).setText(code);
        click(alipay, "add_tv");
        Wait.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && alipay.isFinishing());

        // The account is read back from the backend through the presenter: exactly one account, of
        // type "1".
        List<AccountBankBean> accounts = accounts();
        assertEquals(1, accounts.size());
        assertEquals("1", accounts.get(0).getType());
        assertEquals("a51@example.com", accounts.get(0).getAccount());
        assertEquals("李四", accounts.get(0).getName());
    }

    @Test
    public void bankAccountIsSetWithProvinceAndBankFromTheDictionaries() throws Exception {
        String mobile = "13900010061";
        TestLogin.as(mobile);
        SetAccountActivity set = start(SetAccountActivity.class, new Intent());
        click(set, "bank_tv");
        SetBankAccountActivity bank = next(set, SetBankAccountActivity.class);
        // The province and the bank come from pickers whose items are loaded from dictionaries, so
        // choose waits for each dialog before picking.
        choose(bank, "select_privince", "广东省");
        choose(bank, "select_kaihuhang", "招商银行");
        assertEquals("广东省", text(bank, "select_privince"));
        assertEquals("招商银行", text(bank, "select_kaihuhang"));
        ((EditText) bank.findViewById(id("city_et"))).setText("深圳市");
        ((EditText) bank.findViewById(id("kaihu_zhi_et"))).setText("南山支行");
        ((EditText) bank.findViewById(id("ka_number_et"))).setText("6225880000000061");
        ((EditText) bank.findViewById(id("account_name_et"))).setText("王五");
        ((EditText) bank.findViewById(id("yzm_et"))).setText(sendCode(bank, mobile));
        click(bank, "add_tv");
        Wait.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && bank.isFinishing());

        // This user has only the account saved here, so the first entry is the bank account of
        // type "2".
        AccountBankBean b = accounts().get(0);
        assertEquals(Arrays.asList("2", "6225880000000061", "王五", "招商银行", "南山支行", "广东省", "深圳市"),
                Arrays.asList(b.getType(), b.getAccount(), b.getName(), b.getBank(), b.getBranchBank(), b.getProvince(), b.getCity()));
    }

    /** Taps the view that opens a picker, waits for it, and picks item. */
    static void choose(Activity a, String viewId, String item) {
        // The previous latest dialog is remembered, so the wait detects a new dialog instead of
        // accepting an old one that is still showing.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, viewId);
        Wait.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Screens.pick(item);
        // Running the looper lets what the pick posted update the screen, so the chosen text can
        // be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps 获取验证码, slides the puzzle to the gap, waits for the countdown; returns the code from the SMS log. */
    static String sendCode(Activity a, String mobile) {
        click(a, "yam_tv");
        // The captcha dialog's slider is the first SeekBar found depth first in its window.
        SeekBar slider = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class);
        // The slider is enabled once the puzzle has loaded, and only then is its position sent.
        Wait.until(slider::isEnabled);
        slider.setProgress(TestBackend.get().lastCaptchaX());
        // setProgress does not call onStopTrackingTouch, so the listener is invoked through the
        // shadow to submit the position as a finished drag would.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // The countdown text shows that the code was sent, so lastSmsCode now returns this send's
        // code.
        Wait.until(() -> text(a, "yam_tv").endsWith("秒后重新获取"));
        return TestBackend.get().lastSmsCode(mobile);
    }

    /** ACCOUNTLIST through the screens' presenter. */
    static List<AccountBankBean> accounts() {
        // A list is used as the holder so the callback can pass the result back; the first
        // delivery is returned.
        final List<List<AccountBankBean>> got = new ArrayList<>();
        SetAlipayAccountPresenter p = new SetAlipayAccountPresenter(RuntimeEnvironment.getApplication());
        p.attachView(new SetAlipayAccountContract.setAlipayAccountView() {
            public void onGetAccountSuccess(List<AccountBankBean> data) {
                got.add(data);
            }

            public void onSuccess() {
            }

            public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data) {
            }

            public void onFail(int type) {
            }

            public void onSendCodeSuccess(String code) {
            }

            public void onSetBankSuccess() {
            }
        });
        // onSelectAccount starts the fetch and only onGetAccountSuccess records anything, so a
        // failure appears as a timeout.
        p.onSelectAccount();
        Wait.until(() -> !got.isEmpty());
        return got.get(0);
    }
}
