/*
 * The item an order belongs to, kept Serializable so it can travel inside OrderOrderMeta.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * The shop item an order was placed on.
 */
public class OrderItemMeta implements Serializable {
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
