package com.ixvatro.xzauto.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.activity_user_agreement, "field 'mRoot'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_notice_detail, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoot = null;
    target.mWebView = null;

    this.target = null;
  }
}
