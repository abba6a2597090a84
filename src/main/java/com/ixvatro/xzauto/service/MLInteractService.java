/*
 * Singleton HTTP service that sends requests through getCommentResponse. An INTERACT_ADD request
 * first uploads any attached images, stored as images. If a video path is present, it also uploads
 * the video, stored as videoes, and then the video's preview image, stored as videoPic. Each
 * upload is a separate postAttach call. All uploads finish before the main request, so their
 * returned IDs are part of its string params.
 */
package com.ixvatro.xzauto.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

import java.util.ArrayList;
import java.util.List;

public class MLInteractService extends BaseHttpService implements IWebService {

    public static MLInteractService INSTANCE;

    /**
     * Creates the shared instance on the first call and returns it on later calls.
     */
    public static MLInteractService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MLInteractService();
        }

        return INSTANCE;
    }

    @Override
    public Object httpPost(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException {
        Object responseListT = null;

        switch (httpMessage.getHttpType()) {
            case INTERACT_ADD:
                List<String> mDataImage = (List<String>) httpMessage.getOtherParmas("COMMENT_IMAGE");
                String mDataVoide = (String) httpMessage.getOtherParmas("COMMENT_VIDEOES");
                String mDataVoideImage = (String) httpMessage.getOtherParmas("COMMENT_VIDEOES_IMAGE");
                // Images and video are handled separately: either one, both or neither may be
                // attached.
                if (mDataImage != null) {
                    String url = "http://203.0.113.10:8080/fileUpload/file/uploadImages";
                    List<String> imageId = postAttach(url, mDataImage);
                    httpMessage.getStringParams().put("images", imageId);
                }
                if (mDataVoide != null) {
                    // Upload the video file first, then its preview image
                    List<String> paths = new ArrayList<>();
                    paths.add(mDataVoide);
                    String url = "http://203.0.113.10:8080/fileUpload/file/uploadVideo";
                    List<String> videoId = postAttach(url, paths);
                    httpMessage.getStringParams().put("videoes", videoId);

                    // The one-element list is reused, so clearing it makes the second upload send
                    // only the preview path. For example, with video "a.mp4" and preview "a.jpg",
                    // the calls send [a.mp4] and then [a.jpg].
                    paths.clear();
                    paths.add(mDataVoideImage);
                    url = "http://203.0.113.10:8080/fileUpload/file/uploadImages";
                    List<String> imageId = postAttach(url, paths);
                    httpMessage.getStringParams().put("videoPic", imageId);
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
