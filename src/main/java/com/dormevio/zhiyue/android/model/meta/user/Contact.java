/*
 * Holds a contact's name and phone, read through getters; nothing here sets them.
 */
package com.dormevio.zhiyue.android.model.meta.user;

/**
 * The contact the server keeps for a help post's author.
 */
public class Contact {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
