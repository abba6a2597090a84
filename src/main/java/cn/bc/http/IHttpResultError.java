package cn.bc.http;

/**
 * Called on the main thread when a request fails; obj is the exception.
 */
public interface IHttpResultError {
    void error(MLHttpType.RequestType type, Object obj);
}
