package com.taldavel.partner;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * The application as Robolectric runs it: Robolectric installs the app unsigned, while on a device
 * the package always carries the signing certificate that SecurePreferencesUtils derives its key
 * from. Robolectric picks this class up by its name.
 */
public class TestVendorApplication extends VendorApplication {

    @Override
    public void onCreate() {
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
        super.onCreate();
    }
}
