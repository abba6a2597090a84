/*
 * Thrown for connection, read or upload failures and for replies whose status is not 1.
 */
package cn.ml.base.exception;

public class MLHttpException extends Exception {
    public MLHttpException(String message) {
        super(message);
    }
}
