package com.dormevio.zhiyue.android.api.client;

/**
 * Errors the app's server answers.
 */
public class ApiErrors {
    /** A request the server refused: its status and message. */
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
