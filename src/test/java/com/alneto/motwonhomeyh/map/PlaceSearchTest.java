package com.alneto.motwonhomeyh.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.eventbus.LocationSelectSuccessEventBus;
import com.alneto.motwonhomeyh.businessmodel.home.CitySelectActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MapActivity;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.rows;
import static com.alneto.motwonhomeyh.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Baidu place picker (MapActivity): places near the located point, a keyword in the city chosen on
 * the city grid, and the chosen place posted. Nothing in the app opens it, so it is started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest extends ScreenTest {

    public static class Posted {
        final List<LocationSelectSuccessEventBus> events = new ArrayList<>();

        @Subscribe
        public void onEvent(LocationSelectSuccessEventBus e) {
            events.add(e);
        }
    }

    private final Posted posted = new Posted();

    @Before
    public void setUp() {
        agreed();
        Wait.settle();
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posted);
    }

    @Test
    public void placesNearTheLocatedPointAreListedAndTheChosenOneIsPosted() {
        MapActivity map = open(MapActivity.class, new Intent());
        RecyclerView list = map.findViewById(R.id.recyclerview);
        // located at 39.9042,116.4074: the places within 500 m that match the building/office/community/
        // business/housing/food keywords, nearest first (正义路花园 is near but a park, 王府井写字楼 1 km away)
        Wait.until(() -> !rows(list, R.id.name_tv).isEmpty());
        assertEquals(Arrays.asList("台基厂餐厅", "东交民巷商务楼", "南池子社区"), rows(list, R.id.name_tv));
        tap(list.getChildAt(1));
        Wait.settle();
        // the map moved to the chosen place without searching again
        LatLng at = ((MapView) map.findViewById(R.id.mapView)).getMap().getMapStatus().target;
        assertEquals(39.9010, at.latitude, 1e-9);
        assertEquals(3, rows(list, R.id.name_tv).size());
        tap(map.findViewById(R.id.confirm_tv));
        assertTrue(map.isFinishing());
        assertEquals(1, posted.events.size());
        LocationSelectSuccessEventBus e = posted.events.get(0);
        assertEquals("东交民巷商务楼", e.getName());
        assertEquals("东城区东交民巷27号", e.getDetailsAddress());
        assertEquals(39.9010, e.getLat(), 1e-9);
        assertEquals(116.4085, e.getLng(), 1e-9);
    }

    @Test
    public void theCityGridReturnsACityAndAKeywordIsSearchedThere() {
        MapActivity map = open(MapActivity.class, new Intent());
        RecyclerView list = map.findViewById(R.id.recyclerview);
        Wait.until(() -> rows(list, R.id.name_tv).size() == 3);
        tap(map.findViewById(R.id.city_tv));
        Intent pick = shadowOf(map).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), pick.getComponent().getClassName());
        CitySelectActivity cities = open(CitySelectActivity.class, pick);
        RecyclerView grid = cities.findViewById(R.id.recyclerview);
        Wait.until(() -> rows(grid, R.id.city_name_tv).contains("上海市"));
        // the grid holds the opening cities of the backend
        assertEquals(Arrays.asList("北京市", "上海市", "广州市", "深圳市"), rows(grid, R.id.city_name_tv));
        tap(grid.getChildAt(1));
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("上海市", ((TextView) map.findViewById(R.id.city_tv)).getText().toString());

        ((EditText) map.findViewById(R.id.search_con_et)).setText("写字楼");
        tap(map.findViewById(R.id.search_tv));
        Wait.until(() -> rows(list, R.id.name_tv).contains("陆家嘴写字楼"));
        assertEquals(Arrays.asList("陆家嘴写字楼", "静安写字楼"), rows(list, R.id.name_tv));
        // after the fixed wait the map moves to the first place found
        Wait.until(() -> ((MapView) map.findViewById(R.id.mapView)).getMap().getMapStatus().target.latitude == 31.2397);

        // a keyword with no place in 上海市 (北京路 is in 广州市) keeps the list and says so
        ((EditText) map.findViewById(R.id.search_con_et)).setText("北京路");
        tap(map.findViewById(R.id.search_tv));
        Wait.settle();
        assertEquals("搜索不到你需要的信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("陆家嘴写字楼", "静安写字楼"), rows(list, R.id.name_tv));
    }
}
