// Stand-in for Capacitor's Plugin.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {

    Bridge bridge;

    public void load() {
    }

    public Bridge getBridge() {
        return bridge;
    }

    public Context getContext() {
        return bridge.getWebView().getContext();
    }

    public Activity getActivity() {
        return (Activity) getContext();
    }

    protected void notifyListeners(String eventName, JSObject data) {
        // Fires a window event, unlike Capacitor, which notifies listeners added on the plugin.
        bridge.getWebView().evaluateJavascript(
            "window.dispatchEvent(new CustomEvent('" + eventName + "', {detail: " + data + "}))", null);
    }
}
