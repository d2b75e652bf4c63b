/*
 * Reports the WebView's system-bar and display-cutout insets to the web side in dp, and sets the
 * icon contrast of the status and navigation bars. load() installs an insets listener that caches
 * the latest values and emits them as an "insets" event. getInsets returns that cache, which is an
 * empty object until the first insets pass. Bar style comes first from the system night mode and
 * later from setBarStyle.
 */
package social.gaias.dyblu;

import android.app.Activity;
import android.content.res.Configuration;
import android.webkit.WebView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "DybluInsets")
public class InsetsPlugin extends Plugin {

    private JSObject insets = new JSObject();

    /*
     * Lees de insets van systeembalken en display-cutout uit en stuur ze
     * in dp door naar de webkant via het "insets"-event.
     */
    @Override
    public void load() {
        final WebView webView = getBridge().getWebView();
        ViewCompat.setOnApplyWindowInsetsListener(webView, (view, rawInsets) -> {
            Insets bars = rawInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // Dividing pixels by density gives dp, e.g. a 63 px top inset at density 2.625 becomes
            // 24 dp.
            float density = view.getResources().getDisplayMetrics().density;

            JSObject out = new JSObject();
            out.put("top", bars.top / density);
            out.put("bottom", bars.bottom / density);
            out.put("left", bars.left / density);
            out.put("right", bars.right / density);
            insets = out;
            notifyListeners("insets", out);
            // Returning the insets unchanged passes them on rather than consuming them.
            return rawInsets;
        });
        // Requests a pass so the listener runs and the cache fills without waiting for a later
        // insets change.
        ViewCompat.requestApplyInsets(webView);

        // Initiële balkkleuren volgen het systeemthema.
        int uiMode = getContext().getResources().getConfiguration().uiMode;
        applyBarStyle((uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }

    @PluginMethod
    public void getInsets(PluginCall call) {
        call.resolve(insets);
    }

    /** true = donker thema → status- en navigatiebalken krijgen lichte iconen. */
    @PluginMethod
    public void setBarStyle(PluginCall call) {
        // A missing or null "dark" value falls back to false, which gives a light bar appearance
        // with dark icons.
        boolean dark = Boolean.TRUE.equals(call.getBoolean("dark", false));
        applyBarStyle(dark);
        call.resolve();
    }

    private void applyBarStyle(boolean dark) {
        Activity activity = getActivity();
        if (activity == null) return;
        // Posted to the UI thread because window changes must be made there and plugin calls may
        // arrive on another thread.
        activity.runOnUiThread(() -> {
            WindowInsetsControllerCompat ctrl = WindowCompat.getInsetsController(
                activity.getWindow(), activity.getWindow().getDecorView());
            ctrl.setAppearanceLightStatusBars(!dark);      // false = lichte iconen op donker
            ctrl.setAppearanceLightNavigationBars(!dark);
        });
    }
}
