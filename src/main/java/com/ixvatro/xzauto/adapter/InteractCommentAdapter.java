package com.ixvatro.xzauto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ml.base.MLAdapterBase;

import com.ixvatro.xzauto.model.MLInteractData;

/**
 * 互动评论; a tapped comment is replied to.
 */
public class InteractCommentAdapter extends MLAdapterBase<MLInteractData.MLInteractionDetail> {

    private InteractCommentListener listener;

    public InteractCommentAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, MLInteractData.MLInteractionDetail itemData, int position) {
        String name = TextUtils.isEmpty(itemData.replyName) ? itemData.puname : itemData.puname + " 回复 " + itemData.replyName;
        ((TextView) view).setText(name + "：" + itemData.content);
        view.setOnClickListener(v -> listener.reply(itemData, position));
    }

    public void setInteractCommentListener(InteractCommentListener listener) {
        this.listener = listener;
    }

    public interface InteractCommentListener {
        void reply(MLInteractData.MLInteractionDetail interactDetail, int position);
    }
}
