package com.ixvatro.xzauto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

/**
 * 互动图片
 */
public class InteractGvImageAdapter extends MLAdapterBase<String> {

    public InteractGvImageAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, String itemData, int position) {
        ImageLoader.loadImage(mContext, itemData, (ImageView) view);
    }
}
