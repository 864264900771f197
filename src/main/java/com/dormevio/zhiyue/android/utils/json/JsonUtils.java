/*
 * Serializes any object to a JSON string by handing it to JsonWriter, which turns failures into
 * JsonException.
 */
package com.dormevio.zhiyue.android.utils.json;

import com.dormevio.zhiyue.android.api.json.exception.JsonException;

/**
 * JSON helpers.
 */
public class JsonUtils {

    public static String toJson(Object object) throws JsonException {
        return JsonWriter.write(object);
    }
}
