/*
 * Binds CarTypeAdapter.Holder's two view fields by looking them up by id under the given root
 * view. unbind clears them again and can run only once per binding.
 */
package com.ixvatro.xzauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;

public class CarTypeAdapter$Holder_ViewBinding<T extends CarTypeAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CarTypeAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.item_car_type_tv_index, "field 'tvIndex'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.item_car_type_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIndex = null;
    target.rvList = null;

    this.target = null;
  }
}
