/*
 * Carries one request: its type, form params, service-only values, the expected result class and
 * the service that runs it. BaseActivity.loadData calls getService().httpPost with it.
 * BaseHttpService reads the params, the type's path, resClass and the resList flag from it.
 */
package cn.bc.http;

import java.util.HashMap;
import java.util.Map;

public class MLHttpRequestMessage {
    private final MLHttpType.RequestType httpType;
    private final Map<String, Object> stringParams = new HashMap<>();
    private final Map<String, Object> otherParams = new HashMap<>();
    private final Class<?> resClass;
    private final IWebService service;
    /**
     * False by default; set it before loadData to get a List of resClass back instead of one
     * object.
     */
    private boolean resList;

    public MLHttpRequestMessage(MLHttpType.RequestType httpType, Map<String, String> params, Class<?> resClass, IWebService service) {
        this.httpType = httpType;
        // The caller's map is copied, so later changes to it don't reach the request.
        this.stringParams.putAll(params);
        this.resClass = resClass;
        this.service = service;
    }

    public MLHttpRequestMessage(MLHttpType.RequestType httpType, Class<?> resClass, IWebService service) {
        this(httpType, new HashMap<>(), resClass, service);
    }

    public MLHttpType.RequestType getHttpType() {
        return httpType;
    }

    /**
     * Form fields; a List value travels as a JSON array string.
     */
    public Map<String, Object> getStringParams() {
        return stringParams;
    }

    /**
     * Values for the service itself, such as local files to upload under COMMENT_IMAGE.
     */
    public Object getOtherParmas(String key) {
        return otherParams.get(key);
    }

    public void setOtherParmas(String key, Object value) {
        otherParams.put(key, value);
    }

    public Class<?> getResClass() {
        return resClass;
    }

    public IWebService getService() {
        return service;
    }

    public boolean isResList() {
        return resList;
    }

    public void setResList(boolean resList) {
        this.resList = resList;
    }
}
