/*
 * Stand-in for the cpacm banner library, which is not served here: a ViewPager of slides that
 * moves to the next slide every few seconds, with an optional page indicator.
 */
package net.cpacm.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.cpacm.library.indicator.ViewpagerIndicator.CirclePageIndicator;
import net.cpacm.library.slider.ImageSliderView;

import java.util.ArrayList;
import java.util.List;

public class BannerLayout extends FrameLayout {

    private static final long INTERVAL = 4000;

    private final List<ImageSliderView> sliders = new ArrayList<>();
    private final ViewPager pager;
    private CirclePageIndicator indicator;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!sliders.isEmpty()) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sliders.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = sliders.get(position).getView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        postDelayed(cycle, INTERVAL);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setViewPagerIndicator(CirclePageIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewPager(pager);
    }

    public void addSlider(ImageSliderView slider) {
        sliders.add(slider);
        changed();
    }

    public void removeAllSlider() {
        sliders.clear();
        changed();
    }

    private void changed() {
        pager.getAdapter().notifyDataSetChanged();
        if (indicator != null) {
            indicator.invalidate();
        }
    }

    public void onDestroy() {
        removeCallbacks(cycle);
    }
}
