/*
 * Lets the user pick one of eleven languages, highlights the pick, and on Continue applies it to
 * the locale and both preference stores before moving to the next screen. onCreate first applies
 * the stored language to resources, then inflates and binds the views. It builds the 22-view array
 * that changeTextColor walks and highlights the stored language, so arrayInit must run before any
 * highlight. The fromWhere origin decides whether the server is told of the change and which
 * screen opens next. selectedLang is shared by the stored-language highlight, the taps and
 * Continue.
 */
package com.taldavel.partner.ui.ChangeLanguage;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ChangeLangResponseData;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLanguageActivity extends AppCompatActivity {
    @BindView(R.id.tv_hindi)
    TextView tvHindi;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.tv_assamese)
    TextView tvAssamese;
    @BindView(R.id.tv_bengali)
    TextView tvBengali;
    @BindView(R.id.tv_Gujarati)
    TextView tvGujarati;
    @BindView(R.id.tv_Kannada)
    TextView tvKannada;
    @BindView(R.id.tv_malayalam)
    TextView tvMalayalam;
    @BindView(R.id.tv_marathi)
    TextView tvMarathi;
    @BindView(R.id.tv_oria)
    TextView tvOria;
    @BindView(R.id.tv_tamil)
    TextView tvTamil;
    @BindView(R.id.tv_telugu)
    TextView tvTelugu;
    /**
     * Launching intent, kept so handleBackPress can check its data URI after onCreate has run.
     */
    Intent intent;
    @BindView(R.id.tv_english_small)
    TextView tvEnglishSmall;
    @BindView(R.id.tv_hindi_small)
    TextView tvHindiSmall;
    @BindView(R.id.tv_assamese_small)
    TextView tvAssameseSmall;
    @BindView(R.id.tv_bengali_small)
    TextView tvBengaliSmall;
    @BindView(R.id.tv_Gujarati_small)
    TextView tvGujaratiSmall;
    @BindView(R.id.tv_Kannada_small)
    TextView tvKannadaSmall;
    @BindView(R.id.tv_malayalam_small)
    TextView tvMalayalamSmall;
    @BindView(R.id.tv_marathi_small)
    TextView tvMarathiSmall;
    @BindView(R.id.tv_oria_small)
    TextView tvOriaSmall;
    @BindView(R.id.tv_tamil_small)
    TextView tvTamilSmall;
    @BindView(R.id.tv_telugu_small)
    TextView tvTeluguSmall;


    /**
     * Holds all 22 language views, each large view followed by its small one. It is null until
     * arrayInit runs. changeTextColor resets every entry, so a view left out of it would keep a
     * stale highlight.
     */
    TextView[] languageTextarray;
    /**
     * Origin of the screen: "splash", "login", "settings" or any other passed value. It drives
     * both the server call in changeLanguage and the target in takeToRelevantScreen.
     */
    String intentParam;
    /**
     * Language code that Continue applies. An empty value means nothing is chosen and Continue
     * only shows a toast. changeCurrentTextColor fills it from storage, so with "hi" stored,
     * Continue works without a tap.
     */
    String selectedLang = "";

    /**
     * Shown while the change is applied. Every routing path in changeLanguage dismisses it.
     */
    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView so the inflated layout takes its strings from the stored
        // language.
        setCurrentLang();

        setContentView(R.layout.activity_change_language);
        ButterKnife.bind(this);
        customProgressDialog = new CustomProgressDialog(this, false);

        intent = getIntent();
        // The array must exist before changeCurrentTextColor, because the highlight loop walks it
        // to reset every view.
        arrayInit();
        changeCurrentTextColor();

        Intent intent = getIntent();
        // Coming from splash forces English and highlights it, overriding the stored language that
        // changeCurrentTextColor just selected.
        // Opened without fromWhere (the home banner), it acts as from settings.
        intentParam = "settings";
        if (intent.getStringExtra("fromWhere") != null) {
            intentParam = intent.getStringExtra("fromWhere");
            if (intentParam.equals("splash")) {
                setAppLanguage(Locale.ENGLISH, "en");
                SharedPrefUtils.setLanguage(this, "en");
                selectedLang = "en";
                // Sets selectedLang to "en" so that Continue from splash applies English unless
                // the user taps another language.
                changeTextColor(tvEnglish, tvEnglishSmall);
            }
        }


    }

    /**
     * Reads the stored code, wraps it in a Locale, and writes it into this activity's Resources
     * configuration. For example, a stored "ta" becomes new Locale("ta") for later lookups. If
     * anything throws, the configuration stays as it was.
     */
    void setCurrentLang() {

        try {
            String currentLang = SharedPrefUtils.getLanguage(this);
            Locale myLocale = new Locale(currentLang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        } catch (Exception e) {

        }

    }

    /**
     * Sized for 11 languages times 2 views. changeTextColor picks out small views by reference
     * rather than by index, so adding a language means growing this array and extending the
     * small-view check there.
     */
    private void arrayInit() {
        try {
            languageTextarray = new TextView[22];
            languageTextarray[0] = tvEnglish;
            languageTextarray[1] = tvEnglishSmall;
            languageTextarray[2] = tvHindi;
            languageTextarray[3] = tvHindiSmall;
            languageTextarray[4] = tvAssamese;
            languageTextarray[5] = tvAssameseSmall;
            languageTextarray[6] = tvBengali;
            languageTextarray[7] = tvBengaliSmall;
            languageTextarray[8] = tvGujarati;
            languageTextarray[9] = tvGujaratiSmall;
            languageTextarray[10] = tvKannada;
            languageTextarray[11] = tvKannadaSmall;
            languageTextarray[12] = tvMalayalam;
            languageTextarray[13] = tvMalayalamSmall;
            languageTextarray[14] = tvMarathi;
            languageTextarray[15] = tvMarathiSmall;
            languageTextarray[16] = tvOria;
            languageTextarray[17] = tvOriaSmall;
            languageTextarray[18] = tvTamil;
            languageTextarray[19] = tvTamilSmall;
            languageTextarray[20] = tvTelugu;
            languageTextarray[21] = tvTeluguSmall;
        } catch (Exception e) {

        }


    }

    /**
     * The large and small view of a language map to the same code and highlight the same pair. For
     * example, tapping tv_tamil_small highlights the Tamil pair and sets "ta". A tap only records
     * the choice; nothing is applied until btn_continue.
     */
    @OnClick({R.id.tv_english, R.id.tv_english_small, R.id.tv_hindi, R.id.tv_hindi_small,
            R.id.tv_assamese, R.id.tv_assamese_small, R.id.tv_bengali, R.id.tv_bengali_small,
            R.id.tv_Gujarati, R.id.tv_Gujarati_small,
            R.id.tv_Kannada, R.id.tv_Kannada_small,
            R.id.tv_malayalam, R.id.tv_malayalam_small, R.id.btn_continue, R.id.tv_marathi, R.id.tv_marathi_small, R.id.tv_oria
            , R.id.tv_oria_small, R.id.tv_tamil, R.id.tv_tamil_small, R.id.tv_telugu, R.id.tv_telugu_small
    })
    public void onViewClicked(View view) {

        try {
            switch (view.getId()) {
                // Continue is the only case that acts on selectedLang rather than setting it.
                case R.id.btn_continue:
                    //apply the selected language and move on to the next screen
                    if (selectedLang.equals("")) {
                        Toast.makeText(this, "Please select a language", Toast.LENGTH_SHORT).show();
                    } else {
                        changeLanguage(selectedLang);
                    }

                    break;
                case R.id.tv_Gujarati:
                    changeTextColor(tvGujarati, tvGujaratiSmall);
                    selectedLang = "gu";
                    break;
                case R.id.tv_Gujarati_small:
                    changeTextColor(tvGujarati, tvGujaratiSmall);
                    selectedLang = "gu";
                    break;
                case R.id.tv_Kannada:
                    changeTextColor(tvKannada, tvKannadaSmall);
                    selectedLang = "kn";
                    break;
                case R.id.tv_Kannada_small:
                    changeTextColor(tvKannada, tvKannadaSmall);
                    selectedLang = "kn";
                    break;

                case R.id.tv_assamese:
                    changeTextColor(tvAssamese, tvAssameseSmall);
                    selectedLang = "as";
                    break;
                case R.id.tv_assamese_small:
                    changeTextColor(tvAssamese, tvAssameseSmall);
                    selectedLang = "as";
                    break;
                case R.id.tv_bengali:
                    changeTextColor(tvBengali, tvBengaliSmall);
                    selectedLang = "bn";
                    break;
                case R.id.tv_bengali_small:
                    changeTextColor(tvBengali, tvBengaliSmall);
                    selectedLang = "bn";
                    break;
                case R.id.tv_english:
                    changeTextColor(tvEnglish, tvEnglishSmall);
                    selectedLang = "en";
                    break;
                case R.id.tv_english_small:
                    changeTextColor(tvEnglish, tvEnglishSmall);
                    selectedLang = "en";
                    break;
                case R.id.tv_hindi:
                    changeTextColor(tvHindi, tvHindiSmall);
                    selectedLang = "hi";
                    break;
                case R.id.tv_hindi_small:
                    changeTextColor(tvHindi, tvHindiSmall);
                    selectedLang = "hi";
                    break;
                case R.id.tv_malayalam:
                    changeTextColor(tvMalayalam, tvMalayalamSmall);
                    selectedLang = "ml";
                    break;
                case R.id.tv_malayalam_small:
                    changeTextColor(tvMalayalam, tvMalayalamSmall);
                    selectedLang = "ml";
                    break;
                case R.id.tv_marathi:
                    changeTextColor(tvMarathi, tvMarathiSmall);
                    selectedLang = "mr";
                    break;
                case R.id.tv_marathi_small:
                    changeTextColor(tvMarathi, tvMarathiSmall);
                    selectedLang = "mr";
                    break;

                case R.id.tv_oria:
                    changeTextColor(tvOria, tvOriaSmall);
                    selectedLang = "or";
                    break;
                case R.id.tv_oria_small:
                    changeTextColor(tvOria, tvOriaSmall);
                    selectedLang = "or";
                    break;

                case R.id.tv_tamil:
                    changeTextColor(tvTamil, tvTamilSmall);
                    selectedLang = "ta";
                    break;
                case R.id.tv_tamil_small:
                    changeTextColor(tvTamil, tvTamilSmall);
                    selectedLang = "ta";
                    break;
                case R.id.tv_telugu:
                    changeTextColor(tvTelugu, tvTeluguSmall);
                    selectedLang = "te";
                    break;
                case R.id.tv_telugu_small:
                    changeTextColor(tvTelugu, tvTeluguSmall);
                    selectedLang = "te";
                    break;


            }
        } catch (Exception e) {

        }


    }

    /**
     * Copies the stored code into selectedLang before the switch. A code outside the eleven cases
     * therefore leaves every view unhighlighted but still becomes the value that Continue applies.
     */
    void changeCurrentTextColor() {

        try {
            String currentLang = SharedPrefUtils.getLanguage(this);
            selectedLang = currentLang;
            switch (currentLang) {
                case "gu":
                    changeTextColor(tvGujarati, tvGujaratiSmall);
                    break;
                case "kn":
                    changeTextColor(tvKannada, tvKannadaSmall);
                    break;
                case "as":
                    changeTextColor(tvAssamese, tvAssameseSmall);
                    break;
                case "bn":
                    changeTextColor(tvBengali, tvBengaliSmall);
                    break;
                case "en":
                    changeTextColor(tvEnglish, tvEnglishSmall);
                    break;
                case "hi":
                    changeTextColor(tvHindi, tvHindiSmall);
                    break;
                case "ml":
                    changeTextColor(tvMalayalam, tvMalayalamSmall);
                    break;
                case "mr":
                    changeTextColor(tvMarathi, tvMarathiSmall);
                    break;
                case "or":
                    changeTextColor(tvOria, tvOriaSmall);
                    break;
                case "ta":
                    changeTextColor(tvTamil, tvTamilSmall);
                    break;
                case "te":
                    changeTextColor(tvTelugu, tvTeluguSmall);
                    break;
            }
        } catch (Exception e) {

        }


    }

    /**
     * Resets all 22 views to grey, normal weight, no drawable, small views at 10 and large ones at
     * 14 (sp, per TextView.setTextSize). It then marks the chosen pair dark blue and bold at 14,
     * with a tick on the large view.
     */
    public void changeTextColor(TextView tvLarge, TextView tvSmall) {
        try {
            for (int i = 0; i < languageTextarray.length; i++) {
                TextView myTextView = languageTextarray[i];
                myTextView.setTextColor(getResources().getColor(R.color.brownish_grey));
                myTextView.setTypeface(null, Typeface.NORMAL);

                // Compares references to tell small views from large ones. A new small view
                // missing here would be reset to 14 instead of 10.
                if (myTextView == tvAssameseSmall || myTextView == tvBengaliSmall || myTextView == tvEnglishSmall ||
                        myTextView == tvGujaratiSmall || myTextView == tvKannadaSmall || myTextView == tvMalayalamSmall ||
                        myTextView == tvHindiSmall || myTextView == tvMarathiSmall || myTextView == tvOriaSmall ||
                        myTextView == tvTamilSmall || myTextView == tvTeluguSmall) {
                    myTextView.setTextSize(10);
                    myTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    myTextView.setTextSize(14);
                    myTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }

            }
            tvLarge.setTextColor(getResources().getColor(R.color.dark_blue_text));
            tvSmall.setTextColor(getResources().getColor(R.color.dark_blue_text));

            tvLarge.setTextSize(14);

            // Only the large view gets the tick. The reset loop clears every drawable first, so at
            // most one tick shows at a time.
            tvLarge.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_mark_lang, 0);

            // Raises the chosen small view from 10 to 14 to match its large partner.
            tvSmall.setTextSize(14);
            tvLarge.setTypeface(null, Typeface.BOLD);
            tvSmall.setTypeface(null, Typeface.BOLD);
        } catch (Exception e) {

        }


    }

    //on continue call endpoint
    void changeLanguage(String language) {


        // For each of the eleven codes, sets the locale through LocaleHelper and writes the code
        // to both SharedPrefUtils and SecurePreferencesUtils so the two stores agree. An unknown
        // code skips the writes but still reaches the dialog and routing. A null language does
        // nothing.
        try {
            if (language != null) {
                switch (language) {
                    case "en":
                        LocaleHelper.setLocale(this, "en");
                        SharedPrefUtils.setLanguage(this, "en");
                        SecurePreferencesUtils.setLanguage(this, "en");

                        break;
                    case "hi":
                        LocaleHelper.setLocale(this, "hi");
                        SharedPrefUtils.setLanguage(this, "hi");
                        SecurePreferencesUtils.setLanguage(this, "hi");

                        break;
                    case "as":
                        LocaleHelper.setLocale(this, "as");
                        SharedPrefUtils.setLanguage(this, "as");
                        SecurePreferencesUtils.setLanguage(this, "as");

                        break;
                    case "bn":
                        LocaleHelper.setLocale(this, "bn");
                        SharedPrefUtils.setLanguage(this, "bn");
                        SecurePreferencesUtils.setLanguage(this, "bn");

                        break;
                    case "gu":
                        LocaleHelper.setLocale(this, "gu");
                        SharedPrefUtils.setLanguage(this, "gu");
                        SecurePreferencesUtils.setLanguage(this, "gu");

                        break;
                    case "kn":
                        LocaleHelper.setLocale(this, "kn");
                        SharedPrefUtils.setLanguage(this, "kn");
                        SecurePreferencesUtils.setLanguage(this, "kn");

                        break;
                    case "mr":
                        LocaleHelper.setLocale(this, "mr");
                        SharedPrefUtils.setLanguage(this, "mr");
                        SecurePreferencesUtils.setLanguage(this, "mr");

                        break;
                    case "or":
                        LocaleHelper.setLocale(this, "or");
                        SharedPrefUtils.setLanguage(this, "or");
                        SecurePreferencesUtils.setLanguage(this, "or");

                        break;
                    case "ta":
                        LocaleHelper.setLocale(this, "ta");
                        SharedPrefUtils.setLanguage(this, "ta");
                        SecurePreferencesUtils.setLanguage(this, "ta");

                        break;

                    case "ml":
                        LocaleHelper.setLocale(this, "ml");
                        SharedPrefUtils.setLanguage(this, "ml");
                        SecurePreferencesUtils.setLanguage(this, "ml");

                        break;
                    case "te":
                        LocaleHelper.setLocale(this, "te");
                        SharedPrefUtils.setLanguage(this, "te");
                        SecurePreferencesUtils.setLanguage(this, "te");

                        break;

                }
                // Shown before branching. Each branch below navigates first and then dismisses it.
                customProgressDialog.show();
                // Only origins other than splash and login notify the server, for example
                // "settings" with "ta" calls changeLang("ta") and then opens the dashboard.
                // Routing runs on both response and failure, so the local change stays and the
                // user moves on even if the call fails.
                if (!intentParam.equals("splash") && !intentParam.equals("login")) {

                    RestClient.webServices().changeLang(selectedLang).enqueue(new Callback<ApiResponse<ChangeLangResponseData>>() {
                        @Override
                        public void onResponse(Call<ApiResponse<ChangeLangResponseData>> call, Response<ApiResponse<ChangeLangResponseData>> response) {
                            // Retrofit calls onResponse for any HTTP status; the body is not read
                            // here.
                            takeToRelevantScreen();
                            customProgressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ApiResponse<ChangeLangResponseData>> call, Throwable t) {
                            takeToRelevantScreen();
                            customProgressDialog.dismiss();

                        }
                    });

                } else {
                    // A splash or login origin needs no server call and routes straight away.
                    takeToRelevantScreen();
                    customProgressDialog.dismiss();
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * login and splash both open LoginActivity; settings opens DashboardActivity. Each uses
     * NEW_TASK with CLEAR_TASK, so back cannot return to this screen and the new task starts with
     * the new locale. Any other origin starts nothing.
     */
    public void takeToRelevantScreen() {
        if (intentParam.equals("login")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (intentParam.equals("settings")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else if (intentParam.equals("splash")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }


    }

    /**
     * Saves the code to SharedPrefUtils and builds a Configuration with the given locale.
     */
    private void setAppLanguage(Locale locale, String lang) {
        try {
            Configuration config = new Configuration();
            config.locale = locale;
            SharedPrefUtils.setLanguage(this, lang);
            createConfigurationContext(config);
        } catch (Exception e) {

        }

    }

    /**
     * LocaleHelper.onAttach receives the base context before onCreate. Whatever it returns is the
     * context this activity's resources come from.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed() {

        handleBackPress();
    }

    /**
     * If the launching intent carries a data URI, back finishes this screen and opens
     * DashboardActivity in a fresh task. Otherwise back behaves as usual and returns to the
     * previous screen.
     */
    void handleBackPress() {
        if (intent.getDataString() != null) {
            finish();
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
}
