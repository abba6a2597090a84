/*
 * Links the five views in the fragment's layout to the matching fields of a TypeIndexFragment when
 * ButterKnife.bind is called, and unbind later clears them. The constructor must run before those
 * fields are used.
 */
package com.ixvatro.xzauto.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bc.widget.SideBar;

import com.ixvatro.xzauto.R;

public class TypeIndexFragment_ViewBinding<T extends TypeIndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TypeIndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must contain all five ids.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.home_business_child_type_rv_list, "field 'rvType'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.logo_drawer, "field 'mDrawer'", DrawerLayout.class);
    target.lvLogoChild = Utils.findRequiredViewAsType(source, R.id.logo_lv_child, "field 'lvLogoChild'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.home_business_child_list_et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvType = null;
    target.mSideBar = null;
    target.mDrawer = null;
    target.lvLogoChild = null;
    target.etSearch = null;

    // Dropping the reference keeps the binding from holding the fragment after unbinding.
    this.target = null;
  }
}
