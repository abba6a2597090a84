/*
 * Data holder whose major field is a list of MaiJor entries, each carrying id, name and image
 * strings exposed to Gson.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MLBizKindData {
    @Expose
    public List<MaiJor> major;

    public class MaiJor {
        @Expose
        public String id;
        @Expose
        public String name;
        @Expose
        public String image;
    }
}
