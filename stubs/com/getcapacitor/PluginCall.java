// Stand-in for Capacitor's PluginCall.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {

    private final JSONObject options;
    JSObject data;

    PluginCall(JSONObject options) {
        this.options = options;
    }

    public Boolean getBoolean(String name, Boolean defaultValue) {
        return options.opt(name) instanceof Boolean value ? value : defaultValue;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    /**
     * Only stores the data, while Capacitor sends it to JavaScript.
     */
    public void resolve(JSObject data) {
        this.data = data;
    }
}
