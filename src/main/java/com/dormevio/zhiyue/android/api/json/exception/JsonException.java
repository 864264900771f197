/*
 * A checked exception that carries a message together with the underlying cause of the failure.
 */
package com.dormevio.zhiyue.android.api.json.exception;

/**
 * JSON that could not be written or read.
 */
public class JsonException extends Exception {
    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
