/*
 * A server reply about one order. Code and message report how an action went, and the rest
 * describes the order itself: its status, payment, products, item and group flags. The nested
 * metas are Serializable too, so the whole object can be serialized as long as the map and list
 * instances can be.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An order as the server answers it: code and message tell how an action on it went; data holds
 * the buyer's tel and the share fields (shareText, shareDesc, shareName, shareCode, shareUrl).
 */
public class OrderOrderMeta implements Serializable {
    private String orderId;
    private int code;
    private String message;
    private int status;
    private String tagName;
    /**
     * Values are plain Objects, so callers must cast them. For example, data.get("tel") needs a
     * cast to its actual type. The map is null when not filled.
     */
    private Map<String, Object> data;
    private OrderPayMeta pay;
    private List<OrderProductCountMeta> products;
    private OrderItemMeta item;
    /**
     * Group status and action are ints, read as 0 when not filled.
     */
    private int isGroupStatus;
    private int isAction;

    public String getOrderId() {
        return orderId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getTagName() {
        return tagName;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public OrderPayMeta getPay() {
        return pay;
    }

    public List<OrderProductCountMeta> getProducts() {
        return products;
    }

    public OrderItemMeta getItem() {
        return item;
    }

    public int getIsGroupStatus() {
        return isGroupStatus;
    }

    public int getIsAction() {
        return isAction;
    }
}
