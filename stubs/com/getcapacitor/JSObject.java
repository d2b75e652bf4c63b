// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    @Override
    public JSObject put(String name, double value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            // Throws where Capacitor's JSObject swallows JSONException.
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
