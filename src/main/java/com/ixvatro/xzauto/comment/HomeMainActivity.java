package com.ixvatro.xzauto.comment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.bc.base.BaseActivity;

import com.ixvatro.xzauto.home.HomePageFragment;
import com.ixvatro.xzauto.interact.InteractCollectActivity;
import com.ixvatro.xzauto.me.MeSettingPasswordActivity;

/**
 * Hosts the home page; its menu leads to the password and interaction screens.
 */
public class HomeMainActivity extends BaseActivity {

    private static final int PASSWORD = 1;
    private static final int MY_POSTS = 2;
    private static final int MY_COLLECTS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, PASSWORD, 0, "修改密码");
        menu.add(0, MY_POSTS, 0, "我的发表");
        menu.add(0, MY_COLLECTS, 0, "我的收藏");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case PASSWORD:
                startAct(getAty(), MeSettingPasswordActivity.class);
                return true;
            case MY_POSTS:
                startAct(getAty(), InteractCollectActivity.class, "发表");
                return true;
            case MY_COLLECTS:
                startAct(getAty(), InteractCollectActivity.class);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
