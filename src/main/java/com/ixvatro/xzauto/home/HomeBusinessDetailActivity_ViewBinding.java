/*
 * Connects HomeBusinessDetailActivity's annotated fields to views found under a root view, routes
 * clicks on five views to its OnClick method, and undoes all of this in unbind. The constructor
 * finds each required view by id and casts it to the field's type. For each click target it also
 * keeps the view in a private field so that its listener can be removed later. Each listener
 * passes the clicked view to target.OnClick, which switches on the view id. unbind clears fields,
 * listeners and target, and a second call throws.
 */
package com.ixvatro.xzauto.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ml.base.widget.sample.MLScrollGridView;

import com.ixvatro.xzauto.R;

import net.cpacm.library.BannerLayout;
import net.cpacm.library.indicator.ViewpagerIndicator.CirclePageIndicator;

public class HomeBusinessDetailActivity_ViewBinding<T extends HomeBusinessDetailActivity> implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind; null means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * These five fields hold the views that received listeners, since the share, detail and more
     * views have no field in the activity and would otherwise be unreachable from unbind.
     */
    private View view2131493034;
    private View view2131493025;
    private View view2131493026;
    private View view2131493038;
    private View view2131493039;

    @UiThread
    public HomeBusinessDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // the wrong type; the quoted field description goes into that message.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_business_detail_banner, "field 'mBanner'", BannerLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mIndicator'", CirclePageIndicator.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_business_detail_tv_title, "field 'tvTitle'", TextView.class);
        target.rbStar = Utils.findRequiredViewAsType(source, R.id.home_business_detail_rb_star, "field 'rbStar'", RatingBar.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.home_business_detail_tv_grade, "field 'tvGrade'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.home_business_detail_tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.home_business_detail_tv_address, "field 'tvAddress'", TextView.class);
        // tvPhone is both a bound field and a click target, so the view is found once, cast for
        // the field, and the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.home_business_detail_tv_phone, "field 'tvPhone' and method 'OnClick'");
        target.tvPhone = Utils.castView(view, R.id.home_business_detail_tv_phone, "field 'tvPhone'", TextView.class);
        view2131493034 = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable runs on the
        // main thread, so a quick double tap calls OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.home_business_detail_tv_count, "field 'tvCount'", TextView.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.home_business_detail_tv_main, "field 'tvMain'", TextView.class);
        target.tvSideline = Utils.findRequiredViewAsType(source, R.id.home_business_detail_tv_sideline, "field 'tvSideline'", TextView.class);
        target.gvInfo = Utils.findRequiredViewAsType(source, R.id.home_business_detail_gv_info, "field 'gvInfo'", MLScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.home_business_detail_iv_collect, "field 'ivCollect' and method 'OnClick'");
        target.ivCollect = Utils.castView(view, R.id.home_business_detail_iv_collect, "field 'ivCollect'", ImageButton.class);
        view2131493025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The share, detail and more views are looked up only for their listeners and assigned to
        // no activity field.
        view = Utils.findRequiredView(source, R.id.home_business_detail_iv_share, "method 'OnClick'");
        view2131493026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_business_detail_tv_detail, "method 'OnClick'");
        view2131493038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_business_detail_tv_more, "method 'OnClick'");
        view2131493039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        T target = this.target;
        // Guards against a second unbind, which would otherwise hit the listener fields after they
        // have been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBanner = null;
        target.mIndicator = null;
        target.tvTitle = null;
        target.rbStar = null;
        target.tvGrade = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvCount = null;
        target.tvMain = null;
        target.tvSideline = null;
        target.gvInfo = null;
        target.ivCollect = null;

        // Removing the listeners drops the references each anonymous listener holds to target
        // through the views.
        view2131493034.setOnClickListener(null);
        view2131493034 = null;
        view2131493025.setOnClickListener(null);
        view2131493025 = null;
        view2131493026.setOnClickListener(null);
        view2131493026 = null;
        view2131493038.setOnClickListener(null);
        view2131493038 = null;
        view2131493039.setOnClickListener(null);
        view2131493039 = null;

        // Cleared last so that any later unbind call fails at the guard above.
        this.target = null;
    }
}
