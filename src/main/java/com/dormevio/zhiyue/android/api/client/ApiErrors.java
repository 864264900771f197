/*
 * Holds ApiException, which pairs the server's HTTP status, such as 404, with the message
 * ZhiyueModel read from the error body.
 */
package com.dormevio.zhiyue.android.api.client;

/**
 * Errors the app's server answers.
 */
public class ApiErrors {
    public static class ApiException extends Exception {
        private final int status;

        public ApiException(int status, String message) {
            super(message);
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
