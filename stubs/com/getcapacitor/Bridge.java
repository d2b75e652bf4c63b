// Stand-in for Capacitor's Bridge.
package com.getcapacitor;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bridge {

    private final WebView webView;
    private final Map<String, Plugin> plugins = new HashMap<>();

    Bridge(Activity activity, List<Class<? extends Plugin>> pluginClasses) throws ReflectiveOperationException {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "Capacitor");
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            Plugin plugin = pluginClass.getConstructor().newInstance();
            plugin.bridge = this;
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
            plugin.load();
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @JavascriptInterface
    public String call(String pluginName, String methodName, String options) throws Exception {
        Plugin plugin = plugins.get(pluginName);
        PluginCall call = new PluginCall(new JSONObject(options));
        // Runs any public method of that name that takes a PluginCall, unlike Capacitor, which
        // only exposes @PluginMethod methods.
        plugin.getClass().getMethod(methodName, PluginCall.class).invoke(plugin, call);
        return String.valueOf(call.data);
    }
}
