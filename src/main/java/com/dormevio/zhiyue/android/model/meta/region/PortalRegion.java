/*
 * Carries one region's identity, owning app and distance. The constructor sets only id and name,
 * so appId stays null and distance stays 0 until other code fills them.
 */
package com.dormevio.zhiyue.android.model.meta.region;

/**
 * A region of the portal: its id, name, the app it belongs to and its distance in metres from
 * the located position (0 when unknown).
 */
public class PortalRegion {
    private String id;
    private String name;
    private String appId;
    private int distance;

    public PortalRegion(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public int getDistance() {
        return distance;
    }
}
