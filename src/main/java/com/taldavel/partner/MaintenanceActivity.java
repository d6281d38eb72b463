package com.taldavel.partner;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavel.partner.util.language.LocaleHelper;

/**
 * "Under maintenance" screen. SplashActivity opens it in a cleared task while the remote config
 * switches maintenance on; it routes nowhere, so back leaves the app.
 */
public class MaintenanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
