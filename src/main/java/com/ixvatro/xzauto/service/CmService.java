/*
 * HTTP service built on BaseHttpService. getInstance returns whatever INSTANCE holds and creates a
 * new CmService first only when that field is null.
 */
package com.ixvatro.xzauto.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;

public class CmService extends BaseHttpService implements IWebService {

    public static CmService INSTANCE;

    public static CmService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CmService();
        }

        return INSTANCE;
    }
}
