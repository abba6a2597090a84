package com.ixvatro.xzauto.home;

import android.os.Bundle;
import android.widget.GridView;

import cn.bc.base.BaseActivity;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.adapter.HomeBusinessDetailInfoAdapter;
import com.ixvatro.xzauto.interact.ImageBanner;
import com.ixvatro.xzauto.model.MLBizPictureData;
import com.ixvatro.xzauto.model.PassData;

import java.util.List;

/**
 * All of a company's pictures (the intent data); a picture opens the image viewer.
 */
public class HomeBusinessDetailInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeBusinessDetailInfoAdapter adapter = new HomeBusinessDetailInfoAdapter(getAty(), R.layout.item_home_business_detail_info, false);
        adapter.setData((List<MLBizPictureData>) getIntentData());
        GridView gvInfo = new GridView(this);
        gvInfo.setNumColumns(3);
        gvInfo.setAdapter(adapter);
        gvInfo.setOnItemClickListener((parent, view, position, id) ->
                startAct(getAty(), ImageBanner.class, new PassData(position, adapter.getImageList())));
        setContentView(gvInfo);
    }
}
