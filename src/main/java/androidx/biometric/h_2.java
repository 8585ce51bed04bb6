package androidx.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

/**
 * Starts the framework's biometric prompt for the login screen (API 28 and later).
 */
public class h_2 {

    public static BiometricPrompt.Builder a(Context context) {
        return new BiometricPrompt.Builder(context);
    }
}
