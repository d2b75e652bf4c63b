/*
 * Registers InsetsPlugin before super.onCreate, so the Capacitor bridge that is set up there
 * includes it.
 */
package social.gaias.dyblu;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(InsetsPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
