package com.ixvatro.xzauto.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.bc.base.BaseActivity;

import com.ixvatro.xzauto.R;

public class HomePageSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_search);
        EditText etKey = (EditText) findViewById(R.id.search_et_key);
        findViewById(R.id.search_btn).setOnClickListener(v -> {
            String key = etKey.getText().toString();
            if (TextUtils.isEmpty(key)) {
                showMessage("请输入搜索内容");
            } else {
                startActivity(new Intent(getAty(), HomeBusinessListActivity.class).putExtra("Search", key));
            }
        });
    }
}
