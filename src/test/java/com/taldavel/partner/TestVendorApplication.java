package com.taldavel.partner;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The application as Robolectric runs it, on what a device gives the app and this JVM doesn't:
 * the signing certificate that SecurePreferencesUtils derives its key from (Robolectric installs
 * the app unsigned), the content providers of the manifest created before the application (as
 * Firebase's init provider is), and a VM that Retrofit recognises as Android, so that callbacks
 * arrive on the main thread as they do on a device, and the push token that Firebase would have
 * been issued, kept where FirebaseInstanceId keeps it. Robolectric picks this class up by its name.
 * Play services are present, as on a device that has them (PlayServices, named in
 * robolectric.properties), so the dashboard's check shows no error dialog.
 */
public class TestVendorApplication extends VendorApplication {

    /** The push token the host gives the app. */
    public static final String PUSH_TOKEN = "host-push-token";

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
        try {
            PackageInfo withProviders = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : withProviders.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("com.google.android.gms.appid", MODE_PRIVATE).edit()
                .putString("|T|" + getString(R.string.gcm_defaultSenderId) + "|*", "{\"token\":\"" + PUSH_TOKEN
                        + "\",\"appVersion\":\"" + info.getLongVersionCode() + "\",\"timestamp\":" + System.currentTimeMillis() + "}")
                .apply();
        super.onCreate();
    }

    /** The host's Play services: GoogleApiAvailability finds them installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {

        @Implementation
        protected int isGooglePlayServicesAvailable(android.content.Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
