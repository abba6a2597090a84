/*
 * BaseHttpService subclass with a lazily made shared object: getInstance fills INSTANCE on the
 * first call that finds it null and returns that field.
 */
package com.ixvatro.xzauto.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;

public class MLSettingService extends BaseHttpService implements IWebService {

    public static MLSettingService INSTANCE;

    public static MLSettingService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MLSettingService();
        }

        return INSTANCE;
    }
}
