/*
 * Welcome screen for registration that offers two sign-up paths and a link back to login. Each
 * sign-up path opens its own OTP screen, while the login link simply goes back to the previous
 * screen.
 */
package com.taldavel.partner.ui.authentication.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavel.partner.R;
import com.taldavel.partner.ui.authentication.partner_quick_onboard.QuickOnBoardSendOtpActivity;
import com.taldavel.partner.ui.authentication.registration.otp.RegisterSendOTPActivity;
import com.taldavel.partner.util.language.LocaleHelper;

public class RegisterWelcomeActivity extends AppCompatActivity {

   private TextView alreadyLogin;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registation_welcome);
        alreadyLogin = findViewById(R.id.tv_move_login);
        // The two string resources are wrapped in font tags of different colours, and the login
        // word is upper-cased, before Html.fromHtml turns the markup into styled text.
        String text =  "<font color=#203646>"+getString(R.string.already)+"</font> <font color=#0841cf>"+getString(R.string.login).toUpperCase()+"</font>";
        alreadyLogin.setText(Html.fromHtml(text));
    }

    /**
     * Full registration starts at the send-OTP screen; this activity is not finished, so back
     * returns here.
     */
    public void btnStart(View view) {
        startActivity(new Intent(RegisterWelcomeActivity.this, RegisterSendOTPActivity.class));
    }

    /**
     * The quick onboarding path uses its own send-OTP screen.
     */
    public void btnQuickReg(View view) {
        startActivity(new Intent(RegisterWelcomeActivity.this, QuickOnBoardSendOtpActivity.class));
    }

    /**
     * Returns to whichever screen opened this one instead of starting a new login activity.
     */
    public void alreadyLogin(View view) {
        onBackPressed();
    }
}
