package com.ixvatro.xzauto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ml.base.MLAdapterBase;

import com.ixvatro.xzauto.model.MLBizKindListData;

/**
 * 子分类
 */
public class MLBizChildAdapter extends MLAdapterBase<MLBizKindListData.Major> {

    public MLBizChildAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, MLBizKindListData.Major itemData, int position) {
        ((TextView) view).setText(itemData.name);
    }
}
