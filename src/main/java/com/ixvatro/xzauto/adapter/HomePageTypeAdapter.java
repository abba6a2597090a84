/*
 * Fills each home category cell with its icon and name.
 */
package com.ixvatro.xzauto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.model.MLBizKindData;

/**
 * 首页分类
 */
public class HomePageTypeAdapter extends MLAdapterBase<MLBizKindData.MaiJor> {

    public HomePageTypeAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, MLBizKindData.MaiJor itemData, int position) {
        // The cell layout must contain both ids, or findViewById returns null.
        ImageLoader.loadImage(mContext, itemData.image, (ImageView) view.findViewById(R.id.item_home_type_iv_image));
        ((TextView) view.findViewById(R.id.item_home_type_tv_name)).setText(itemData.name);
    }
}
