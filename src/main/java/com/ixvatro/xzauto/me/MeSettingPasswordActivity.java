/*
 * Screen for changing the signed-in user's password. Tapping confirm validates the three fields in
 * order and stops at the first failure, so only one message shows per tap. It then sends the old,
 * new and confirmation values with the cached user ID. On a "true" reply it shows a centered
 * custom toast, opens the login screen and makes the app-exit call.
 */
package com.ixvatro.xzauto.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseActivity;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.MLAppManager;
import cn.ml.base.utils.MLStrUtil;
import cn.ml.base.utils.ToolsUtil;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.comment.LoginActivity;
import com.ixvatro.xzauto.service.MLSettingService;

import java.util.HashMap;
import java.util.Map;

public class MeSettingPasswordActivity extends BaseActivity {
    @BindView(R.id.me_setting_password_et_new)
    EditText etNew;
    @BindView(R.id.me_setting_password_et_old)
    EditText etOld;
    @BindView(R.id.me_setting_password_et_confirm)
    EditText etConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_password);
        // Binding must come after setContentView, because the fields are looked up in the layout
        // set there.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.me_setting_password_btn_confirm)
    void confirm() {
        String old = etOld.getText().toString();
        // When checkNull returns true the method ends, so an empty old field is reported before
        // the new field is checked.
        if (ToolsUtil.checkNull(getAty(), old, "请输入旧密码")) {
            return;
        }
        String newPsw = etNew.getText().toString();
        if (ToolsUtil.checkNull(getAty(), newPsw, "请输入新密码")) {
            return;
        }
        String confirm = etConfirm.getText().toString();
        if (ToolsUtil.checkNull(getAty(), confirm, "请输入确认密码")) {
            return;
        }
        // Length is checked before equality: a new password "abc12" (5 characters) is rejected
        // here even if the confirmation matches it.
        if (newPsw.length() < 6) {
            showMessage("密码不能小于6位");
            return;
        }
        if (!TextUtils.equals(newPsw, confirm)) {
            showMessage("两次密码输入不一致");
            return;
        }
        // At this point newPsw and confirm are equal, so the request carries the same value twice.
        modifyPassword(old, newPsw, confirm);
    }

    private void modifyPassword(String old, String newPsw, String confirm) {
        Map<String, String> map = new HashMap<>();
        map.put("id", MLAppDiskCache.getUser().userId);
        map.put("beforePwd", old);
        map.put("newPwd", newPsw);
        map.put("surePwd", confirm);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.PASSWORDMANAGE, map, String.class, MLSettingService.getInstance());
        // The request runs through loadData with a progress text, and the reply is handed to
        // onPasswordModified.
        loadData(this, "修改中...", message, this::onPasswordModified);
    }

    final void onPasswordModified(MLHttpType.RequestType type, Object response) {
        String status = (String) response;
        // Any reply other than the string "true" leaves the user on this screen with no further
        // message.
        if (MLStrUtil.compare(status, "true")) {
            showSuccessToast();
            // The login screen is started before the app-exit call is made.
            startAct(getAty(), LoginActivity.class);
            MLAppManager.getAppManager().AppExit(getAty());
        }
    }

    private void showSuccessToast() {
        Toast toast = new Toast(getAty());
        View view = getLayoutInflater().inflate(R.layout.me_setting_password_success_view, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


}
