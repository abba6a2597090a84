/*
 * Gson model for a car-type listing: carTypes holds categories, and each category holds its own
 * carList of entries. Every field is marked with @Expose.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CarTypeData {
    @Expose
    public List<Types> carTypes;

    /**
     * One category; the cars that belong to it are in carList.
     */
    public class Types {
        @Expose
        public int id;
        @Expose
        public int type_id;
        @Expose
        public String name;
        @Expose
        public String created;
        @Expose
        public int list_order;
        @Expose
        public int status;
        @Expose
        public List<CarList> carList;
    }

    /**
     * One car entry; list_order is a String here, while Types holds it as an int.
     */
    public class CarList {
        @Expose
        public int id;
        @Expose
        public int type_id;
        @Expose
        public String type_name;
        @Expose
        public String name;
        @Expose
        public String initial;
        @Expose
        public String list_order;
        @Expose
        public int status;
        @Expose
        public int typeId;
        @Expose
        public int super_id;
        @Expose
        public String image;
        @Expose
        public int is_logistics;
    }
}
