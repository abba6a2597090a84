/*
 * Binds CarTypeChildAdapter.Holder's image and name views by id under the given root view. unbind
 * nulls them and is allowed once per binding.
 */
package com.ixvatro.xzauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;

public class CarTypeChildAdapter$Holder_ViewBinding<T extends CarTypeChildAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CarTypeChildAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_car_type_child_iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_car_type_child_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;

    this.target = null;
  }
}
