/*
 * Looks up the four views of the business category screen by id in the source view, casts them and
 * stores them in the target activity's fields; unbind sets those fields back to null. A lookup
 * throws if the id is missing or the view has another type. unbind works once, and a second call
 * throws.
 */
package com.ixvatro.xzauto.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;

public class HomeBusinessChildTypeActivity_ViewBinding<T extends HomeBusinessChildTypeActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public HomeBusinessChildTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field names in these strings are used only in error messages.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.home_business_child_group, "field 'mGroup'", RadioGroup.class);
    target.rbType = Utils.findRequiredViewAsType(source, R.id.home_business_child_rb_type, "field 'rbType'", RadioButton.class);
    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.home_business_child_rb_index, "field 'rbIndex'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_business_child_list_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroup = null;
    target.rbType = null;
    target.rbIndex = null;
    target.mViewPager = null;

    // Clearing the reference means this binding object no longer keeps the activity reachable if
    // the binding is still held.
    this.target = null;
  }
}
