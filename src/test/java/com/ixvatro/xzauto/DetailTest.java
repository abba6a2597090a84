/*
 * Tests HomeBusinessDetailActivity, opened with a company id in the data extra and treated as
 * loaded once its title is filled. Company 1, seen by a logged-in user, shows its name, phone,
 * call count, two slides and a picture grid. Its collect, share, dial, detail, more and picture
 * actions are each checked by the intent they start or the toast and selection they leave. Company
 * 4, with no login, has one slide, a phone click that shows no dialog, and a collect the backend
 * refuses.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ixvatro.xzauto.home.HomeBusinessDetailActivity;
import com.ixvatro.xzauto.home.HomeBusinessDetailInfoActivity;
import com.ixvatro.xzauto.home.HomeBusinessDetailWebActivity;
import com.ixvatro.xzauto.interact.ImageBanner;

import java.util.List;

import net.cpacm.library.BannerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class DetailTest extends AppTestBase {

    private static HomeBusinessDetailActivity open(String companyId) {
        HomeBusinessDetailActivity detail = Robolectric.buildActivity(HomeBusinessDetailActivity.class,
                new Intent().putExtra("data", companyId)).setup().get();
        // The title comes from the backend's reply, so a non-empty title marks the load as done.
        await(() -> !text(detail, R.id.home_business_detail_tv_title).isEmpty());
        return detail;
    }

    private static int slides(Activity detail) {
        // Counts slides through the banner's view pager adapter, not through its laid-out
        // children.
        return ((BannerLayout) detail.findViewById(R.id.home_business_detail_banner)).getViewPager().getAdapter().getCount();
    }

    @Test
    public void detailShowsTheCompanyAndActs() throws Exception {
        login("13800000000", "123456");
        HomeBusinessDetailActivity detail = open("1");
        assertEquals("西安大众4S店", text(detail, R.id.home_business_detail_tv_title));
        assertEquals("029-88880001", text(detail, R.id.home_business_detail_tv_phone));
        assertEquals("拨打次数： 3次", text(detail, R.id.home_business_detail_tv_count));
        assertEquals(2, slides(detail));
        GridView pictures = (GridView) detail.findViewById(R.id.home_business_detail_gv_info);
        // The grid shows four pictures, and the more screen below gets all five.
        await(() -> pictures.getCount() == 4);

        // Collect toggles: the first click selects the icon after 操作成功, and the second clears it
        // again.
        click(detail.findViewById(R.id.home_business_detail_iv_collect));
        awaitToast("操作成功");
        assertTrue(detail.findViewById(R.id.home_business_detail_iv_collect).isSelected());
        click(detail.findViewById(R.id.home_business_detail_iv_collect));
        await(() -> !detail.findViewById(R.id.home_business_detail_iv_collect).isSelected());

        click(detail.findViewById(R.id.home_business_detail_iv_share));
        // Share starts a chooser, so the actual share intent is its EXTRA_INTENT, whose text ends
        // with the share page URL.
        Intent share = awaitStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(System.getProperty("xzauto.server") + "lollipop/page?id=share1"));

        click(detail.findViewById(R.id.home_business_detail_tv_phone));
        // Item 1 is the second number. Dialing it starts ACTION_DIAL with that number and raises
        // the call count from 3 to 4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029-88880002", dial.getDataString());
        await(() -> text(detail, R.id.home_business_detail_tv_count).equals("拨打次数： 4次"));

        click(detail.findViewById(R.id.home_business_detail_tv_detail));
        Intent web = awaitStarted();
        assertEquals(HomeBusinessDetailWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("xzauto.server") + "lollipop/page?id=declaration1", web.getSerializableExtra("data"));

        click(detail.findViewById(R.id.home_business_detail_tv_more));
        Intent more = awaitStarted();
        // More passes all five pictures as one serialized list, and the info screen's grid shows
        // all five.
        assertEquals(5, ((List<?>) more.getSerializableExtra("data")).size());
        assertEquals(5, ((GridView) content(Robolectric.buildActivity(HomeBusinessDetailInfoActivity.class, more).setup().get())).getCount());
        // Picture 2 opens ImageBanner at page 2 over the same five images.
        pictures.performItemClick(null, 2, 2);
        ViewPager pages = (ViewPager) content(Robolectric.buildActivity(ImageBanner.class, awaitStarted()).setup().get());
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the root of the activity's own layout.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void noImagesNoPhonesAndARefusedCollect() {
        HomeBusinessDetailActivity detail = open("4");
        // Even with no images the banner holds one slide.
        assertEquals(1, slides(detail));
        click(detail.findViewById(R.id.home_business_detail_tv_phone));
        // A dialog must exist, since isShowing is called on it, but with no phones it must not be
        // showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(detail.findViewById(R.id.home_business_detail_iv_collect));
        awaitToast("操作失败");
        // The refused collect leaves the icon unselected.
        assertFalse(detail.findViewById(R.id.home_business_detail_iv_collect).isSelected());
    }
}
