/*
 * Stores a language code in shared preferences, then checks that the context LocaleHelper.onAttach
 * returns reports that code as its first locale.
 */
package com.taldavel.partner.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.util.language.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens wrap their context with LocaleHelper.onAttach: it must apply the saved language. */
@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void onAttachAppliesTheSavedLanguage() {
        Context context = VendorApplication.getAppContext();
        SharedPrefUtils.setLanguage(context, "mr");
        Context attached = LocaleHelper.onAttach(context);
        // Only entry 0 of the locale list is checked, so a context listing the saved language
        // second would fail.
        assertEquals("mr", attached.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
