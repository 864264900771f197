/*
 * Holds only a marker constant: a service radius of -1 is read as no limit.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

/**
 * A service provider's product; here only its service radius value for "no limit".
 */
public class ProductMeta {
    public static final float SERVICE_RADIUS_NO_LIMIT = -1f;
}
