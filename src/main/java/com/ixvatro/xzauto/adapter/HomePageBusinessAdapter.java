/*
 * Fills each company row with its image, name and address.
 */
package com.ixvatro.xzauto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.model.MLBizInformationData;

/**
 * 企业列表
 */
public class HomePageBusinessAdapter extends MLAdapterBase<MLBizInformationData> {

    public HomePageBusinessAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, MLBizInformationData itemData, int position) {
        // Every row layout must contain these three ids, or findViewById returns null.
        ImageLoader.loadImage(mContext, itemData.image, (ImageView) view.findViewById(R.id.item_home_business_iv_image));
        ((TextView) view.findViewById(R.id.item_home_business_tv_name)).setText(itemData.companyName);
        ((TextView) view.findViewById(R.id.item_home_business_tv_address)).setText(itemData.companyAddress);
    }
}
