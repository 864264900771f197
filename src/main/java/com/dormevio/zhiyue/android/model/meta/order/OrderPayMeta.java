/*
 * Holds an order's pay type. It reads 0 when not filled.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * How an order is paid: its pay type.
 */
public class OrderPayMeta implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
