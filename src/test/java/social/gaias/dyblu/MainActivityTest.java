/*
 * Robolectric tests that build MainActivity afresh before each test and reach the DybluInsets
 * plugin through the WebView's "Capacitor" JavaScript interface. They check the status-bar icon
 * appearance by day and by night, how status-bar insets reach the page as an event and through
 * getInsets, and how setBarStyle switches the icons.
 */
package social.gaias.dyblu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.webkit.WebView;

import androidx.core.view.WindowCompat;

import com.getcapacitor.Bridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bridge's WebView is the content view that BridgeActivity sets, so the cast holds.
        webView = (WebView) shadowOf(activity).getContentView();
    }

    private String call(String method, String options) throws Exception {
        // Returns the resolved data as a string, or "null" if the method never resolved.
        return ((Bridge) shadowOf(webView).getJavascriptInterface("Capacitor")).call("DybluInsets", method, options);
    }

    private boolean darkIcons() {
        // True means a light status-bar appearance, which Android draws with dark icons.
        return WindowCompat.getInsetsController(activity.getWindow(), webView).isAppearanceLightStatusBars();
    }

    @Test
    public void startsWithDarkIconsByDay() {
        assertTrue(darkIcons());
    }

    @Test
    @Config(qualifiers = "night")
    public void startsWithLightIconsAtNight() {
        assertFalse(darkIcons());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void sendsInsetsInDpAndAnswersThemLater() throws Exception {
        // xxhdpi has density 3, so 72 px of top inset should arrive as 24 dp.
        webView.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 72, 0, 0)).build());
        // The plugin's insets event shows up as the last script the WebView evaluated.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("'insets', {detail: {\"top\":24"));
        assertTrue(call("getInsets", "{}").startsWith("{\"top\":24,"));
    }

    @Test
    public void setBarStyleSwitchesIcons() throws Exception {
        // Dark bars need light icons; an options object without "dark" must bring back dark icons.
        call("setBarStyle", "{\"dark\":true}");
        assertFalse(darkIcons());
        call("setBarStyle", "{}");
        assertTrue(darkIcons());
    }
}
