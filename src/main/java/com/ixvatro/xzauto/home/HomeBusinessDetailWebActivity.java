package com.ixvatro.xzauto.home;

import com.ixvatro.xzauto.comment.UserAgreementActivity;

/**
 * Shows the web page whose address is the intent data.
 */
public class HomeBusinessDetailWebActivity extends UserAgreementActivity {

    @Override
    protected String url() {
        return (String) getIntentData();
    }
}
