package com.ixvatro.xzauto.comment;

import android.os.Bundle;
import android.widget.EditText;

import cn.bc.base.BaseActivity;
import cn.ml.base.utils.ToolsUtil;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.model.UserData;

public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.login_et_phone);
        etPassword = (EditText) findViewById(R.id.login_et_password);
        findViewById(R.id.login_btn_submit).setOnClickListener(v -> login());
        findViewById(R.id.login_tv_register).setOnClickListener(v -> startAct(getAty(), RegisterActivity.class));
    }

    private void login() {
        UserData userData = new UserData();
        userData.userPhone = etPhone.getText().toString();
        if (ToolsUtil.checkNull(getAty(), userData.userPhone, "请输入手机号")) {
            return;
        }
        userData.pwd = etPassword.getText().toString();
        if (ToolsUtil.checkNull(getAty(), userData.pwd, "请输入密码")) {
            return;
        }
        loadData(this, "登录中...", SplashActivity.loginMessage(getAty(), userData), (type, obj) -> {
            SplashActivity.saveLogin(getAty(), (UserData) obj, userData);
            startAct(getAty(), HomeMainActivity.class);
            finish();
        });
    }
}
