package com.okhttplib.a;

import com.okhttplib.a_2;

import java.io.IOException;

/**
 * Stand-in for the HTTP+JSON helper's response callback (an obfuscated name in that library).
 * A caller names the bean the body is parsed into (parserResultBean) and, with List.class from
 * parserResultListOrMap, asks for a JSON array of such beans. onResponse runs on the main thread.
 */
public class e<T> {
    public Class<T> parserResultBean() {
        return null;
    }

    public Class parserResultListOrMap() {
        return null;
    }

    public void onResponse(a_2 response) throws IOException {
    }
}
