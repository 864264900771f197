package com.okhttplib;

/**
 * Stand-in for the HTTP+JSON helper's response (an obfuscated name in that library): asS() is
 * true when the request succeeded and its body was parsed; getData() is the parsed body.
 */
public class a_2 {
    private final boolean success;
    private final Object data;

    public a_2(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    public boolean asS() {
        return success;
    }

    public Object getData() {
        return data;
    }
}
