/*
 * Runs one request message and returns its converted result, or throws.
 */
package cn.bc.http;

import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

public interface IWebService {
    Object httpPost(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException;
}
