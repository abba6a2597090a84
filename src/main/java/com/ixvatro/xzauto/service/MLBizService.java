/*
 * BaseHttpService subclass reached through getInstance, which lazily creates INSTANCE when it is
 * null and otherwise hands back the existing object.
 */
package com.ixvatro.xzauto.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;

public class MLBizService extends BaseHttpService implements IWebService {

    public static MLBizService INSTANCE;

    public static MLBizService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MLBizService();
        }

        return INSTANCE;
    }
}
