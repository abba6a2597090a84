/*
 * Data holder for a list of Major entries that Gson fills with id, name and image. Each entry also
 * has an index that Gson does not handle, and the entries sort by that index.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MLBizKindListData {
    @Expose
    public List<Major> major;

    /**
     * A category; index is the letter the index list files it under, and orders it.
     */
    public class Major implements Comparable<Major> {
        @Expose
        public String id;
        @Expose
        public String name;
        @Expose
        public String image;

        public String index;

        public Major(String id, String name, String image, String index) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.index = index;
        }

        @Override
        public int compareTo(Major other) {
            // Case is ignored, so "b" sorts after "A" and "a" ties with "A"; a null index on
            // either side throws NullPointerException.
            return index.compareToIgnoreCase(other.index);
        }
    }
}
