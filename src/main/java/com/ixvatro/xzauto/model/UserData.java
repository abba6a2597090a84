/*
 * Gson-exposed account data: user id, phone, password, city id and name, plus interactionPic and
 * majorId strings.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

public class UserData {
    @Expose
    public String userId;
    @Expose
    public String userPhone;
    @Expose
    public String pwd;
    @Expose
    public String cityId;
    @Expose
    public String cityName;
    @Expose
    public String interactionPic;
    @Expose
    public String majorId;
}
