/*
 * Tests HomeBusinessChildTypeActivity, opened with a data extra such as "1-轿车" while the city is
 * 1. Two radio buttons are tied to two pager pages: a grouped series grid, and an index list with
 * a letter side bar. The screen also has a search field and a drawer for children that have their
 * own children. Tests follow each path into HomeBusinessListActivity and check the extras every
 * start carries and the counts the backend returns.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bc.base.APP;
import cn.bc.widget.SideBar;

import com.ixvatro.xzauto.home.HomeBusinessChildTypeActivity;
import com.ixvatro.xzauto.home.HomeBusinessDetailActivity;
import com.ixvatro.xzauto.home.HomeBusinessListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChildTypeTest extends AppTestBase {

    @Before
    public void inXian() {
        // Set before every test, so each screen asks the backend about city 1 whatever an earlier
        // test left in APP.
        APP.setCityId("1");
    }

    private static HomeBusinessChildTypeActivity open(String data) {
        // visible() attaches the window, so RecyclerViews lay out and have child views to count
        // and click.
        return Robolectric.buildActivity(HomeBusinessChildTypeActivity.class,
                new Intent().putExtra("data", data)).setup().visible().get();
    }

    /** The names the index list shows, in its order. */
    private static List<String> names(RecyclerView list) {
        // Binds a fresh holder for each position instead of reading laid-out children, so rows
        // beyond the visible area are seen too; view type 0 is used for every row.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.item_home_business_child_type_tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void pagesAndRadioButtonsFollowEachOther() {
        HomeBusinessChildTypeActivity cars = open("1-轿车");
        RadioButton rbType = (RadioButton) cars.findViewById(R.id.home_business_child_rb_type);
        ViewPager pager = (ViewPager) cars.findViewById(R.id.home_business_child_list_viewPager);
        RadioButton rbIndex = (RadioButton) cars.findViewById(R.id.home_business_child_rb_index);
        // A car category gives the first button the text 车系查找, while category 2 gives 分类查找, as the
        // last line checks.
        assertEquals("车系查找", rbType.getText().toString());
        // Clicking a button moves the pager, and moving the pager moves the check, so the test
        // drives both directions.
        rbIndex.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(rbIndex.isChecked() && !rbType.isChecked());
        rbType.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(rbType.isChecked() && !rbIndex.isChecked());
        pager.setCurrentItem(1);
        assertTrue(rbIndex.isChecked() && !rbType.isChecked());
        assertEquals("分类查找", ((RadioButton) open("2-汽车美容").findViewById(R.id.home_business_child_rb_type)).getText().toString());
    }

    @Test
    public void carSeriesShowFourToARowAndOpenTheList() {
        HomeBusinessChildTypeActivity cars = open("1-轿车");
        // The pager's first child is the series page, itself a RecyclerView of groups, each group
        // holding its own grid.
        RecyclerView groups = (RecyclerView) ((ViewPager) cars.findViewById(R.id.home_business_child_list_viewPager)).getChildAt(0);
        await(() -> groups.getChildCount() == 2);
        RecyclerView german = (RecyclerView) groups.getChildAt(0).findViewById(R.id.item_car_type_rv_list);
        assertEquals("德系", ((TextView) groups.getChildAt(0).findViewById(R.id.item_car_type_tv_index)).getText().toString());
        assertEquals(5, german.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) german.getLayoutManager()).getSpanCount());
        // The first German series passes its id 101 as Data, and the list for it holds one
        // company, whose click passes 1.
        german.getChildAt(0).performClick();
        Intent list = awaitStarted();
        assertEquals("101", list.getStringExtra("Data"));

        ListView businesses = (ListView) Robolectric.buildActivity(HomeBusinessListActivity.class, list).setup().get().findViewById(R.id.list);
        await(() -> businesses.getCount() == 1);
        businesses.performItemClick(null, 0, 0);
        assertEquals("1", awaitStarted().getSerializableExtra("data"));
    }

    @Test
    public void categoryIndexSortsByPinyinAndOpensChildren() {
        HomeBusinessChildTypeActivity cars = open("1-轿车");
        cars.findViewById(R.id.home_business_child_rb_index).performClick();
        RecyclerView index = (RecyclerView) cars.findViewById(R.id.home_business_child_type_rv_list);
        // Category 1 in city 1 has five entries, all bound once the adapter reports them.
        await(() -> index.getAdapter().getItemCount() == 5);
        // Ordered by index, which here follows the first letters A, B, D, F and M.
        assertEquals("[奥迪, 本田, 大众, 丰田, MINI]", names(index).toString());
        SideBar sideBar = (SideBar) cars.findViewById(R.id.side_bar);
        for (String letter : new String[]{"B", "Z"}) {
            // Touches the middle of the letter's band: the bar is split evenly among
            // SideBar.LETTERS, so letter k of n sits at (k + 0.5) / n of its height.
            float y = (String.join("", SideBar.LETTERS).indexOf(letter) + 0.5f) / SideBar.LETTERS.length * sideBar.getHeight();
            sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
            // The scroll takes effect on the next layout, so the wait is for the pending layout to
            // clear.
            await(() -> !index.isLayoutRequested());
            // B brings 本田 to the top at position 1; Z, which no name here starts with, is expected
            // to leave the list there.
            assertEquals(1, ((LinearLayoutManager) index.getLayoutManager()).findFirstVisibleItemPosition());
        }

        index.getChildAt(0).findViewById(R.id.item_home_business_child_type_tv_name).performClick();
        assertEquals(HomeBusinessListActivity.class.getName(), awaitStarted().getComponent().getClassName());

        EditText search = (EditText) cars.findViewById(R.id.home_business_child_list_et_search);
        // Search fires through the IME search action. Empty text gives a toast, and text starts
        // the list with that text as the Search extra.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入搜索内容");
        search.setText("奥迪");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = awaitStarted();
        assertEquals("奥迪", list.getStringExtra("Search"));
        ListView businesses = (ListView) Robolectric.buildActivity(HomeBusinessListActivity.class, list).setup().get().findViewById(R.id.list);
        await(() -> businesses.getCount() == 1);
    }

    @Test
    public void aChildWithChildrenOpensTheDrawer() {
        HomeBusinessChildTypeActivity beauty = open("2-汽车美容");
        beauty.findViewById(R.id.home_business_child_rb_index).performClick();
        RecyclerView index = (RecyclerView) beauty.findViewById(R.id.home_business_child_type_rv_list);
        await(() -> index.getChildCount() == 2);
        // Category 2 has two children, 贴膜 and 洗车, and 洗车 has children of its own.
        assertEquals("[贴膜, 洗车]", names(index).toString());
        // Clicking a child with children opens the right drawer instead of starting a list.
        index.getChildAt(1).findViewById(R.id.item_home_business_child_type_tv_name).performClick();
        DrawerLayout drawer = (DrawerLayout) beauty.findViewById(R.id.logo_drawer);
        await(() -> {
            // The drawer moves by scrolling, so computeScroll is called on every poll to advance
            // it until it reports open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        assertEquals(View.GONE, beauty.findViewById(R.id.side_bar).getVisibility());
        ListView children = (ListView) beauty.findViewById(R.id.logo_lv_child);
        assertEquals(2, children.getCount());
        // Drawer item 1 passes its id 212 to the list.
        children.performItemClick(null, 1, 1);
        Intent list = awaitStarted();
        assertEquals(HomeBusinessListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("212", list.getSerializableExtra("data"));
        // A list opened for the parent id 21 is checked on its own and holds one company.
        ListView businesses = (ListView) Robolectric.buildActivity(HomeBusinessListActivity.class, new Intent().putExtra("data", "21")).setup().get().findViewById(R.id.list);
        await(() -> businesses.getCount() == 1);
    }
}
