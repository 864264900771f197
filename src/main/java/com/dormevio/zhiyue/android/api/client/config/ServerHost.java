/*
 * Read once when the class loads; assigning the public field changes it later.
 */
package com.dormevio.zhiyue.android.api.client.config;

/**
 * Where the app's server is: "host:port", read from the system property zhiyue.server.
 */
public class ServerHost {
    public static String host = System.getProperty("zhiyue.server");
}
