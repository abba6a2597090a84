/*
 * Tests the home screen after logging in as the city-1 user, the search screen, and a city change.
 * openHome waits until the view count, two slides, four list rows and the kind name are all
 * filled, so later checks do not run before the data arrives. The tests click each part and check
 * the screen and data extra it starts, drive pull-to-refresh with and without a cached user, and
 * pick city 2 through the picker. Events records the String events posted on the default EventBus
 * while a city is picked.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bc.base.APP;
import cn.bc.utils.MLAppDiskCache;

import com.ixvatro.xzauto.comment.HomeMainActivity;
import com.ixvatro.xzauto.home.HomeBusinessChildTypeActivity;
import com.ixvatro.xzauto.home.HomeBusinessDetailActivity;
import com.ixvatro.xzauto.home.HomeBusinessDetailWebActivity;
import com.ixvatro.xzauto.home.HomeBusinessListActivity;
import com.ixvatro.xzauto.home.HomePageSearchActivity;
import com.ixvatro.xzauto.home.HomeSmallBannerWebActivity;
import com.ixvatro.xzauto.model.CityData;

import java.util.ArrayList;
import java.util.List;

import net.cpacm.library.BannerLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTestBase {

    /**
     * Collects every String posted on the default bus while it is registered; EventBus calls only
     * public subscriber methods, so on stays public.
     */
    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    private static void assertStarted(Class<?> screen, Object data) {
        // Takes the next started intent; passing null as data asserts that the intent has no data
        // extra.
        Intent intent = awaitStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(data, intent.getSerializableExtra("data"));
    }

    private static ViewPager slides(Activity home) {
        // The banner's slides live in the view pager inside BannerLayout.
        return ((BannerLayout) home.findViewById(R.id.home_page_banner)).getViewPager();
    }

    private static HomeMainActivity openHome() throws Exception {
        login("13800000000", "123456");
        HomeMainActivity home = Robolectric.setupActivity(HomeMainActivity.class);
        // All conditions are polled together, so the test continues only once every part has
        // loaded.
        await(() -> text(home, R.id.home_page_tv_number).equals("总浏览量：23") && slides(home).getAdapter().getCount() == 2
                && ((ListView) home.findViewById(R.id.home_page_lv_list)).getCount() == 4 && !text(home, R.id.home_page_tv_name).isEmpty());
        return home;
    }

    @Test
    public void homeShowsTheCityAndOpensEachPart() throws Exception {
        HomeMainActivity home = openHome();
        assertEquals("西安", text(home, R.id.city));
        assertEquals("总电话量：6", text(home, R.id.home_page_tv_phone));
        assertEquals("新车", text(home, R.id.home_page_tv_name));
        GridView kinds = (GridView) home.findViewById(R.id.home_page_gv_type);
        assertEquals(4, kinds.getCount());
        kinds.performItemClick(null, 0, 0);
        // Kind 0 passes its id and name joined by a hyphen, the form HomeBusinessChildTypeActivity
        // is opened with.
        assertStarted(HomeBusinessChildTypeActivity.class, "1-轿车");
        ((ListView) home.findViewById(R.id.home_page_lv_list)).performItemClick(null, 0, 0);
        ((ListView) home.findViewById(R.id.home_page_lv_list)).performItemClick(null, 3, 3);
        // Rows 0 and 3 are both clicked, and this takes the next start, so row 0 must start
        // nothing and row 3 opens company 3.
        assertStarted(HomeBusinessDetailActivity.class, "3");
        // Slide 0 opens company 1's detail, and slide 1 opens a web page.
        slides(home).getChildAt(0).performClick();
        assertStarted(HomeBusinessDetailActivity.class, "1");
        slides(home).getChildAt(1).performClick();
        assertStarted(HomeBusinessDetailWebActivity.class, System.getProperty("xzauto.server") + "lollipop/page?id=promo1");
        // bannerData is read from the first fragment by reflection; once it is set, the small
        // banner has an image and links to icon1.
        await(() -> ReflectionHelpers.getField(home.getSupportFragmentManager().getFragments().get(0), "bannerData") != null);
        assertNotNull(((ImageView) home.findViewById(R.id.home_page_iv_banner)).getDrawable());
        home.findViewById(R.id.home_page_iv_banner).performClick();
        assertStarted(HomeSmallBannerWebActivity.class, System.getProperty("xzauto.server") + "lollipop/page?id=icon1");
        click(home.findViewById(R.id.search));
        // Search opens HomePageSearchActivity with no data extra.
        assertStarted(HomePageSearchActivity.class, null);
        // These two clicks only run their handlers, and no start is checked for them.
        home.findViewById(R.id.home_page_ll_second).performClick();
        home.findViewById(R.id.home_page_iv_image).performClick();

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.home_page_refresh);
        // The spinner is shown and the layout's private mListener is called, as a pull would;
        // refresh must turn the spinner off when done.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        await(() -> !refresh.isRefreshing());
        // Refreshing reloads the same two slides and does not add to them.
        assertEquals(2, slides(home).getAdapter().getCount());
        // With no cached user the refresh must still finish and clear the spinner.
        MLAppDiskCache.setUser(null);
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        await(() -> !refresh.isRefreshing());
    }

    @Test
    public void aPickedCityReloadsEverything() throws Exception {
        HomeMainActivity home = openHome();
        Events events = new Events();
        // The listener is registered only around the pick, so posted holds just what the result
        // caused: a single City event.
        EventBus.getDefault().register(events);
        click(home.findViewById(R.id.city));
        Intent pick = shadowOf(home).getNextStartedActivity();
        CityData city = new CityData();
        city.id = "2";
        city.name = "咸阳";
        // The picker's result is delivered here, with city 2 咸阳 as the City extra.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("City", city));
        EventBus.getDefault().unregister(events);
        assertEquals("[City]", events.posted.toString());
        assertEquals("咸阳", text(home, R.id.city));
        assertEquals("2", MLAppDiskCache.getCity().id);
        assertEquals("2", APP.getCityId());
        // City 2 has 7 views, one slide, two rows and no small banner data, so the banner click
        // after this starts nothing.
        await(() -> text(home, R.id.home_page_tv_number).equals("总浏览量：7") && slides(home).getAdapter().getCount() == 1
                && ((ListView) home.findViewById(R.id.home_page_lv_list)).getCount() == 2
                && ReflectionHelpers.getField(home.getSupportFragmentManager().getFragments().get(0), "bannerData") == null);
        home.findViewById(R.id.home_page_iv_banner).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchRefusesAnEmptyKeyword() {
        HomePageSearchActivity search = Robolectric.setupActivity(HomePageSearchActivity.class);
        // An empty keyword gives a toast; a keyword starts the list with it as Search and leaves
        // the search screen open.
        search.findViewById(R.id.search_btn).performClick();
        awaitToast("请输入搜索内容");
        ((EditText) search.findViewById(R.id.search_et_key)).setText("奥迪");
        search.findViewById(R.id.search_btn).performClick();
        Intent list = awaitStarted();
        assertEquals(HomeBusinessListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("奥迪", list.getStringExtra("Search"));
        assertFalse(search.isFinishing());
    }
}
