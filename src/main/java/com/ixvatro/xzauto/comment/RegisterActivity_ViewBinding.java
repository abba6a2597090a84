/*
 * Binds the registration screen's views into fields of the target activity and sends clicks from
 * five views to its single Onclick method, then undoes all of that in unbind. The constructor
 * looks each view up by id in the source view and casts it where the target keeps a field. A
 * required lookup throws if the id is missing. Each clickable view is also kept in a field of its
 * own so unbind can clear its listener. unbind works only once, because it nulls target and a
 * second call throws.
 */
package com.ixvatro.xzauto.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity the views are written into; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * view2131493191 and the view fields below hold the clickable views only so unbind can remove
   * their listeners.
   */
  private View view2131493191;

  private View view2131493190;

  private View view2131493196;

  private View view2131493195;

  private View view2131493194;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These edit views are only stored in the target; they get no click handling.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'etPassword'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.register_et_confirm, "field 'etConfirm'", EditText.class);
    target.etAuto = Utils.findRequiredViewAsType(source, R.id.register_et_auto, "field 'etAuto'", EditText.class);
    // The description string only appears in the error if the view is missing or of the wrong
    // type; this view is stored as tvArea and also wired to Onclick.
    view = Utils.findRequiredView(source, R.id.register_tv_area, "field 'tvArea' and method 'Onclick'");
    target.tvArea = Utils.castView(view, R.id.register_tv_area, "field 'tvArea'", TextView.class);
    view2131493191 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick; every handler
    // here passes the clicked view to the same Onclick, which must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_belong, "field 'tvBelong' and method 'Onclick'");
    target.tvBelong = Utils.castView(view, R.id.register_tv_belong, "field 'tvBelong'", TextView.class);
    view2131493190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.register_et_address, "field 'etAddress'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.register_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_btn_service, "field 'btnService' and method 'Onclick'");
    target.btnService = Utils.castView(view, R.id.register_btn_service, "field 'btnService'", Button.class);
    view2131493196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The submit button and the agreement text get a click binding but no field in the target.
    view = Utils.findRequiredView(source, R.id.register_btn_submit, "method 'Onclick'");
    view2131493195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_agreement, "method 'Onclick'");
    view2131493194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.etAuto = null;
    target.tvArea = null;
    target.tvBelong = null;
    target.etAddress = null;
    target.cbAgreement = null;
    target.btnService = null;

    // Removing the listeners matters because each anonymous listener holds target, so a view that
    // lives on would otherwise keep the activity reachable.
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
    view2131493190.setOnClickListener(null);
    view2131493190 = null;
    view2131493196.setOnClickListener(null);
    view2131493196 = null;
    view2131493195.setOnClickListener(null);
    view2131493195 = null;
    view2131493194.setOnClickListener(null);
    view2131493194 = null;

    // Nulling target last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
