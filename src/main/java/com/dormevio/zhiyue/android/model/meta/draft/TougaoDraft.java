/*
 * A mutable help-post draft, filled field by field through its setters as the user edits it.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A help post being written: its title and description, and where it is (an address, its type and
 * "lat,lng" coordinates).
 */
public class TougaoDraft {
    /**
     * All fields start empty: null strings and an addressType of 0 until their setters are called.
     */
    private String title;
    private String description;
    private String address;
    private int addressType;
    /**
     * Stored as one string in the form the class comment gives, for example "31.2,121.5". Nothing
     * here splits it or checks it.
     */
    private String coordinates;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getCoordinates() {
        return coordinates;
    }

    /**
     * Accepts any string, including null or one that is not in the lat,lng form.
     */
    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
