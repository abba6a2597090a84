/*
 * Shows a web page in a WebView inside a linear layout and releases the WebView along with the
 * screen. The address comes from url(), which subclasses can override to load a different page.
 * onPause pauses the WebView, and onDestroy detaches and destroys it.
 */
package com.ixvatro.xzauto.comment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseActivity;

import com.ixvatro.xzauto.R;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.activity_user_agreement)
    LinearLayout mRoot;
    @BindView(R.id.wv_notice_detail)
    WebView mWebView;

    /**
     * The default address, which url() passes through APP.url before it is loaded.
     */
    private String url = "http://203.0.113.10:8080/lollipop/htmlparams/getHtmlParamsByCode?code=Code_RegistrationAgreement";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);

        mWebView.loadUrl(url());
        // With a plain WebViewClient set, clicked links load inside this WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    /**
     * The page to show; the web pages that extend this screen name their own.
     */
    protected String url() {
        return APP.url(url);
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null && mRoot != null) {
            // The WebView is removed from its parent and cleared of child views before destroy, so
            // it is no longer attached when destroyed.
            mRoot.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
