/*
 * Data holder of four Gson-exposed strings: type, companyId, contentPath and image.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

public class MLBizSliderData {
    @Expose
    public String type;
    @Expose
    public String companyId;
    @Expose
    public String contentPath;
    @Expose
    public String image;
}
