package com.okhttplib;

/**
 * Stand-in for the HTTP+JSON helper's response (an obfuscated name in that library): asS() is
 * true when the request succeeded and its body was parsed; getData() is the parsed body.
 */
public class a_2 {
    private final boolean success;
    private final int status;
    private final Object data;
    private final String body;

    public a_2(boolean success, int status, Object data, String body) {
        this.success = success;
        this.status = status;
        this.data = data;
        this.body = body;
    }

    public boolean asS() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public String getBody() {
        return body;
    }
}
