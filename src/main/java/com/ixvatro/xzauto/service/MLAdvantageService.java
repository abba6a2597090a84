/*
 * Singleton HTTP service whose httpPost passes every request to getCommentResponse. An
 * ADDADVANTAGE request first uploads its COMMENT_IMAGE paths and stores the returned ID list as
 * images in the string params. The upload is done first so the main request can carry those IDs.
 */
package com.ixvatro.xzauto.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

import java.util.List;

public class MLAdvantageService extends BaseHttpService implements IWebService {

    public static MLAdvantageService INSTANCE;

    /**
     * Creates the shared instance on the first call and returns it on later calls.
     */
    public static MLAdvantageService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MLAdvantageService();
        }

        return INSTANCE;
    }

    @Override
    public Object httpPost(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException {
        Object responseListT = null;

        switch (httpMessage.getHttpType()) {

            case ADDADVANTAGE:
                List<String> mDataImage = (List<String>) httpMessage.getOtherParmas("COMMENT_IMAGE");
                // With no COMMENT_IMAGE list, the request is sent without an images entry.
                if (mDataImage != null) {
                    String url = "http://203.0.113.10:8080/fileUpload/file/uploadImages";
                    List<String> imageId = postAttach(url, mDataImage);
                    httpMessage.getStringParams().put("images", imageId);
                }
                responseListT = getCommentResponse(httpMessage);
                break;
            default:
                responseListT = getCommentResponse(httpMessage);
                break;
        }

        return responseListT;
    }

}
