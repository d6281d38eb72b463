package com.taldavel.partner.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;

import java.util.Locale;

/**
 * Applies the app language (en, hi, as, bn, gu, kn, ml, mr, or, ta or te) to a context. Screens
 * wrap their base context with onAttach; ChangeLanguageActivity calls setLocale and saves the
 * code itself.
 */
public class LocaleHelper {

    /**
     * Applies the saved language, read from secure preferences when they hold data and from plain
     * shared preferences otherwise. With no language saved yet the context is returned as it is,
     * so the device language stays.
     */
    public static Context onAttach(Context context) {
        String language;
        if (SecurePreferencesUtils.hasData()) {
            language = SecurePreferencesUtils.getLanguage(context);
        } else {
            language = SharedPrefUtils.getLanguage(context);
        }
        if (language == null || language.trim().isEmpty()) {
            return context;
        }
        return setLocale(context, language.trim());
    }

    /**
     * Makes the language the default locale, updates the context's own resources and returns a
     * context configured for it. Does not save the language.
     */
    @SuppressWarnings("deprecation")
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context.createConfigurationContext(configuration);
    }
}
