/*
 * Handles push broadcasts from the JPush SDK by branching on the intent action. Most actions are
 * only logged. A tapped notification is the only case that acts: its extra JSON is parsed for a
 * "data" string, and then one of two activities is opened depending on the notification title.
 */
package com.ixvatro.xzauto.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.ml.base.utils.MLStrUtil;

import com.ixvatro.xzauto.interact.InteractCollectActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户点击打开了通知");
            // Despite its name, this holds the notification title; the routing check further down
            // compares against it.
            String extra = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_CONTENT_TITLE);
            // printData yields EXTRA_EXTRA, or "" when it is absent or unparsable.
            String cn_jpush_android_extra = printData(bundle);
            String data = "";
            try {
                // new JSONObject("") throws JSONException, so an empty extra lands in the catch
                // and data stays "".
                if (MLStrUtil.isEmpty(cn_jpush_android_extra)) {
                    cn_jpush_android_extra = "";
                }
                JSONObject json = new JSONObject(cn_jpush_android_extra);
                // The keys are read in order, so a failure stops at the first missing one; for
                // {"data":"x"} the data is already set to "x" before "type" throws. The type, link
                // and msgid values are only checked to be present and are then discarded.
                data = json.getString("data");
                json.getString("type");
                JSONObject jsonData = new JSONObject(data);
                jsonData.getString("link");
                jsonData.getString("msgid");

            } catch (JSONException ignored) {
            }
            // A title equal to this text opens InteractCollectActivity with a fixed extra. Any
            // other title sends the parsed data, possibly "", to JPushMessageActivity.
            if (TextUtils.equals("互动提醒", extra)) {
                Intent i = new Intent(context, InteractCollectActivity.class);
                i.putExtra("data", "发表");
                // NEW_TASK is required because the context given to a receiver is not an Activity.
                i.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                Intent i = new Intent(context, JPushMessageActivity.class);
                i.putExtra("data", data);
                i.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Parsing and calling toString returns the extra as compact JSON. Text that does not parse is
     * logged and comes back as "".
     */
    private String printData(Bundle bundle) {
        String data = "";
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
            try {
                JSONObject json = new JSONObject(
                        bundle.getString(JPushInterface.EXTRA_EXTRA));
                data = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
