/*
 * Holds the result code and message the server sends back after an order removal; both are read
 * only through the getters.
 */
package com.dormevio.zhiyue.android.model.meta.order;

/**
 * The server's answer to removing an order: result "0" is done; message says why not.
 */
public class OrderRemoveMeta {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
