/*
 * Drives the mine tab of MainActivity under Robolectric as a test user logged in through
 * TestLogin, follows each entry into the screen it starts, and checks what the screens show or
 * what TestBackend stored. Each test logs in first, because onMine waits for the tab's name field
 * to be filled from the stored user. Screens opened by a click are reached through openNext, and
 * the static helpers below (onMine, mine, texts, names, image, fetch) are shared: MyInfoTest
 * imports them statically.
 */
package com.alneto.motwonhomeyh.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.balance.Screens;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeYhjContract;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.MineFragment;
import com.alneto.motwonhomeyh.businessmodel.mine.MyYouhuijuanFragment;
import com.alneto.motwonhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static com.alneto.motwonhomeyh.Views.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab and the screens it opens: follows, coupons, feedback, about and events.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ScreenTest {

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() throws Exception {
        // The returned UserBean supplies the nickname compared at the end of the test.
        UserBean user = TestLogin.as("13900009001");
        MainActivity main = onMine(start(MainActivity.class, null));
        View mine = mine(main);
        assertEquals("13900009001", ((TextView) mine.findViewById(R.id.mobile_tv)).getText().toString());
        List<String> opened = new ArrayList<>();
        // Each entry is clicked in turn, and its intent is taken off the started-activity queue
        // right away, so every getNextStartedActivity call sees only the intent of the click just
        // made.
        for (int id : new int[]{R.id.follow_tv, R.id.youhuijuan_tv, R.id.feedback_tv, R.id.about_tv, R.id.huodong_tv,
                R.id.address_tv, R.id.balance_tv, R.id.fanli_tv, R.id.kefu_tv}) {
            mine.findViewById(id).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // The kefu entry starts a dial intent with no component, so its action is recorded in
            // its place; for example the last element of the expected list is Intent.ACTION_DIAL.
            opened.add(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction());
            // Lets whatever the click queued run to the end before the next entry is clicked.
            Wait.settle();
        }
        // The expected names follow the order of the id array above, one per click.
        assertEquals(Arrays.asList(".businessmodel.mine.MyFollowActivity", ".businessmodel.mine.MyYouhuijuanActivity",
                ".businessmodel.mine.FeedBackActivity", ".businessmodel.mine.AboutMeActivity", ".businessmodel.mine.HuoDongActivity",
                ".businessmodel.mine.MyAddressActivity", ".businessmodel.mine.MyBalanceActivity",
                ".businessmodel.mine.fanlizhongxin.FanlizhongxinActivity", Intent.ACTION_DIAL), opened);
        assertEquals(user.getNickname(), ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void followedTechnicianAndStoreAreListed() throws Exception {
        TestLogin.as("13900009004");
        TechnicianDetails3Activity tech = start(TechnicianDetails3Activity.class, new Intent().putExtra("id", "2001"));
        // Waits until the technician's details have loaded before the follow toggle is clicked.
        Wait.until(() -> "李静".contentEquals(((TextView) tech.findViewById(R.id.nike_tv)).getText()));
        tech.findViewById(R.id.love_lv).performClick();
        ImageView love = tech.findViewById(R.id.love_img);
        // getCreatedFromResId tells which mipmap the icon was built from; the icon switching to
        // icon_shoucang_on marks the follow as done.
        Wait.until(() -> shadowOf(love.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang_on);
        destroy(tech);
        // The store must start unfollowed and end followed; followStore asserts both icons.
        followStore(R.mipmap.icon_shoucang, R.mipmap.icon_shoucang_on);

        MainActivity main = onMine(start(MainActivity.class, null));
        mine(main).findViewById(R.id.follow_tv).performClick();
        Activity follows = openNext(main);
        Wait.until(() -> texts(follows).containsAll(Arrays.asList("李静", "康舒上门(海淀店)")));
        destroy(follows);

        // The same helper with the icons swapped unfollows the store.
        followStore(R.mipmap.icon_shoucang_on, R.mipmap.icon_shoucang);
        mine(main).findViewById(R.id.follow_tv).performClick();
        Activity again = openNext(main);
        // The technician showing means the list has loaded; the settle that follows gives a late
        // store row time to appear before its absence is asserted.
        Wait.until(() -> texts(again).contains("李静"));
        Wait.settle();
        assertFalse(texts(again).contains("康舒上门(海淀店)"));
    }

    /** Store 102's page, as a technician's 店铺 opens it: its follow toggle goes from one icon to the other. */
    private void followStore(int before, int after) {
        // Each call starts a new store page, so the toggle reflects the backend's current follow
        // state.
        ShopDetailsActivity store = start(ShopDetailsActivity.class, new Intent().putExtra("shopTechType", 1).putExtra("merchantId", "102"));
        ImageView love = store.findViewById(R.id.love_img);
        // The page counts as loaded once tran_vp has an adapter; the icon is only read after that.
        Wait.until(() -> store.findViewById(R.id.tran_vp) != null && ((ViewPager) store.findViewById(R.id.tran_vp)).getAdapter() != null);
        assertEquals(before, shadowOf(love.getDrawable()).getCreatedFromResId());
        store.findViewById(R.id.love_lv).performClick();
        Wait.until(() -> shadowOf(love.getDrawable()).getCreatedFromResId() == after);
        destroy(store);
    }

    @Test
    public void claimedCouponsAreListedByState() throws Exception {
        TestLogin.as("13900009900");
        HomeYhjPresenter centre = new HomeYhjPresenter(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous view set the flag that the lambda below reads.
        boolean[] got = {false};
        centre.attachView(new HomeYhjContract.homeYhjView() {
            public void onFail() {
            }

            public void onGetListSuccess(List<YouhuijuanListBean> list) {
            }

            public void onLingquSuccess() {
                got[0] = true;
            }
        });
        // Claims coupon 502 through the presenter without any screen; the wait below makes sure
        // the claim has finished before my coupons is opened.
        centre.onLingqu("502");
        Wait.until(() -> got[0]);

        MainActivity main = onMine(start(MainActivity.class, null));
        List<View> tabs = couponTabs(main);
        // Tabs come in the order 未使用, 已使用, 已过期: two unused coupons, no used one (nodata_tv shown)
        // and one expired.
        assertEquals(2, names(tabs.get(0)).size());
        assertEquals(View.VISIBLE, tabs.get(1).findViewById(R.id.nodata_tv).getVisibility());
        assertEquals(Arrays.asList("满100减10优惠券"), names(tabs.get(2)));

        // the platform coupon (501, 满100减10) is used on a service order
        Screens.placeOrder("13900009900", "501");
        // A new coupons screen is opened, so the lists are loaded again after the order; 501 has
        // moved from the first tab to the second.
        List<View> after = couponTabs(main);
        assertEquals(Arrays.asList("满200减30优惠券"), names(after.get(0)));
        assertEquals(Arrays.asList("满100减10优惠券"), names(after.get(1)));
        assertEquals(Arrays.asList("满100减10优惠券"), names(after.get(2)));
    }

    /** 未使用, 已使用 and 已过期 as my coupons shows them, once each has loaded. */
    private List<View> couponTabs(MainActivity main) {
        // Opens a new coupons activity on every call, so the tabs show the backend state at that
        // moment.
        mine(main).findViewById(R.id.youhuijuan_tv).performClick();
        Activity coupons = openNext(main);
        List<View> tabs = new ArrayList<>();
        // Tabs are gathered in the fragment manager's order, which callers index as 0, 1 and 2.
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyYouhuijuanFragment) {
                tabs.add(f.getView());
            }
        }
        // A tab is taken as loaded when it lists at least one coupon or shows nodata_tv; a tab
        // with neither is still waiting for its data.
        Wait.until(() -> tabs.stream().allMatch(t -> names(t).size() > 0 || t.findViewById(R.id.nodata_tv).getVisibility() == View.VISIBLE));
        return tabs;
    }

    @Test
    public void feedbackWithTwoPhotosIsStored() throws Exception {
        TestLogin.as("13900009005");
        MainActivity main = onMine(start(MainActivity.class, null));
        mine(main).findViewById(R.id.feedback_tv).performClick();
        Activity feedback = openNext(main);
        // Permissions are granted before the add cell is tapped, so the picker starts without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup grid = feedback.findViewById(R.id.recyclerview);
        // The grid starts with one cell, the add cell; after two images are chosen it holds three.
        Wait.until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        // The for-result intent is kept so receiveResult can route the reply to the same request.
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Two different colours make the two files differ.
        File a = image("feedback9a.png", 0xffcc3333), b = image("feedback9b.png", 0xff33cc33);
        Intent picked = new Intent();
        // Two ClipData items form a multi-image pick result.
        picked.setClipData(new ClipData("images", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(a))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(b)));
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, picked);
        Wait.until(() -> grid.getChildCount() == 3);
        ((EditText) feedback.findViewById(R.id.contract_et)).setText("13900009005");
        ((EditText) feedback.findViewById(R.id.content_tv)).setText("上门很准时，希望多些技师");
        feedback.findViewById(R.id.sub_btn).performClick();
        Wait.until(() -> feedback.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        String stored = TestBackend.get().lastFeedback("13900009005");
        assertTrue(stored, stored.contains("\"content\":\"上门很准时，希望多些技师\"") && stored.contains("\"contact\":\"13900009005\""));
        // Pulls the imgList array out of the stored JSON, drops the quotes and splits on commas;
        // for example "imgList":["a.jpg","b.jpg"] gives the two paths a.jpg and b.jpg.
        String[] paths = stored.replaceAll(".*\"imgList\":\\[([^]]*)].*", "$1").replace("\"", "").split(",");
        assertEquals(2, paths.length);
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // The bytes served at the second stored path must equal compressPic02.jpg, which the app
        // wrote to its external cache dir.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new File(dir, "compressPic02.jpg").toPath()), fetch(UrlAddress.URL + paths[1]));
    }

    @Test
    public void feedbackWithoutContactOrTextIsRefused() throws Exception {
        TestLogin.as("13900009006");
        MainActivity main = onMine(start(MainActivity.class, null));
        mine(main).findViewById(R.id.feedback_tv).performClick();
        Activity feedback = openNext(main);
        feedback.findViewById(R.id.sub_btn).performClick();
        // The contact is checked before the content: with both empty only the contact toast shows.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.contract_et)).setText("13900009006");
        Wait.settle();
        feedback.findViewById(R.id.sub_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        Wait.settle();
        // After both refusals the screen is still open and the backend holds no feedback for this
        // number.
        assertTrue(!feedback.isFinishing() && TestBackend.get().lastFeedback("13900009006") == null);
    }

    @Test
    public void aboutShowsTheVersionAndOpensBothAgreements() throws Exception {
        TestLogin.as("13900009007");
        MainActivity main = onMine(start(MainActivity.class, null));
        mine(main).findViewById(R.id.about_tv).performClick();
        Activity about = openNext(main);
        // The version line is the app name followed by " v1.1.0".
        assertTrue(texts(about).contains(about.getString(R.string.app_name) + " v1.1.0"));
        about.findViewById(R.id.xieyi_tv).performClick();
        // Each intent is taken right after its click, before the settle, so the two are not mixed
        // up.
        Intent xieyi = shadowOf(about).getNextStartedActivity();
        Wait.settle();
        about.findViewById(R.id.yinsi_tv).performClick();
        Intent yinsi = shadowOf(about).getNextStartedActivity();
        Wait.settle();
        assertEquals(ServiceAgreementActivity.class.getName(), yinsi.getComponent().getClassName());
        assertEquals(Arrays.asList(UrlAddress.FUWUXIEYI, UrlAddress.YINSIZHENGCE), Arrays.asList(xieyi.getStringExtra("url"), yinsi.getStringExtra("url")));
    }

    @Test
    public void eventsPageOpensFromTheMineTab() throws Exception {
        TestLogin.as("13900009008");
        MainActivity main = onMine(start(MainActivity.class, null));
        mine(main).findViewById(R.id.huodong_tv).performClick();
        Activity events = openNext(main);
        // The events page shows only its title and the empty-list text, in view order.
        assertEquals(Arrays.asList("活动", "暂无活动"), texts(events));
    }

    /** MainActivity switched to the mine tab, once the tab shows the stored user. */
    static MainActivity onMine(MainActivity main) {
        // tab05_lv is the mine tab; the wait ends once name_tv holds the stored user's name.
        main.findViewById(R.id.tab05_lv).performClick();
        Wait.settle();
        Wait.until(() -> ((TextView) mine(main).findViewById(R.id.name_tv)).getText().length() > 0);
        return main;
    }

    /**
     * Returns the MineFragment's view, or fails the test when that fragment has not been added.
     */
    static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Collects the text of shown, non-empty TextViews in the order views walks the tree, which the
     * exact list assertions rely on.
     */
    static List<String> texts(View root) {
        List<String> l = new ArrayList<>();
        for (TextView tv : views(root, TextView.class)) {
            if (tv.isShown() && tv.getText().length() > 0) {
                l.add(tv.getText().toString());
            }
        }
        return l;
    }

    /**
     * Unlike texts, visibility is not checked: each name_money_tv in the tab is counted.
     */
    static List<String> names(View tab) {
        List<String> l = new ArrayList<>();
        for (TextView tv : views(tab, TextView.class)) {
            if (tv.getId() == R.id.name_money_tv) {
                l.add(tv.getText().toString());
            }
        }
        return l;
    }

    /** A small solid PNG made for the run, in the app's cache dir. */
    static File image(String name, int argb) throws Exception {
        // A 64×64 image with every pixel set to the given ARGB colour.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, argb);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Written to the app's cache dir; a file of the same name is overwritten.
        ImageIO.write(img, "png", f);
        return f;
    }

    static byte[] fetch(String url) throws Exception {
        // NO_PROXY sends the request straight to the local backend, whatever proxy the JVM has
        // set; the whole body is returned as bytes.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(java.net.Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
