/*
 * Connects a MeSettingPasswordActivity to its inflated views. The constructor looks up the three
 * password fields and the confirm button by ID inside source and stores the fields on target.
 * unbind undoes that work, and it may run only once.
 */
package com.ixvatro.xzauto.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;

public class MeSettingPasswordActivity_ViewBinding<T extends MeSettingPasswordActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  @UiThread
  public MeSettingPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etNew = Utils.findRequiredViewAsType(source, R.id.me_setting_password_et_new, "field 'etNew'", EditText.class);
    target.etOld = Utils.findRequiredViewAsType(source, R.id.me_setting_password_et_old, "field 'etOld'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.me_setting_password_et_confirm, "field 'etConfirm'", EditText.class);
    View view;
    // The button is kept in confirmView so that unbind can remove its listener later. Taps pass
    // through a debouncing listener to target.confirm().
    view = Utils.findRequiredView(source, R.id.me_setting_password_btn_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNew = null;
    target.etOld = null;
    target.etConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
