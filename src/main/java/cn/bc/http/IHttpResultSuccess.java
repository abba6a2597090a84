/*
 * Receives a finished request's type and its converted reply data on the main thread.
 */
package cn.bc.http;

public interface IHttpResultSuccess {
    void success(MLHttpType.RequestType type, Object obj);
}
