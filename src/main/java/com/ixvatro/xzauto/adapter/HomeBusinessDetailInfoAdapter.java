/*
 * A picture grid that may show only the first four pictures while still handing all loaded picture
 * addresses to an image viewer.
 */
package com.ixvatro.xzauto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.ixvatro.xzauto.model.MLBizPictureData;

import java.util.List;

/**
 * 企业图册; a short grid shows the first four pictures.
 */
public class HomeBusinessDetailInfoAdapter extends MLAdapterBase<MLBizPictureData> {

    private static final int SHORT_COUNT = 4;

    private final boolean isShort;

    public HomeBusinessDetailInfoAdapter(Context context, int viewXml, boolean isShort) {
        super(context, viewXml);
        this.isShort = isShort;
    }

    @Override
    public int getCount() {
        // With 7 pictures the short grid shows 4; with 3 it shows 3.
        return isShort ? Math.min(SHORT_COUNT, super.getCount()) : super.getCount();
    }

    @Override
    protected void setItemData(View view, MLBizPictureData itemData, int position) {
        // The row layout's root view must itself be the ImageView.
        ImageLoader.loadImage(mContext, itemData.picture, (ImageView) view);
    }

    /**
     * Every loaded picture's address, for the image viewer.
     */
    public String[] getImageList() {
        // Reads the full list rather than getCount, so even the short grid passes every picture to
        // the viewer.
        List<MLBizPictureData> list = getList();
        String[] images = new String[list.size()];
        for (int i = 0; i < images.length; i++) {
            images[i] = list.get(i).picture;
        }
        return images;
    }
}
