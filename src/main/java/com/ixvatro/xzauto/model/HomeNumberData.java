/*
 * Gson model that holds two counts from the server, visitNum and phoneNum.
 */
package com.ixvatro.xzauto.model;

import com.google.gson.annotations.Expose;

public class HomeNumberData {

    @Expose
    public int visitNum;
    @Expose
    public int phoneNum;
}
