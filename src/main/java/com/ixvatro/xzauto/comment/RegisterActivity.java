package com.ixvatro.xzauto.comment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bc.base.BaseActivity;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.utils.MLAppManager;
import cn.ml.base.utils.ToolsUtil;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.home.HomeSelectCityActivity;
import com.ixvatro.xzauto.model.CityData;
import com.ixvatro.xzauto.model.MLBizKindData;
import com.ixvatro.xzauto.service.CmService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    private static final int SELECT_CITY = 1;

    EditText etPhone;
    EditText etPassword;
    EditText etConfirm;
    EditText etAuto;
    TextView tvArea;
    TextView tvBelong;
    EditText etAddress;
    CheckBox cbAgreement;
    Button btnService;

    private String cityId;
    private String majorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.register_tv_area:
                MLAppManager.startActivity(getAty(), HomeSelectCityActivity.class, null, SELECT_CITY);
                break;
            case R.id.register_tv_belong:
                selectBelong();
                break;
            case R.id.register_btn_service:
                sendCode();
                break;
            case R.id.register_btn_submit:
                register();
                break;
            case R.id.register_tv_agreement:
                startAct(getAty(), UserAgreementActivity.class);
                break;
        }
    }

    private void selectBelong() {
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZKIND, MLBizKindData.class, CmService.getInstance());
        loadData(this, message, (type, obj) -> {
            List<MLBizKindData.MaiJor> kinds = ((MLBizKindData) obj).major;
            String[] names = new String[kinds.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = kinds.get(i).name;
            }
            new AlertDialog.Builder(this).setTitle("所属行业").setItems(names, (dialog, which) -> {
                majorId = kinds.get(which).id;
                tvBelong.setText(names[which]);
            }).show();
        });
    }

    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (ToolsUtil.checkNull(getAty(), phone, "请输入手机号")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.SEND_CODE, map, String.class, CmService.getInstance());
        loadData(this, message, (type, obj) -> showMessage("验证码已发送"));
    }

    private void register() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        String confirm = etConfirm.getText().toString();
        String code = etAuto.getText().toString();
        String address = etAddress.getText().toString();
        if (ToolsUtil.checkNull(getAty(), phone, "请输入手机号")
                || ToolsUtil.checkNull(getAty(), password, "请输入密码")
                || ToolsUtil.checkNull(getAty(), confirm, "请输入确认密码")
                || ToolsUtil.checkNull(getAty(), code, "请输入验证码")
                || ToolsUtil.checkNull(getAty(), cityId, "请选择地区")
                || ToolsUtil.checkNull(getAty(), majorId, "请选择所属行业")
                || ToolsUtil.checkNull(getAty(), address, "请输入详细地址")) {
            return;
        }
        if (password.length() < 6) {
            showMessage("密码不能小于6位");
            return;
        }
        if (!TextUtils.equals(password, confirm)) {
            showMessage("两次密码输入不一致");
            return;
        }
        if (!cbAgreement.isChecked()) {
            showMessage("请阅读并同意用户协议");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        map.put("userPwd", password);
        map.put("code", code);
        map.put("cityId", cityId);
        map.put("majorId", majorId);
        map.put("address", address);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.REGISTER, map, String.class, CmService.getInstance());
        loadData(this, "注册中...", message, (type, obj) -> {
            showMessage("注册成功");
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_CITY && resultCode == RESULT_OK && data != null) {
            CityData cityData = (CityData) data.getSerializableExtra("City");
            cityId = cityData.id;
            tvArea.setText(cityData.name);
        }
    }
}
