/*
 * Starts the app as a first launch and checks the home tab's features against the test backend:
 * city choice, the recommended lists, weather, coupon claiming, the job-posting web page,
 * shortcuts, hotline popups and the notification prompt. Helpers find tab fragments by class, read
 * a home page's list, take the last started intent from the activity or the application, and
 * search open windows, newest first, for a shown view with exact text. Results arrive
 * asynchronously, so most checks run under Wait.until. next consumes intents, so each tap's result
 * is read exactly once.
 */
package com.alneto.motwonhomeyh.home;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ImageView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeYhjContract;
import com.alneto.motwonhomeyh.businessmodel.home.DoorService2Activity;
import com.alneto.motwonhomeyh.businessmodel.home.DoorServiceActivity;
import com.alneto.motwonhomeyh.businessmodel.home.DoorServiceTypeActivity;
import com.alneto.motwonhomeyh.businessmodel.home.HomeYhjActivity;
import com.alneto.motwonhomeyh.businessmodel.home.WebViewActivity;
import com.alneto.motwonhomeyh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.alneto.motwonhomeyh.businessmodel.shop.ShopHomeActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.home.CitySelectListActivity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.home.WeatherActivity;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.HomeFragment;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.TechnicianFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.rows;
import static com.alneto.motwonhomeyh.Views.tap;
import static com.alneto.motwonhomeyh.Views.tapRow;
import static com.alneto.motwonhomeyh.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's jobs, from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ScreenTest {

    /** Launcher → agreement → MainActivity, as a first start goes. */
    private MainActivity startApp() {
        // static: an earlier test's home data would make the wait below pass before this start's reply
        HomeFragment.homeBeanData = null;
        MainActivity main = firstStart();
        // The wait needs both the static home data and at least one name in page 0's list, so the
        // list has been bound, not merely fetched.
        Wait.until(() -> HomeFragment.homeBeanData != null && !rows(homePage(main, 0), R.id.nike_name_tv).isEmpty());
        return main;
    }

    /**
     * Returns the first attached fragment of the given type, or null. The home and technician tabs
     * both live in MainActivity's fragment manager.
     */
    private static Fragment tab(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The home tab's page (0 今日推荐, 1 新人推荐) list, or null before it is built. */
    private static RecyclerView homePage(MainActivity main, int page) {
        // The home tab's child fragment manager holds its pages in index order. Asking for a page
        // that is not built yet gives null, so a caller's wait keeps polling.
        List<Fragment> pages = tab(main, HomeFragment.class).getChildFragmentManager().getFragments();
        return pages.size() <= page ? null : (RecyclerView) pages.get(page).getView().findViewById(R.id.recyclerview);
    }

    /** The screen the app asked to open last (from the activity, or the application context). */
    static Intent next(Activity from) {
        // Screens started through the application context are recorded on the application's
        // shadow, not the activity's, so the activity is checked first and the application second.
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shown view with this text in the newest window (screen, dialog, popup) that has one, or null. */
    static View shown(String text) {
        // WindowManagerGlobal lists the root view of every added window, including dialogs and
        // popups; walking from the end checks the newest window first.
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] roots = wm.getViewRootNames();
        for (int i = roots.length - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText also matches views whose text merely contains the string, ignoring
            // case, so an exact match and isShown are checked afterwards.
            wm.getRootView(roots[i]).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Returns the index of the first text with this prefix. When none matches, the AssertionError
     * lists every text so the failure shows what rows existed.
     */
    static int indexStarting(List<String> texts, String start) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).startsWith(start)) {
                return i;
            }
        }
        throw new AssertionError(start + " not in " + texts);
    }

    /** Taps the home tab's banner page at this position. */
    private static void tapBanner(MainActivity main, int position) {
        // The banners view holds its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banners)).getChildAt(0);
        // instantiateItem gives the page for that position even when it is not the one currently
        // in view.
        View page = (View) pager.getAdapter().instantiateItem(pager, position);
        tap(page.findViewById(R.id.id_image));
    }

    @Test
    public void choosingACityMovesTheHomeListsAndTheTechnicianTab() {
        MainActivity main = startApp();
        assertTrue(rows(homePage(main, 0), R.id.nike_name_tv).contains("李静"));
        tap(main.findViewById(R.id.tab02_lv));
        tap(main.findViewById(R.id.tab01_lv));
        tap(main.findViewById(R.id.location_tv));
        Intent pick = next(main);
        assertEquals(CitySelectListActivity.class.getName(), pick.getComponent().getClassName());
        Activity cities = open(pick);
        assertEquals("北京市", text(cities, R.id.current_city_tv));
        RecyclerView list = cities.findViewById(R.id.recycler_list);
        List<String> names = rows(list, R.id.text_item_name);
        // Checks the three cities' relative order in the list; the message shows the whole list if
        // the order is wrong.
        assertTrue(names.toString(), names.indexOf("北京市") < names.indexOf("广州市") && names.indexOf("广州市") < names.indexOf("上海市"));
        tap(list.getChildAt(names.indexOf("上海市")).findViewById(R.id.text_item_name));
        // Picking a city finishes the city screen.
        assertTrue(cities.isFinishing());
        List<String> shanghaiTechs = Arrays.asList("周婷", "吴倩", "郑洁");
        // Passes once page 0 shows only the second city's technicians. The emptiness check stops
        // an empty list from passing containsAll trivially.
        Wait.until(() -> {
            List<String> shown = rows(homePage(main, 0), R.id.nike_name_tv);
            return !shown.isEmpty() && shanghaiTechs.containsAll(shown);
        });
        assertEquals("上海市", text(main, R.id.location_tv));
        RecyclerView techList = tab(main, TechnicianFragment.class).getView().findViewById(R.id.recyclerview);
        // Compared as sets, so only membership is checked, not the order of the technician tab.
        Wait.until(() -> new HashSet<>(rows(techList, R.id.name_tv)).equals(new HashSet<>(shanghaiTechs)));
    }

    @Test
    public void recommendedListsShowTheirKindAndATapOpensTheProfile() {
        MainActivity main = startApp();
        List<String> today = rows(homePage(main, 0), R.id.nike_name_tv);
        List<String> newcomers = rows(homePage(main, 1), R.id.nike_name_tv);
        // 今日推荐 goes by orders taken, 新人推荐 by joining date; both only from the city (北京市)
        assertEquals("赵丽", today.get(0));
        assertEquals("杨雪", newcomers.get(0));
        // The second city's technician appears in neither list, and the newcomers list's first
        // entry is absent from today's list.
        assertTrue(today.toString(), !today.contains("周婷") && !newcomers.contains("周婷") && !today.contains("杨雪"));
        tapRow(homePage(main, 0), R.id.nike_name_tv, "李静");
        Intent profile = next(main);
        assertEquals(TechnicianDetails3Activity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the technician id as a string extra.
        assertEquals("2001", profile.getStringExtra("id"));
    }

    @Test
    public void weatherShowsTheForecastOfTheChosenCity() {
        MainActivity main = startApp();
        // as a pick on the city screen leaves it (MainActivity stores the choice)
        BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "广州市");
        BaseApplication.mSharedPrefConfigUtil.commit();
        tap(main.findViewById(R.id.weath_tv));
        Intent intent = next(main);
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        Activity weather = open(intent);
        LinearLayout forecast = weather.findViewById(R.id.forecast_layout);
        // Forecast rows are added only after the reply arrives; seven rows means it has been fully
        // applied.
        Wait.until(() -> forecast.getChildCount() == 7);
        assertEquals("广州市", text(weather, R.id.title_tv));
        // The right-hand text shows a time as two digits, a colon and two digits.
        assertTrue(text(weather, R.id.right_text).matches("\\d\\d:\\d\\d"));
        assertEquals("26℃", text(weather, R.id.degree_text));
        assertEquals("优", text(weather, R.id.weather_info_text));
        assertEquals("78%", text(weather, R.id.aqi_text));
        assertEquals("22.0", text(weather, R.id.pm25_text));
        View today = forecast.getChildAt(0);
        // The first forecast row is dated today in ISO form (yyyy-MM-dd), so the row follows the
        // current date.
        assertEquals(LocalDate.now().toString(), ((TextView) today.findViewById(R.id.date_text)).getText().toString());
        assertEquals("阵雨", ((TextView) today.findViewById(R.id.info_text)).getText().toString());
        assertEquals("高温 30℃", ((TextView) today.findViewById(R.id.max_text)).getText().toString());
        ImageView picture = weather.findViewById(R.id.bing_pic_img);
        // The background picture loads separately and later than the forecast.
        Wait.until(() -> picture.getDrawable() != null);
    }

    @Test
    public void aClaimedCouponShowsClaimedOnReopeningAndIsNotClaimedTwice() throws Exception {
        // Claiming a coupon needs a signed-in user.
        TestLogin.as("13900005001");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ljzx_lv));
        Activity centre = open(next(main));
        RecyclerView list = centre.findViewById(R.id.recyclerview);
        // Waits for at least four rows before looking any up.
        Wait.until(() -> rows(list, R.id.shop_money_tv).size() >= 4);
        // The row is located by its text prefix because the test does not fix the order of the
        // coupons.
        int row = indexStarting(rows(list, R.id.shop_money_tv), "沪上舒心坊-");
        assertEquals("立即领取", rows(list, R.id.lingqu_tv).get(row));
        // getChildAt(row) assumes the list's child views line up with adapter positions, which
        // holds while every row is laid out and nothing has scrolled.
        tap(list.getChildAt(row).findViewById(R.id.lingqu_tv));
        Wait.until(() -> "已领取".equals(rows(list, R.id.lingqu_tv).get(row)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Another shop's coupon stays unclaimed, so a claim affects only its own coupon.
        assertEquals("立即领取", rows(list, R.id.lingqu_tv).get(indexStarting(rows(list, R.id.shop_money_tv), "悦享到家(朝阳店)-")));
        centre.finish();

        // Reopening reloads the coupon list, so the claimed state shown below comes from the
        // backend.
        tap(main.findViewById(R.id.ljzx_lv));
        Activity again = open(next(main));
        RecyclerView list2 = again.findViewById(R.id.recyclerview);
        Wait.until(() -> !rows(list2, R.id.lingqu_tv).isEmpty());
        int row2 = indexStarting(rows(list2, R.id.shop_money_tv), "沪上舒心坊-");
        assertEquals("已领取", rows(list2, R.id.lingqu_tv).get(row2));
        int toasts = ShadowToast.shownToastCount();
        // Tapping an already claimed row sends nothing. After settling, the toast count must be
        // unchanged.
        tap(list2.getChildAt(row2).findViewById(R.id.lingqu_tv));
        Wait.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // the backend itself refuses a second claim
        HomeYhjPresenter presenter = new HomeYhjPresenter(again);
        presenter.attachView(new HomeYhjContract.homeYhjView() {
            public void onFail() {
            }

            public void onGetListSuccess(List<YouhuijuanListBean> list) {
            }

            public void onLingquSuccess() {
                throw new AssertionError("claimed twice");
            }
        });
        presenter.onLingqu("504");
        // Waits for any new toast, then checks that it is the backend's refusal.
        Wait.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theJobPostingPageOpensWithItsPhotoChooser() throws Exception {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.zmhhr_img));
        Activity page = open(next(main));
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("发布职位", text(page, R.id.title_tv));
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The WebView loads the page from the test backend's base URL plus the job-posting path.
        assertEquals(TestBackend.get().url() + UrlAddress.NONGBUWEB, url);
        // NO_PROXY sends the request straight to the local backend and confirms it serves HTML.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        // the page's file input opens the chooser sheet; 取消 answers the page with nothing
        Uri[][] answer = {new Uri[0]};
        // Triggers the page's file input through the chrome client; the lambda stores what the app
        // passes back. answer starts as a non-null empty array, so the null check below proves the
        // callback ran with null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> answer[0] = v, null);
        assertNotNull(shown("拍照"));
        assertNotNull(shown("从相册选择"));
        tap(shown("取消"));
        assertNull(answer[0]);
        // Cancelling closes the chooser sheet.
        assertNull(shown("拍照"));
    }

    @Test
    public void shortcutsHotlinesAndPromptsOpenTheirScreens() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications reported off, the app schedules its settings prompt.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = startApp();
        // Pairs of shortcut view and expected screen. The top-up shortcut leads to login because
        // this test signs no one in.
        Object[][] shortcuts = {
                {R.id.fwxm_lv, DoorService2Activity.class}, {R.id.door_service_img, DoorServiceActivity.class},
                {R.id.amtn_lv, DoorServiceTypeActivity.class}, {R.id.shop_lv, ShopHomeActivity.class},
                {R.id.ljzx_lv, HomeYhjActivity.class}, {R.id.recharge_img, LoginActivity.class}};
        for (Object[] s : shortcuts) {
            // next consumes each intent, so every iteration reads only its own tap's result.
            tap(main.findViewById((Integer) s[0]));
            assertEquals(((Class<?>) s[1]).getName(), next(main).getComponent().getClassName());
        }
        tap(main.findViewById(R.id.crzy_lv));
        // This shortcut's screen class is not checked; only its project-type extra is.
        assertEquals("采耳足浴", next(main).getStringExtra("projectType"));
        // Banner position 3 opens the agreement screen with the merchant URL, and position 1 opens
        // the job-posting page.
        tapBanner(main, 3);
        Intent ruzhu = next(main);
        assertEquals(ServiceAgreementActivity.class.getName(), ruzhu.getComponent().getClassName());
        assertEquals(UrlAddress.URL + UrlAddress.SHANGHURUZHU, ruzhu.getStringExtra("url"));
        tapBanner(main, 1);
        assertEquals("发布职位", next(main).getStringExtra("title"));
        // hotlines: a confirm popup, then the dialler with the number
        tap(main.findViewById(R.id.shrz_img));
        // Starting from the popup's root view finds that popup's confirm button and not a sure_tv
        // in another window.
        tap(shown("呼叫  13000000002").getRootView().findViewById(R.id.sure_tv));
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000002", dial.getDataString());
        tap(main.findViewById(R.id.kefu_img));
        tap(shown("呼叫  13000000001").getRootView().findViewById(R.id.sure_tv));
        assertEquals("tel:13000000001", next(main).getDataString());
        // notifications off: after 3 s the prompt offers the app's settings page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The prompt is a popup whose text is the notice_info string; confirming it opens this
        // app's details settings page.
        tap(shown(main.getString(R.string.notice_info)).getRootView().findViewById(R.id.sure_tv));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(main).getAction());
    }
}
