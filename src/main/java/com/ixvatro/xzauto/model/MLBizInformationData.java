/*
 * Plain data holder of five String fields, each marked @Expose so that a Gson requiring the
 * annotation reads and writes it.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

public class MLBizInformationData {
    @Expose
    public String companyId;
    @Expose
    public String companyName;
    @Expose
    public String companyAddress;
    @Expose
    public String image;
    @Expose
    public String marjorName;
}
