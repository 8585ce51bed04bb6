package com.norneto.maximusflexi;

import android.app.Activity;
import android.content.Intent;

import com.norneto.maximusflexi.backgroundservice.GetWhatsappMobileDetailsAsync;

import org.robolectric.Robolectric;

/** The login screen of Karma's registered device, and the screens its buttons open. */
final class SignedInLogin {

    private SignedInLogin() {
    }

    /** ApplicationLogin opened and its start-up call (GetWhatsappMobileDetails) answered. */
    static ApplicationLogin open() {
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        GetWhatsappMobileDetailsAsync.whatsappNumber = null;
        ApplicationLogin login = Robolectric.buildActivity(ApplicationLogin.class).setup().get();
        AppRun.await(() -> GetWhatsappMobileDetailsAsync.whatsappNumber);
        return login;
    }

    /** Taps a button of the screen and opens the screen it starts, which must be the one given. */
    static <T extends Activity> T next(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent next = AppRun.awaitNextActivity(from);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
