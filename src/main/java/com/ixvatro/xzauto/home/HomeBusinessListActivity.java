package com.ixvatro.xzauto.home;

import android.os.Bundle;
import android.widget.ListView;

import cn.bc.base.APP;
import cn.bc.base.BaseActivity;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.adapter.HomePageBusinessAdapter;
import com.ixvatro.xzauto.model.MLBizInformationData;
import com.ixvatro.xzauto.service.CmService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The current city's businesses of a kind (the intent data), of a car ("Data") or matching a
 * keyword ("Search").
 */
public class HomeBusinessListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        HomePageBusinessAdapter adapter = new HomePageBusinessAdapter(getAty(), R.layout.item_home_business);
        ListView lvList = (ListView) findViewById(R.id.list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((parent, view, position, id) ->
                startAct(getAty(), HomeBusinessDetailActivity.class, ((MLBizInformationData) adapter.getItem(position)).companyId));

        Map<String, String> map = new HashMap<>();
        map.put("cityId", APP.getCityId());
        map.put("keyword", getIntent().getStringExtra("Search"));
        map.put("carId", getIntent().getStringExtra("Data"));
        map.put("majorId", (String) getIntentData());
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZINFORMATION_XZAUTO, map, MLBizInformationData.class, CmService.getInstance());
        message.setResList(true);
        loadData(this, message, (type, obj) -> adapter.setData((List<MLBizInformationData>) obj));
    }
}
