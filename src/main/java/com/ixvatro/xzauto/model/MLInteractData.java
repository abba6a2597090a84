/*
 * Serializable record with author fields, a creation time, content, an images string, flags kept
 * as strings and a list of nested MLInteractionDetail replies. Both classes implement
 * Serializable, so a record and its detail list serialize together as long as the list object
 * itself is serializable.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class MLInteractData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String kid;
    @Expose
    public String puname;
    @Expose
    public String puheadimg;
    @Expose
    public String userType;
    @Expose
    public String createTime;
    @Expose
    public String content;
    @Expose
    public String images;
    @Expose
    public String isPraise;
    @Expose
    public String isCollection;
    @Expose
    public List<MLInteractionDetail> interactionDetail;

    /**
     * Static nested, so it can be created and deserialized without an enclosing MLInteractData
     * instance.
     */
    public static class MLInteractionDetail implements Serializable {
        @Expose
        public String id;
        @Expose
        public String puname;
        @Expose
        public String replyName;
        @Expose
        public String content;
    }
}
