/*
 * Describes one shop product as listed by the server. Prices, group-buy limits and times are kept
 * as strings exactly as sent, and nothing here parses or compares them. The flags in the class
 * comment and the group fields decide how the product is shown.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * A product of a shop as the server lists it: productPin is true while the product is offline,
 * top while it is pinned to the head of the list; type 1 is a plain product, 2 a group buy.
 * images holds the image urls joined by commas.
 */
public class OrderProductMeta implements Serializable {
    private String id;
    private String itemId;
    private String name;
    private String desc;
    /**
     * To get the urls, split on commas. For example, "u1,u2" gives two urls. It is null when not
     * filled.
     */
    private String images;
    /**
     * Price, regularPrice and groupPrice are strings, so any arithmetic needs parsing first.
     */
    private String price;
    private String regularPrice;
    /**
     * Stock is an int and reads 0 when not filled.
     */
    private int stock;
    private int type;
    private boolean productPin;
    private boolean productEditable;
    private boolean top;
    /**
     * These group-buy fields are null when not filled, which is expected for a type 1 product.
     */
    private String groupPrice;
    private String groupMinAmount;
    private String groupMaxAmount;
    private String groupLimit;
    private String groupStartTime;
    private String groupCloseTime;
    private String groupNotice;
    private String deliveryTime;
    private String deliveryArea;
    /**
     * Kept as a separate int from type, and reads 0 when not filled.
     */
    private int groupStatus;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public int getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public boolean isProductPin() {
        return productPin;
    }

    public boolean isProductEditable() {
        return productEditable;
    }

    public boolean isTop() {
        return top;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getGroupMinAmount() {
        return groupMinAmount;
    }

    public String getGroupMaxAmount() {
        return groupMaxAmount;
    }

    public String getGroupLimit() {
        return groupLimit;
    }

    public String getGroupStartTime() {
        return groupStartTime;
    }

    public String getGroupCloseTime() {
        return groupCloseTime;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public int getGroupStatus() {
        return groupStatus;
    }
}
