/*
 * Walks the merchant store screen, ShopDetailsActivity, from the screens that open it. The tests
 * check each of its five pager tabs, coupon claiming, posting a chosen technician or project back
 * to the opener, and the licence check behind the About tab. Screens are chained with ScreenTest's
 * next. tab reads a tab's view from the pager adapter once the adapter exists, and count and row
 * read a RecyclerView's item count and a bound row. Lists load asynchronously, so counts are
 * awaited before rows are read. The licence tests share licenceCheck, which stores the check's id
 * in codeId so the test can ask TestBackend for the matching image code.
 */
package com.alneto.motwonhomeyh.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.RenzhengSelectCheckBean;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails2Activity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetailsProjectFragment;
import com.alneto.motwonhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.RenzhengCheckActivity;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.RenzhengSelectActivity;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.alneto.motwonhomeyh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The merchant store page with its five tabs, opened from a technician profile (type 1) and from
 * project details (type 2), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends ScreenTest {

    /** A technician profile as the technician list opens it, then its store. */
    ShopDetailsActivity storeOfTechnician(String mechanicId, String nickname) {
        // The profile is loaded first; its shop_lv tap opens the store, which next returns as a
        // ShopDetailsActivity.
        TechnicianDetails3Activity profile = profile(mechanicId, nickname);
        profile.findViewById(R.id.shop_lv).performClick();
        return next(profile, ShopDetailsActivity.class);
    }

    /**
     * Starts a profile with only the "id" extra; it counts as loaded once nike_tv shows the
     * expected nickname.
     */
    TechnicianDetails3Activity profile(String mechanicId, String nickname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TechnicianDetails3Activity.class);
        intent.putExtra("id", mechanicId);
        TechnicianDetails3Activity profile = start(TechnicianDetails3Activity.class, intent);
        Wait.until(() -> nickname.equals(text(profile, R.id.nike_tv)));
        return profile;
    }

    static View tab(ShopDetailsActivity store, int index) {
        ViewPager pager = store.findViewById(R.id.tran_vp);
        // The adapter is set only after the store data arrives, so it is awaited before
        // getItem(index) reaches that tab's fragment view.
        Wait.until(() -> pager.getAdapter() != null);
        return ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static int count(View tab, int listId) {
        RecyclerView list = tab.findViewById(listId);
        // A list without an adapter counts as 0, so Wait.until can poll it before the data arrives
        // without a NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(View tab, int listId, int position) {
        // The row must already be bound; for an unbound position findViewHolderForAdapterPosition
        // returns null and itemView would throw.
        return ((RecyclerView) tab.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void technicianStoreOpensWithItsFiveTabsFilled() {
        ShopDetailsActivity store = storeOfTechnician("2001", "李静");
        ViewPager pager = store.findViewById(R.id.tran_vp);
        Wait.until(() -> pager.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter in page order.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString());
        assertEquals(Arrays.asList("首页", "技师", "全部项目", "优惠券", "关于我们"), titles);
        // The full technician and project sets of store 101; each list's first row is checked only
        // for membership, not for a fixed position.
        List<String> technicians101 = Arrays.asList("李静", "王芳", "张敏", "赵丽");
        List<String> projects101 = Arrays.asList("全身经络推拿", "肩颈舒缓按摩", "中药泡脚足疗", "精致采耳");

        View home = tab(store, 0);
        // The home tab lists technicians in recyclerview and projects in project_rlv, four of each
        // for this store.
        assertEquals(4, count(home, R.id.recyclerview));
        assertEquals(4, count(home, R.id.project_rlv));
        assertTrue(projects101.contains(text(row(home, R.id.project_rlv, 0), R.id.name_tv)));

        View technicians = tab(store, 1);
        // The other tabs load their own lists, so their counts are awaited before rows are read.
        Wait.until(() -> count(technicians, R.id.recyclerview) == 4);
        assertTrue(technicians101.contains(text(row(technicians, R.id.recyclerview, 0), R.id.name_tv)));

        View projects = tab(store, 2);
        Wait.until(() -> count(projects, R.id.project_rlv) == 4);
        assertTrue(projects101.contains(text(row(projects, R.id.project_rlv, 0), R.id.name_tv)));

        View coupons = tab(store, 3);
        Wait.until(() -> count(coupons, R.id.recyclerview) == 1);
        assertEquals("满200减30优惠券", text(row(coupons, R.id.recyclerview, 0), R.id.name_money_tv));

        View about = tab(store, 4);
        assertEquals("悦享到家(朝阳店)", text(about, R.id.shop_name_tv));
        assertEquals("营业时间：09:00-23:00", text(about, R.id.shop_time_tv));
        assertEquals("北京悦享健康管理有限公司", text(about, R.id.company_name_tv));
    }

    @Test
    public void storeCouponIsClaimed() throws Exception {
        // The store is opened directly as type 1 for merchant 102, with a user for whom the coupon
        // is still claimable, so lingqu_tv starts out visible.
        TestLogin.as("13900011002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class);
        intent.putExtra("shopTechType", 1);
        intent.putExtra("merchantId", "102");
        ShopDetailsActivity store = start(ShopDetailsActivity.class, intent);
        View coupons = tab(store, 3);
        Wait.until(() -> count(coupons, R.id.recyclerview) == 1);
        assertEquals(View.VISIBLE, row(coupons, R.id.recyclerview, 0).findViewById(R.id.lingqu_tv).getVisibility());

        row(coupons, R.id.recyclerview, 0).findViewById(R.id.lingqu_tv).performClick();
        Wait.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the row is bound again, with lingqu_img shown and lingqu_tv
        // gone.
        Wait.until(() -> row(coupons, R.id.recyclerview, 0).findViewById(R.id.lingqu_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(coupons, R.id.recyclerview, 0).findViewById(R.id.lingqu_tv).getVisibility());
    }

    @Test
    public void technicianChosenOnTheStoreTabIsPostedBackToTheProfile() {
        ShopDetailsActivity store = storeOfTechnician("2005", "刘洋");
        View technicians = tab(store, 1);
        Wait.until(() -> count(technicians, R.id.recyclerview) == 3);
        // The pick is the first technician who isn't the profile's own: index 1 if row 0 is that
        // technician, otherwise 0.
        int other = "刘洋".equals(text(row(technicians, R.id.recyclerview, 0), R.id.name_tv)) ? 1 : 0;
        String chosen = text(row(technicians, R.id.recyclerview, other), R.id.name_tv);

        row(technicians, R.id.recyclerview, other).performClick();
        // Choosing a technician finishes the store at once, and the first entry in started then
        // shows the chosen name in nike_tv.
        assertTrue(store.isFinishing());
        assertEquals(chosen, text(started.get(0).get(), R.id.nike_tv));
    }

    @Test
    public void fromProjectDetailsATechnicianOpensItsProfileAndAProjectIsPostedBack() throws Exception {
        TestLogin.as("13900011003");
        // A minimal ProjectBean for item 305 of merchant 102, built from JSON and passed as the
        // projectBean extra.
        ProjectBean project = new Gson().fromJson("{\"id\":\"305\",\"companyId\":\"102\",\"name\":\"泰式全身按摩\",\"price\":268}", ProjectBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class);
        intent.putExtra("projectBean", project);
        ProjectDetailsActivity details = start(ProjectDetailsActivity.class, intent);
        details.findViewById(R.id.shop_tv).performClick();
        ShopDetailsActivity store = next(details, ShopDetailsActivity.class);

        View home = tab(store, 0);
        // Tapping a home-tab technician queues a TechnicianDetails3Activity intent, which the test
        // starts itself.
        row(home, R.id.recyclerview, 0).performClick();
        Intent opened = shadowOf(store).getNextStartedActivity();
        assertEquals(TechnicianDetails3Activity.class.getName(), opened.getComponent().getClassName());
        Activity profile = start(TechnicianDetails3Activity.class, opened);
        Wait.until(() -> text(profile, R.id.nike_tv).length() > 0);
        // Any of the store's three technicians may be first, so only membership is checked.
        assertTrue(Arrays.asList("刘洋", "陈晨", "杨雪").contains(text(profile, R.id.nike_tv)));

        // the technician tab opens the second profile by "id": its name and projects, follow and store
        View technicians = tab(store, 1);
        Wait.until(() -> count(technicians, R.id.recyclerview) == 3);
        String name = text(row(technicians, R.id.recyclerview, 0), R.id.name_tv);
        row(technicians, R.id.recyclerview, 0).performClick();
        TechnicianDetails2Activity second = next(store, TechnicianDetails2Activity.class);
        Wait.until(() -> name.equals(text(second, R.id.nike_tv)));
        // Every TechnicianDetailsProjectFragment on the second profile must have loaded at least
        // one project.
        for (Fragment f : second.getSupportFragmentManager().getFragments()) {
            if (f instanceof TechnicianDetailsProjectFragment) {
                Wait.until(() -> count(f.getView(), R.id.recyclerview) > 0);
            }
        }
        click(second, R.id.love_lv);
        ImageView love = second.findViewById(R.id.love_img);
        // getCreatedFromResId reports the resource the drawable was loaded from, so the follow
        // counts once love_img uses icon_shoucang_on.
        Wait.until(() -> shadowOf(love.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang_on);
        click(second, R.id.shop_tv);
        // The second profile's store opens for merchant 102, the technician's own merchant.
        assertEquals("102", next(second, ShopDetailsActivity.class).getIntent().getStringExtra("merchantId"));

        View projects = tab(store, 2);
        Wait.until(() -> count(projects, R.id.project_rlv) == 3);
        // As with technicians, the pick skips the project that the details screen already shows.
        int other = "泰式全身按摩".equals(text(row(projects, R.id.project_rlv, 0), R.id.name_tv)) ? 1 : 0;
        String chosen = text(row(projects, R.id.project_rlv, other), R.id.name_tv);
        row(projects, R.id.project_rlv, other).performClick();
        // Choosing a project finishes the store without starting anything, and the details screen
        // that opened it now shows the chosen name.
        assertTrue(store.isFinishing());
        assertNull(shadowOf(store).getNextStartedActivity());
        assertEquals(chosen, text(details, R.id.name_tv));
    }

    /** The store's About tab as a technician profile reaches it; tapping the shop name opens the check. */
    RenzhengCheckActivity licenceCheck() throws Exception {
        ShopDetailsActivity store = storeOfTechnician("2008", "周婷");
        // Tab 4 is the About tab, where tapping the shop name opens RenzhengCheckActivity.
        tab(store, 4).findViewById(R.id.shop_name_tv).performClick();
        RenzhengCheckActivity check = next(store, RenzhengCheckActivity.class);
        // The check counts as ready once its private ziZhiCheckBean is set; the checked
        // IllegalAccessException is rethrown as AssertionError because the lambda can't throw it.
        Field shown = RenzhengCheckActivity.class.getDeclaredField("ziZhiCheckBean");
        shown.setAccessible(true);
        Wait.until(() -> {
            try {
                return shown.get(check) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The bean's id is kept in codeId so tests can ask TestBackend for the image code issued
        // for this check.
        codeId = ((RenzhengSelectCheckBean) shown.get(check)).getId();
        return check;
    }

    /**
     * Set by licenceCheck, and null until it runs.
     */
    private String codeId;

    @Test
    public void licenceOpensInTheViewerAfterTheImageCodeIsTyped() throws Exception {
        RenzhengCheckActivity check = licenceCheck();
        ((EditText) check.findViewById(R.id.code_et)).setText(TestBackend.get().imgCode(codeId));
        check.findViewById(R.id.sure_tv).performClick();
        Wait.until(check::isFinishing);
        Activity licence = next(check, RenzhengSelectActivity.class);
        licence.findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(licence).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a one-item list holding the licence image URL under UrlAddress.URL.
        assertEquals(Arrays.asList(UrlAddress.URL + "/img/licence/103.png"), viewer.getStringArrayListExtra("image_urls"));
    }

    @Test
    public void wrongImageCodeIsRefused() throws Exception {
        RenzhengCheckActivity check = licenceCheck();
        ((EditText) check.findViewById(R.id.code_et)).setText("x" + TestBackend.get().imgCode(codeId));
        check.findViewById(R.id.sure_tv).performClick();
        Wait.until(() -> "验证码输入有误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the check screen open and queues no next screen.
        assertTrue(!check.isFinishing());
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
