/*
 * Walks through SMS login against the test backend: the login popup on the orders tab, the slider
 * captcha dialog, the SMS code, the field checks and the session left in
 * BaseApplication.mSharedPrefConfigUtil. slide reads the backend's last captcha answer, sets the
 * SeekBar to that value plus an offset and fires the release callback as a finger lifting would.
 * loginPopupShows inspects the application's latest popup. shows walks a view tree for visible
 * exact text. Each test uses its own mobile number so the backend's per-number code records never
 * mix.
 */
package com.alneto.motwonhomeyh.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.contract.LoginContract;
import com.alneto.motwonhomeyh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.LoginPresenter;
import com.alneto.motwonhomeyh.config.SharedConstants;
import com.alneto.motwonhomeyh.popupwindow.NotLoginPopupwindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login: the popup's login button, the slider captcha, the SMS code and the session it leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

    @Test
    public void loginFromTheOrdersTabLeavesASessionThatSurvivesARestart() {
        String mobile = "13900004001";
        MainActivity main = firstStart();
        // With no session, the orders tab shows the login popup instead of the list.
        click(main.findViewById(R.id.tab04_lv));
        assertTrue(loginPopupShows());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.login_tv).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        // Flag "1" makes the login screen finish back to its caller instead of starting another
        // screen.
        assertEquals("1", toLogin.getStringExtra("flag"));

        LoginActivity login = open(LoginActivity.class, toLogin);
        ((EditText) login.findViewById(R.id.mobile_et)).setText(mobile);
        click(login.findViewById(R.id.code_btn_tv));
        Dialog captcha = ShadowDialog.getLatestDialog();
        // Offset 0 slides to the exact answer, so the captcha passes and an SMS code is issued.
        slide(captcha, 0);
        Wait.until(() -> TestBackend.get().lastSmsCode(mobile) != null);
        assertFalse(captcha.isShowing());
        TextView codeBtn = login.findViewById(R.id.code_btn_tv);
        // The code button counts down, and stays unclickable until the countdown ends.
        Wait.until(() -> codeBtn.getText().toString().endsWith("秒后重新获取"));
        assertFalse(codeBtn.isClickable());

        ((EditText) login.findViewById(R.id.code_tv)).setText(TestBackend.get().lastSmsCode(mobile));
        click(login.findViewById(R.id.login_tv));
        // Waits until a successful login finishes the screen.
        Wait.until(login::isFinishing);
        assertNull("flag \"1\" returns to the caller", shadowOf(login).getNextStartedActivity());
        // The session is stored as the mobile number, id, token and login flag, all read back from
        // shared preferences.
        assertEquals(mobile, BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.mobile, ""));
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.id, "").isEmpty());
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, "").isEmpty());
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean(SharedConstants.LOGINFLAG, false));

        click(main.findViewById(R.id.tab04_lv));
        assertFalse("no login popup any more", loginPopupShows());
        // The empty-orders message means the list was requested for the now signed-in user and
        // came back empty.
        Wait.until(() -> shows(main.getWindow().getDecorView(), "您当前没有订单信息"));

        // a restart: the stored session opens the orders tab and loads the user's list
        started.remove(0).pause().stop().destroy();
        // A fresh MainActivity with no intent; only the stored preferences can carry the session
        // across.
        MainActivity again = open(MainActivity.class, null);
        click(again.findViewById(R.id.tab04_lv));
        assertFalse(loginPopupShows());
        Wait.until(() -> shows(again.getWindow().getDecorView(), "您当前没有订单信息"));
    }

    @Test
    public void aWrongSlideIsRefusedWithANewPuzzleAndOnlyAnIssuedVerificationGetsACode() {
        String mobile = "13900004002";
        agreed();
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.mobile_et)).setText(mobile);
        click(login.findViewById(R.id.code_btn_tv));
        Dialog captcha = ShadowDialog.getLatestDialog();
        // Takes the first SeekBar and the first ImageView in the captcha dialog.
        SeekBar bar = find(captcha.getWindow().getDecorView(), SeekBar.class);
        ImageView picture = find(captcha.getWindow().getDecorView(), ImageView.class);
        // The slider stays disabled until the puzzle picture has loaded.
        Wait.until(bar::isEnabled);
        // Keeps the first picture so a new puzzle can be detected by identity.
        Drawable first = picture.getDrawable();
        // Misses by 40 pixels, in a direction that stays on the bar: an answer of 200 gives 160
        // and an answer of 100 gives 140.
        slide(captcha, TestBackend.get().lastCaptchaX() > 150 ? -40 : 40);
        // A refusal loads a new picture and enables the bar again.
        Wait.until(() -> bar.isEnabled() && picture.getDrawable() != first);
        assertEquals("验证失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(captcha.isShowing());
        // The bar is reset to 0, and no code has been sent.
        assertEquals(0, bar.getProgress());
        assertNull(TestBackend.get().lastSmsCode(mobile));

        // The same dialog, now with the new puzzle; an exact slide is accepted and closes it.
        slide(captcha, 0);
        Wait.until(() -> TestBackend.get().lastSmsCode(mobile) != null);
        assertFalse(captcha.isShowing());

        // a verification the stand-in never issued gets no code
        String other = "13900004003";
        // A one-element array lets the anonymous view record the failure type; -1 means onFail was
        // never called.
        final int[] failed = {-1};
        LoginPresenter presenter = new LoginPresenter(login);
        presenter.attachView(new LoginContract.loginView() {
            public void onLoginSuccess(UserBean userBean) {
            }

            public void onSendCodeSuccess(String data) {
            }

            public void onFail(int type) {
                failed[0] = type;
            }
        });
        // The backend never issued the token "forged", so it refuses and the presenter reports
        // type 0.
        presenter.onSendCode("forged", other);
        Wait.until(() -> failed[0] == 0);
        assertEquals("请先完成安全验证", ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.get().lastSmsCode(other));
    }

    @Test
    public void theScreenChecksItsFieldsAndAWrongCodeIsRefused() {
        String mobile = "13900004004";
        agreed();
        LoginActivity login = open(LoginActivity.class, new Intent());
        View loginBtn = login.findViewById(R.id.login_tv);
        // The empty form shows the checks in order: first the mobile number, then the code, then
        // that a code was requested at all.
        click(loginBtn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mobile_et)).setText(mobile);
        click(loginBtn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.code_tv)).setText("123456");
        click(loginBtn);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.code_btn_tv));
        slide(ShadowDialog.getLatestDialog(), 0);
        TextView codeBtn = login.findViewById(R.id.code_btn_tv);
        Wait.until(() -> codeBtn.getText().toString().endsWith("秒后重新获取"));
        String code = TestBackend.get().lastSmsCode(mobile);
        // Changes only the first digit, so the code always differs: "482913" becomes "982913", and
        // one starting with '9' gets '0'.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        ((EditText) login.findViewById(R.id.code_tv)).setText(wrong);
        click(loginBtn);
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Settling lets any late callback run before the screen and the stored session are
        // checked.
        Wait.settle();
        assertFalse(login.isFinishing());
        // A refused code leaves no login flag and no token.
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getBoolean(SharedConstants.LOGINFLAG, false));
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""));

        // one-tap login: no carrier here, so the screen stays on SMS login
        click(login.findViewById(R.id.yjdl_login_tv));
        // One-tap login finds no carrier, so nothing is started and the screen stays open.
        Wait.settle();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static boolean loginPopupShows() {
        // A dismissed popup remains the latest one, so isShowing decides whether it is still on
        // screen.
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return latest instanceof NotLoginPopupwindow && latest.isShowing();
    }

    /** Once the puzzle is loaded, slides its piece to the stand-in's answer plus off (pixels of the picture) and lets go. */
    private static void slide(Dialog captcha, int off) {
        SeekBar bar = find(captcha.getWindow().getDecorView(), SeekBar.class);
        Wait.until(bar::isEnabled);
        // setProgress clamps the value to the bar's range, so a large offset cannot push past the
        // end.
        bar.setProgress(TestBackend.get().lastCaptchaX() + off);
        // setProgress alone does not trigger onStopTrackingTouch, and the dialog checks the answer
        // on release, so the release is fired explicitly.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Depth-first search in which any view that is not VISIBLE cuts off its whole subtree; only a
     * TextView with exactly this text counts.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
