package com.ixvatro.xzauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollGridView;

import com.ixvatro.xzauto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InteractAdapter_ViewBinding<T extends InteractAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public InteractAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.item_interact_iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_interact_tv_name, "field 'tvName'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.item_interact_tv_created, "field 'tvCreated'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_interact_tv_content, "field 'tvContent'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.item_interact_gv_image, "field 'gvImage'", MLScrollGridView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.item_interact_tv_praise, "field 'tvPraise'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.item_interact_tv_collect, "field 'tvCollect'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.item_interact_tv_report, "field 'tvReport'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.item_interact_tv_comment, "field 'tvComment'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.item_interact_lv_comment, "field 'lvComment'", MLNoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvCreated = null;
    target.tvContent = null;
    target.gvImage = null;
    target.tvPraise = null;
    target.tvCollect = null;
    target.tvReport = null;
    target.tvComment = null;
    target.lvComment = null;

    this.target = null;
  }
}
