/*
 * Holds one address record under underscore-style field names. Each getter returns its field as
 * stored, and isDefault reads is_default.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

/**
 * One of the user's addresses as the server lists it: id, receiver's name and phone, province
 * (zone), city, region, the street address and whether it is the default one.
 */
public class AddressDetailMeta {
    private String address_id;
    private String fullname;
    private String shipping_telephone;
    private String zone;
    private String city;
    private String region;
    private String address;
    /**
     * A primitive, so a record that never sets it reads as not default.
     */
    private boolean is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getShipping_telephone() {
        return shipping_telephone;
    }

    public String getZone() {
        return zone;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDefault() {
        return is_default;
    }
}
