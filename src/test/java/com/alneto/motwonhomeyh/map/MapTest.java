/*
 * Checks the map tab by reading the AMap markers on its MapView and driving the map with synthetic
 * touches. mapTab() brings the app to the map with the seven technicians of the default radius;
 * titles() reads the marker titles into a sorted set so that whole sets can be compared. tapMap()
 * turns a latitude and longitude into view pixels under the current camera, and chooseRadius()
 * picks a row from the radius dialog. Tests change the radius or the picked point and wait until
 * the marker set changes.
 */
package com.alneto.motwonhomeyh.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.adapter.TechnicianItemAdapter;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.CenterFragment;
import com.alneto.motwonhomeyh.businessmodel.mine.MapGaodeActivity;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.TreeSet;

import static com.alneto.motwonhomeyh.Views.find;
import static com.alneto.motwonhomeyh.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tab: technicians around the located or picked point within a radius, the marker panel and
 * profile, the Gaode point picker, and the map-and-list container. The screen is large enough
 * (1080 px) for the markers a test taps to lie on the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class MapTest extends ScreenTest {

    /** Launcher → agreement → MainActivity → the map tab, with the technicians of the default 30 km shown. */
    private MainActivity mapTab() {
        MainActivity main = firstStart();
        tap(main.findViewById(R.id.tab03_lv));
        // Seven markers with titles appear once the technicians of the default 30 km radius have
        // loaded.
        Wait.until(() -> titles(main).size() == 7);
        return main;
    }

    /** The technician ids of the map's markers (the position pin has no title). */
    static TreeSet<String> titles(Activity a) {
        TreeSet<String> t = new TreeSet<>();
        for (Marker m : ((MapView) a.findViewById(R.id.mapView)).getMap().getMapScreenMarkers()) {
            // The position pin has no title, so only technician markers are counted.
            if (m.getTitle() != null) {
                t.add(m.getTitle());
            }
        }
        return t;
    }

    /** A finger tap on the map where the point (lat, lng) lies under the current camera. */
    static void tapMap(Activity a, double lat, double lng) {
        MapView mv = a.findViewById(R.id.mapView);
        CameraPosition c = mv.getMap().getCameraPosition();
        // Pixels per degree of longitude for 256-pixel tiles: at zoom 12 this is 256 × 4096 / 360
        // ≈ 2912.7.
        double ppd = 256 * Math.pow(2, c.zoom) / 360.0;
        float x = (float) (mv.getWidth() / 2.0 + (lng - c.target.longitude) * ppd);
        // Screen y grows downward, so a larger latitude moves up. Dividing by cos(latitude)
        // stretches latitude as Web Mercator does near the camera centre: at 39.9° the cosine is
        // about 0.767, so a degree of latitude spans about 1.30 times the pixels of a degree of
        // longitude.
        float y = (float) (mv.getHeight() / 2.0 - (lat - c.target.latitude) * ppd / Math.cos(Math.toRadians(c.target.latitude)));
        // Fails with the computed x,y when the point lies outside the view, since a tap there
        // would miss the map.
        assertTrue(x + "," + y, x >= 0 && x <= mv.getWidth() && y >= 0 && y <= mv.getHeight());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap; the idle on the main looper
        // runs the click handling the map posts.
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the radius sheet and picks the row with this label. */
    static void chooseRadius(MainActivity main, String label) {
        tap(main.findViewById(R.id.default_pos_tv));
        ListView rows = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The index follows the sheet's row order; a label not in this list gives -1.
        int i = Arrays.asList("5公里", "10公里", "15公里", "20公里", "30公里").indexOf(label);
        shadowOf(rows).performItemClick(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A text of the map tab (or of a screen without tabs). */
    static String text(Activity a, int id) {
        // Looks the id up under the MapView's parent, so a view with the same id in another tab of
        // the activity is not taken.
        return ((TextView) ((View) a.findViewById(R.id.mapView).getParent()).findViewById(id)).getText().toString();
    }

    @Test
    public void mapTabShowsTechniciansWithinTheChosenRadius() {
        MainActivity main = mapTab();
        // located at 116.4074,39.9042 (北京市): all seven Beijing technicians lie within 30 km
        assertEquals("[2001, 2002, 2003, 2004, 2005, 2006, 2007]", titles(main).toString());
        assertEquals("北京市", text(main, R.id.postion_tv));
        chooseRadius(main, "5公里");
        // At 5 km only three of the seven technicians remain around the located point.
        Wait.until(() -> titles(main).size() == 3);
        assertEquals("[2001, 2002, 2004]", titles(main).toString());
        assertEquals("5公里", text(main, R.id.default_pos_tv));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMarkerOpensItsPanelAndThePanelTheProfile() {
        MainActivity main = mapTab();
        View panel = main.findViewById(R.id.info_rl);
        assertEquals(View.GONE, panel.getVisibility());
        // Taps where technician 2002's marker lies, which opens the info panel for that
        // technician.
        tapMap(main, 39.9080, 116.4480);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("王芳", text(main, R.id.name_tv));
        assertEquals("3.5km", text(main, R.id.distance_tv));
        tap(panel);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(TechnicianDetails3Activity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with the technician id that is also the marker's title.
        assertEquals("2002", profile.getStringExtra("id"));
        tap(main.findViewById(R.id.close_img));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void aPointPickedOnTheGaodeMapMovesTheSearchThere() {
        MainActivity main = mapTab();
        chooseRadius(main, "5公里");
        Wait.until(() -> titles(main).size() == 3);
        tap(main.findViewById(R.id.postion_tv));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(MapGaodeActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is started with flag "1" for picking a search point.
        assertEquals("1", pick.getStringExtra("flag"));
        Activity picker = open(pick);
        tapMap(picker, 39.9300, 116.3900);
        ((EditText) picker.findViewById(R.id.name_et)).setText("景山");
        tap(picker.findViewById(R.id.confirm_tv));
        // Confirming closes the picker and hands the name and point back to the map tab.
        assertTrue(picker.isFinishing());
        assertEquals("景山", text(main, R.id.postion_tv));
        // within 5 km of 116.39,39.93 lies only 赵丽 (2004); the pin marks the picked point
        Wait.until(() -> titles(main).equals(new TreeSet<>(Arrays.asList("2004"))));
        CameraPosition camera = ((MapView) main.findViewById(R.id.mapView)).getMap().getCameraPosition();
        // The camera moves to the picked point, within 0.0005 degrees.
        assertEquals(39.93, camera.target.latitude, 0.0005);
        assertEquals(116.39, camera.target.longitude, 0.0005);
    }

    @Test
    public void centerFragmentHostsTheMapAndTheListBehindTwoTabs() {
        agreed();
        Wait.settle();
        // A bare FragmentActivity hosts CenterFragment on its own, outside MainActivity and its
        // tabs.
        FragmentActivity a = start(FragmentActivity.class, null);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CenterFragment()).commitNow();
        Wait.until(() -> a.findViewById(R.id.mapView) != null && titles(a).size() == 7);
        // The tab layout's first child is the strip that holds the tab views in order.
        ViewGroup tabs = (ViewGroup) ((ModifyTabLayout) a.findViewById(R.id.modiftTabLayout)).getChildAt(0);
        assertEquals("地图", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("列表", ((TextView) tabs.getChildAt(1)).getText().toString());
        tap(tabs.getChildAt(1));
        // Tapping the second tab moves the pager to page 1, the list.
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.tran_vp)).getCurrentItem());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // the list page holds the same seven technicians of 北京市
        Wait.until(() -> list.getAdapter() instanceof TechnicianItemAdapter && list.getAdapter().getItemCount() == 7);
    }
}
