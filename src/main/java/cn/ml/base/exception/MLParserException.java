/*
 * Thrown when reply text isn't a JSON object or its data doesn't fit the result class.
 */
package cn.ml.base.exception;

public class MLParserException extends Exception {
    public MLParserException(String message) {
        super(message);
    }
}
