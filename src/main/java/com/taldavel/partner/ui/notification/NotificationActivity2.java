/*
 * Notification screen with two tab-like buttons that swap a GeneralFragment or a PersonalFragment
 * into frag_container. init shows the general tab first. Each click restyles the buttons through
 * changeButtonColor and then replaces the fragment, so the highlighted button and the shown
 * fragment change together. The back icon uses the inherited back handling, and the locale wrapper
 * in attachBaseContext applies before any layout or resource is loaded.
 */
package com.taldavel.partner.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.ui.DashBoard.Notification.GeneralFragment;
import com.taldavel.partner.ui.DashBoard.Notification.PersonalFragment;
import com.taldavel.partner.util.language.LocaleHelper;

public class NotificationActivity2 extends BaseActivity {

    FragmentManager fragmentManager ;
    @BindView(R.id.btn_general)
    Button btnGeneral;
    @BindView(R.id.btn_personal)
    Button btnPersonal;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification2);
        // init uses the bound buttons and the title view, so it must follow setContentView.
        init();
    }

    private void init() {


        fragmentManager = getSupportFragmentManager();

        // Same styling as changeButtonColor("general"). This sets the starting state: general is
        // active with white text, and personal is inactive with primary-colored text.
        btnGeneral.setBackground(getResources().getDrawable(R.drawable.bg_notification_active));
        btnGeneral.setTextColor(getResources().getColor(R.color.white));

        btnPersonal.setBackground(getResources().getDrawable(R.drawable.bg_notification_inactive));
        btnPersonal.setTextColor(getResources().getColor(R.color.colorPrimary));

        tvTitleCenter.setText("Notifications");
        launchGeneralFragment();

    }

    /**
     * Swaps the active and inactive styling between the two buttons. Any string other than
     * "general" or "personal" changes nothing.
     */
    void changeButtonColor(@NonNull String type)
    {
        switch (type)
        {
            case "general":
                btnGeneral.setBackground(getResources().getDrawable(R.drawable.bg_notification_active));
                btnGeneral.setTextColor(getResources().getColor(R.color.white));

                btnPersonal.setBackground(getResources().getDrawable(R.drawable.bg_notification_inactive));
                btnPersonal.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "personal":
                btnPersonal.setBackground(getResources().getDrawable(R.drawable.bg_notification_active));
                btnPersonal.setTextColor(getResources().getColor(R.color.white));

                btnGeneral.setBackground(getResources().getDrawable(R.drawable.bg_notification_inactive));
                btnGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
        }




    }


    @OnClick({R.id.btn_general, R.id.btn_personal})
    public void onViewClicked(View view) {
        // Dispatches on the view id; both buttons share this handler through the single @OnClick.
        switch (view.getId()) {
            case R.id.btn_general:
                changeButtonColor("general");
                launchGeneralFragment();
                break;
            case R.id.btn_personal:
                changeButtonColor("personal");
                launchPersonalFragment();
                break;
        }
    }



    void launchGeneralFragment()
    {
        // A new fragment is created on every tap, so tapping the active tab again rebuilds it
        // instead of reusing the one shown.
        GeneralFragment g = new GeneralFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, g);
        fragmentTransaction.commit();
    }

    void launchPersonalFragment()
    {
        PersonalFragment p = new PersonalFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, p);
        fragmentTransaction.commit();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Gives the toolbar back icon the same effect as the inherited back-press handling.
        super.onBackPressed();
    }
}
