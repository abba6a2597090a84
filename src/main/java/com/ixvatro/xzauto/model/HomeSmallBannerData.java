/*
 * A content string and a url, both @Expose fields for Gson.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

public class HomeSmallBannerData {
    @Expose
    public String content;
    @Expose
    public String url;
}
