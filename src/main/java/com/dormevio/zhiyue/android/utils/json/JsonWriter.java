/*
 * Turns an object into JSON text with one shared Gson instance, and converts any runtime failure
 * into a checked JsonException.
 */
package com.dormevio.zhiyue.android.utils.json;

import com.dormevio.zhiyue.android.api.json.exception.JsonException;
import com.google.gson.Gson;

/**
 * Writes objects as JSON through Gson.
 */
public class JsonWriter {
    /**
     * Created once and reused by every call; each call passes its object in and keeps no state
     * here.
     */
    private static final Gson gson = new Gson();

    public static String write(Object object) throws JsonException {
        try {
            return gson.toJson(object);
        } catch (RuntimeException e) {
            // The message names the object's class, or null when the object itself is null, and
            // keeps the Gson error as the cause.
            throw new JsonException("cannot write " + (object == null ? null : object.getClass().getName()), e);
        }
    }
}
