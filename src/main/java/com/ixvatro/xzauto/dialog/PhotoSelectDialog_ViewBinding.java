package com.ixvatro.xzauto.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.xzauto.R;

public class PhotoSelectDialog_ViewBinding<T extends PhotoSelectDialog> implements Unbinder {
  protected T target;

  private View imageView;

  private View takeView;

  private View cancelView;

  @UiThread
  public PhotoSelectDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_select_btn_image, "method 'OnClick'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_select_btn_take, "method 'OnClick'");
    takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_select_btn_cancel, "method 'OnClick'");
    cancelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    imageView.setOnClickListener(null);
    imageView = null;
    takeView.setOnClickListener(null);
    takeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
