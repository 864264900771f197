/*
 * A plain data holder that Gson fills from server answers. The no-argument constructor leaves code
 * at 0 and both message and extra null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

/**
 * The server's answer to an action: code 0 is success; message says why not; extra carries a
 * result where the action has one.
 */
public class ActionMessage {
    private int code;
    private String message;
    private String extra;

    public ActionMessage() {
    }

    /**
     * Leaves extra null; only setExtra fills it.
     */
    public ActionMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
