/*
 * A company's details as plain @Expose fields for Gson: isCollection and phoneCount are held as
 * strings, starNum as an int, and servicePhone as a list of strings.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MLBizDetailData {
    @Expose
    public String companyName;
    @Expose
    public String companyAddress;
    @Expose
    public String companyImages;
    @Expose
    public List<String> servicePhone;
    @Expose
    public int starNum;
    @Expose
    public String phoneCount;
    @Expose
    public String marjorName;
    @Expose
    public String sideline;
    @Expose
    public String isCollection;
    @Expose
    public String linkman;
    @Expose
    public String shareUrl;
    @Expose
    public String declaration;
}
