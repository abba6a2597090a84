/*
 * Shows a chooser of a company's phone numbers and reports the picked one to the backend as a
 * BIZPHONE request. After that request succeeds it opens the dialer with the number and posts an
 * EventBus event.
 */
package cn.bc.utils;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import cn.bc.base.BaseActivity;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.ixvatro.xzauto.service.CmService;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PhoneUtils {

    /**
     * Lets the user pick one of the company's numbers, records the call on the server, dials it
     * and posts "Call".
     */
    public static void phone(BaseActivity aty, String companyId, String[] phones) {
        new AlertDialog.Builder(aty).setTitle("拨打电话").setItems(phones, (dialog, which) -> {
            Map<String, String> map = new HashMap<>();
            map.put("companyId", companyId);
            map.put("phone", phones[which]);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZPHONE, map, String.class, CmService.getInstance());
            // The dialer opens only after BIZPHONE succeeds; on failure loadData toasts the error
            // and nothing is dialed.
            aty.loadData(aty, message, (type, obj) -> {
                aty.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which])));
                // Posted as a plain String, so subscribers must take String events and match
                // "Call".
                EventBus.getDefault().post("Call");
            });
        }).show();
    }
}
