/*
 * Robolectric tests open the technician profile activities with an "id" extra and wait until the
 * name field fills, which marks the profile as loaded. They then reach inside the pager's tab
 * fragments through the support fragment manager to check projects, the introduction page and
 * reviews. Rows are read with the row and column helpers from TechnicianListTest, which lay the
 * list out first. Tests that follow or book log in with TestLogin before opening a profile, and
 * the follow test reopens the screen so the counts come back from the server, not from the old
 * screen.
 */
package com.alneto.motwonhomeyh.technician;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.adapter.TabFragmentPagerAdapter;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.businessmodel.home.PlaceOrderActivity;
import com.alneto.motwonhomeyh.businessmodel.home.PtdbRollImageActivity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails2Activity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetailsContentFragment;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetailsEvaluateFragment;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetailsProjectFragment;
import com.alneto.motwonhomeyh.businessmodel.home.ZizhiSelectActivity;
import com.alneto.motwonhomeyh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.view.BigView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.text;
import static com.alneto.motwonhomeyh.technician.TechnicianListTest.column;
import static com.alneto.motwonhomeyh.technician.TechnicianListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The technician profile (TechnicianDetails3Activity and its variants) with its tabs, follow, call,
 * booking, qualifications, album and the image viewer, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TechnicianDetailsTest extends ScreenTest {

    /**
     * Starts the activity with the id as its "id" extra and blocks until nike_tv has text. For an
     * id with no data, this wait would not end.
     */
    private <T extends Activity> T open(Class<T> type, String id) {
        T a = start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id));
        Wait.until(() -> text(a, R.id.nike_tv).length() > 0);
        return a;
    }

    /**
     * Returns the root view of the first fragment of the given type. If none exists, it throws an
     * AssertionError naming the type, so the failure says which tab was missing.
     */
    private static View tabView(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Waits until the project list has at least one item, because rows are bound after the
     * profile's own fields.
     */
    private static RecyclerView projects(Activity a) {
        RecyclerView rv = tabView(a, TechnicianDetailsProjectFragment.class).findViewById(R.id.recyclerview);
        Wait.until(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /**
     * getCreatedFromResId gives the resource id the follow icon's drawable was loaded from, so it
     * can be compared with R.mipmap constants.
     */
    private static int loveIcon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.love_img)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Parses the number between the first '(' and the first ')'; "全部(12)" gives 12. A label with
     * no parentheses throws StringIndexOutOfBoundsException.
     */
    private static int count(String label) {
        return Integer.parseInt(label.substring(label.indexOf('(') + 1, label.indexOf(')')));
    }

    /**
     * Sends a down and an up at (5,5), 50 ms apart, instead of performClick, so listeners that act
     * on touch events also receive a tap. The one-second idle then runs any work they post or
     * delay.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void profileShowsProjectsIntroductionAndReviewsByKind() {
        TechnicianDetails3Activity a = open(TechnicianDetails3Activity.class, "2001");
        assertEquals("李静", text(a, R.id.nike_tv));
        assertEquals("高级理疗师", text(a, R.id.technician_title_tv));
        // Polled rather than read once, since the introduction text can be bound after the name.
        Wait.until(() -> text(a, R.id.info_tv).startsWith("从业八年"));
        assertTrue(column(projects(a), R.id.name_tv).size() > 0);
        WebView page = tabView(a, TechnicianDetailsContentFragment.class).findViewById(R.id.webview);
        // The introduction tab's WebView must have loaded UrlAddress.SHANGHUXIEYI; the shadow
        // records the last URL passed to it.
        assertEquals(UrlAddress.SHANGHUXIEYI, shadowOf(page).getLastLoadedUrl());

        View reviews = tabView(a, TechnicianDetailsEvaluateFragment.class);
        RecyclerView kinds = reviews.findViewById(R.id.type_rlv), labels = reviews.findViewById(R.id.biaoqian_rlv),
                comments = reviews.findViewById(R.id.content_rlv);
        // Waits for all four review kinds and for the comment list to be filled before reading
        // either.
        Wait.until(() -> kinds.getAdapter().getItemCount() == 4 && comments.getAdapter().getItemCount() > 0);
        List<String> k = column(kinds, R.id.con_tv);
        // The first kind is the total and the fourth is the low-rating kind; both are matched by
        // prefix because the counts vary.
        assertTrue(k.toString(), k.get(0).startsWith("全部(") && k.get(3).startsWith("差评("));
        // With the first kind selected, the number of comments equals the count in its label.
        assertEquals(count(k.get(0)), comments.getAdapter().getItemCount());
        // Selecting the fourth kind must reduce the list to its own count, and every rating shown
        // must be 2 or less.
        row(kinds, 3).performClick();
        Wait.until(() -> comments.getAdapter().getItemCount() == count(k.get(3)));
        for (int i = 0; i < comments.getAdapter().getItemCount(); i++) {
            assertTrue(((RatingBar) row(comments, i).findViewById(R.id.ratingbar)).getRating() <= 2);
        }
        // Returning to the first kind restores the full list before a label filter is tried.
        row(kinds, 0).performClick();
        Wait.until(() -> comments.getAdapter().getItemCount() == count(k.get(0)));
        // Finds the row index of the label with this prefix; get() throws if that label is
        // missing.
        int onTime = column(labels, R.id.con_tv).indexOf(column(labels, R.id.con_tv).stream().filter(x -> x.startsWith("准时守约(")).findFirst().get());
        row(labels, onTime).performClick();
        // The label is reread on each poll, so its count is compared with whatever the list shows
        // at that moment.
        Wait.until(() -> comments.getAdapter().getItemCount() == count(column(labels, R.id.con_tv).get(onTime)));
        for (String label : column(comments, R.id.label_tv)) {
            assertTrue(label, label.contains("准时守约"));
        }

        // the first variant's menu labelled 评价 opens the reviews
        TechnicianDetailsActivity v1 = open(TechnicianDetailsActivity.class, "2001");
        // Whichever of the three menu texts reads 评价, its parent is clicked, because the parent
        // container receives the click.
        for (int menu : new int[]{R.id.menu_tv1, R.id.menu_tv2, R.id.menu_tv3}) {
            if ("评价".equals(text(v1, menu))) {
                click((View) v1.findViewById(menu).getParent());
            }
        }
        ViewPager pager = v1.findViewById(R.id.tran_vp);
        // The pager's current page must map to the reviews fragment in the adapter.
        assertTrue(((TabFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof TechnicianDetailsEvaluateFragment);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tapsBeforeAProfileHasLoadedDoNothing() {
        // Each row pairs a profile activity with the views that would start another screen once
        // the profile has data.
        Object[][] screens = {
                {TechnicianDetails3Activity.class, new int[]{R.id.love_lv, R.id.shop_lv, R.id.zizhi_renzheng_tv}},
                {TechnicianDetails2Activity.class, new int[]{R.id.love_lv, R.id.shop_tv}},
                {TechnicianDetailsActivity.class, new int[]{R.id.love_lv, R.id.shop_tv}}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // no technician has this id, so the profile never loads
            Activity a = open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", "9999"));
            for (int id : (int[]) screen[1]) {
                click(a, id);
            }
            // None of the clicks may start an activity while the profile is empty.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void followThenUnfollowShowsOnReopening() throws Exception {
        // Following needs a user; this number is not used by the booking test.
        TestLogin.as("13900006001");
        TechnicianDetails3Activity a = open(TechnicianDetails3Activity.class, "2002");
        // The fan count before following is the base for the +1 and back-to-base checks.
        int fans = Integer.parseInt(text(a, R.id.guanzhu_num_tv));
        // The plain icon means the user does not follow this technician yet.
        assertEquals(R.mipmap.icon_shoucang, loveIcon(a));
        click(a, R.id.love_lv);
        // The count updates after the server replies, so it is polled.
        Wait.until(() -> text(a, R.id.guanzhu_num_tv).equals("" + (fans + 1)));

        // A fresh screen must show the followed icon and the raised count from the server, not
        // from screen a.
        TechnicianDetails3Activity b = open(TechnicianDetails3Activity.class, "2002");
        assertEquals(R.mipmap.icon_shoucang_on, loveIcon(b));
        assertEquals("" + (fans + 1), text(b, R.id.guanzhu_num_tv));
        click(b, R.id.love_lv);
        Wait.until(() -> text(b, R.id.guanzhu_num_tv).equals("" + fans));

        // After unfollowing, a third screen must show the plain icon again.
        TechnicianDetails3Activity c = open(TechnicianDetails3Activity.class, "2002");
        assertEquals(R.mipmap.icon_shoucang, loveIcon(c));
    }

    @Test
    public void bookingNeedsAProjectAndAnOnlineTechnician() throws Exception {
        TestLogin.as("13900006002");
        // Technician 2004 is used as the offline case.
        TechnicianDetails3Activity offline = open(TechnicianDetails3Activity.class, "2004");
        click(offline, R.id.order_tv);
        // Booking with no project chosen gives the home_text27 toast.
        assertEquals(offline.getString(R.string.home_text27), ShadowToast.getTextOfLatestToast());
        // Once a project is chosen, the offline check rejects the booking and no order screen
        // opens.
        row(projects(offline), 0).performClick();
        click(offline, R.id.order_tv);
        assertEquals("技师已下线", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());

        // All three profile variants must book the same way.
        for (Class<? extends Activity> host : Arrays.asList(TechnicianDetails3Activity.class, TechnicianDetails2Activity.class, TechnicianDetailsActivity.class)) {
            Activity a = open(host, "2001");
            RecyclerView rv = projects(a);
            // The second project is chosen, so the test proves the selection is passed on and not
            // just the first item.
            String name = column(rv, R.id.name_tv).get(1);
            row(rv, 1).performClick();
            click(a, R.id.order_tv);
            Intent order = shadowOf(a).getNextStartedActivity();
            assertEquals(host.getSimpleName(), PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
            // The order screen receives the chosen project as the Parcelable extra "projectBean".
            assertEquals(name, order.<ProjectBean>getParcelableExtra("projectBean").getName());
        }
    }

    @Test
    public void callOpensTheDiallerWithTheMerchantsNumberAndShareAnswers() {
        TechnicianDetails3Activity a = open(TechnicianDetails3Activity.class, "2005");
        // Calling first shows a confirm popup; only its sure_tv starts the dialler.
        click(a, R.id.chat_tv);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        confirm.getContentView().findViewById(R.id.sure_tv).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries the merchant's number.
        assertEquals("tel:13800000102", dial.getDataString());
        click(a, R.id.right_icon);
        // After the share icon is clicked and the main looper settles, no activity may have been
        // started.
        Wait.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void qualificationsOpenInTheImageViewerAndATapClosesIt() {
        TechnicianDetails3Activity a = open(TechnicianDetails3Activity.class, "2001");
        click(a, R.id.zizhi_renzheng_tv);
        Activity zizhi = next(a, ZizhiSelectActivity.class);
        zizhi.findViewById(R.id.jiangkang_image).performClick();
        // peek leaves the intent queued, so next() can still use it below.
        Intent viewer = shadowOf(zizhi).peekNextStartedActivity();
        // Only the health card image is passed, as a one-item list built from UrlAddress.URL.
        assertEquals(Arrays.asList(UrlAddress.URL + "/img/card/2001-health.png"), viewer.getStringArrayListExtra("image_urls"));
        Activity pager = next(zizhi, ImagePagerActivity.class);
        // The indicator reads position over count: one image at index 0 shows "1/1".
        assertEquals("1/1", text(pager, R.id.indicator));
        // A tap on the image must finish the viewer.
        tap(pager.findViewById(R.id.image));
        assertTrue(pager.isFinishing());
    }

    @Test
    public void albumOpensTheViewerAtTheTappedPicture() {
        TechnicianDetails3Activity a = open(TechnicianDetails3Activity.class, "2001");
        RecyclerView album = a.findViewById(R.id.recyclerview);
        // Technician 2001's album has two pictures.
        assertEquals(2, album.getAdapter().getItemCount());
        // Tapping index 1 opens the viewer at that picture, so the indicator reads (1+1)/2 =
        // "2/2".
        row(album, 1).performClick();
        Activity pager = next(a, ImagePagerActivity.class);
        assertEquals("2/2", text(pager, R.id.indicator));
    }

    @Test
    public void serviceGuaranteeShowsItsImage() {
        TechnicianDetails3Activity a = open(TechnicianDetails3Activity.class, "2001");
        click(a, R.id.fwbz_lv);
        Activity guarantee = next(a, PtdbRollImageActivity.class);
        BigView image = guarantee.findViewById(R.id.big_view);
        // Measures at an exact width of 1080 with an unspecified height, so the height comes from
        // the view itself and not from a parent limit.
        image.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(image.getMeasuredHeight() > 0);
    }
}
