package com.ixvatro.xzauto.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.bc.base.BaseActivity;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.model.CityData;
import com.ixvatro.xzauto.service.CmService;

import java.util.List;

/**
 * Lists the cities; the picked one returns as "City".
 */
public class HomeSelectCityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ListView lvCity = (ListView) findViewById(R.id.list);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.CITY, CityData.class, CmService.getInstance());
        message.setResList(true);
        loadData(this, message, (type, obj) -> {
            List<CityData> cities = (List<CityData>) obj;
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
            for (CityData city : cities) {
                adapter.add(city.name);
            }
            lvCity.setAdapter(adapter);
            lvCity.setOnItemClickListener((parent, view, position, id) -> {
                setResult(RESULT_OK, new Intent().putExtra("City", cities.get(position)));
                finish();
            });
        });
    }
}
