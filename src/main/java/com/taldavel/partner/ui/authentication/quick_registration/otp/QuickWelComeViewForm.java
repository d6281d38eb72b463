package com.taldavel.partner.ui.authentication.quick_registration.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavel.partner.R;
import com.taldavel.partner.ui.authentication.quick_registration.QuickRegisterActivity;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.HashMap;

/**
 * Welcome screen that logs the quick signup start and hands over to quick registration.
 */
public class QuickWelComeViewForm extends AppCompatActivity {

    private ClaverTap claverTap = new ClaverTap();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wel_come_view_form);
    }

    /**
     * Public with a View parameter so the layout can bind it as a click handler. Quick
     * registration keeps its number in the plain preferences, so that is where it is read.
     */
    public void infoBtn(View view) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", SharedPrefUtils.getMobileNumber(this));
        claverTap.pusheventwithdata(QuickWelComeViewForm.this, map, "Quick Signup Initiated");

        Intent intent = new Intent(this, QuickRegisterActivity.class);
        // finish drops the welcome screen so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
