/*
 * Connects HomePageFragment to its layout: the constructor looks up the city, list and refresh
 * views, stores them in the fragment's fields and sends clicks on the city and search views to
 * OnClick through debouncing listeners. unbind undoes all of this and can succeed only once.
 */
package com.ixvatro.xzauto.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the city view.
     */
    private View view2131493204;

    /**
     * Kept so unbind can remove the click listener from the search view.
     */
    private View view2131493225;

    @UiThread
    public HomePageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.city, "field 'tvCity' and method 'OnClick'");
        target.tvCity = Utils.castView(view, R.id.city, "field 'tvCity'", TextView.class);
        view2131493204 = view;
        // The debouncing listener drops clicks that follow closely on an accepted one, so a quick
        // double tap does not start the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.lvList = Utils.findRequiredViewAsType(source, R.id.home_page_lv_list, "field 'lvList'", ListView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_page_refresh, "field 'mRefresh'", SwipyRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.search, "method 'OnClick'");
        view2131493225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCity = null;
        target.lvList = null;
        target.mRefresh = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        view2131493204.setOnClickListener(null);
        view2131493204 = null;
        view2131493225.setOnClickListener(null);
        view2131493225 = null;

        this.target = null;
    }
}
