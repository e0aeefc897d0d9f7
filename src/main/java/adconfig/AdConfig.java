/*
 * Works out whether ads run in test mode. AdConfigBuilder holds the application context and a list
 * of test device ids, and build() fixes the result once in an immutable AdConfig.
 */
package adconfig;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import consentsdk.DebugSettings;
import consentsdk.DeviceIds;

public final class AdConfig {
    public final boolean testDevice;

    public AdConfig(boolean testDevice, AdConfigBuilder adConfigBuilder) {
        this.testDevice = testDevice;
        // getClass() throws NullPointerException for a null builder; nothing else from the builder
        // is kept.
        adConfigBuilder.getClass();
    }

    public static final class AdConfigBuilder {
        public final Context context;
        public final ArrayList testDeviceIds = new ArrayList<>();

        public AdConfigBuilder(@NonNull ContextWrapper contextWrapper) {
            this.context = contextWrapper.getApplicationContext();
        }

        @NonNull
        public final AdConfig build() {
            // Test mode is on if debug settings are enabled or this device's hashed id was added
            // to testDeviceIds before build(); with an empty list only the debug check counts.
            return new AdConfig(DebugSettings.isEnabled() || this.testDeviceIds.contains(DeviceIds.getHashedId(this.context)), this);
        }
    }
}
