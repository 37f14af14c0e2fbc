/*
 * Answers DeviceIdSource queries by passing the authenticator mask straight to the system
 * BiometricManager and returning its status code unchanged.
 */
package app.auth;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

// The device's biometric availability, as BiometricManager answers it.
public final class BiometricStatus implements DeviceIdSource {
    private final BiometricManager manager;

    public BiometricStatus(Context context) {
        // Fetched once at construction, so every later checkStatus call reuses this one manager.
        this.manager = context.getSystemService(BiometricManager.class);
    }

    @Override
    public int checkStatus(int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
