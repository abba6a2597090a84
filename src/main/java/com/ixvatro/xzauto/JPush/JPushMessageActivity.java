package com.ixvatro.xzauto.JPush;

import com.ixvatro.xzauto.comment.UserAgreementActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the link of a pushed message; the intent data is the message's JSON.
 */
public class JPushMessageActivity extends UserAgreementActivity {

    @Override
    protected String url() {
        try {
            return new JSONObject((String) getIntentData()).getString("link");
        } catch (JSONException e) {
            return "about:blank";
        }
    }
}
