/*
 * A city's id and name, both fields marked @Expose for Gson.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CityData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String name;
}
