/*
 * Screen that hosts one GeneralFragment in its notification container. It wraps the base context
 * with LocaleHelper so the chosen language applies to its resources.
 */
package com.taldavel.partner.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.ui.DashBoard.Notification.GeneralFragment;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

public class NotificationActivity extends BaseActivity
{
    final String TAG = "NotificationTag";
    @BindView(R.id.notification_container)
    FrameLayout notificationContainer;
    FragmentManager fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Runs after setContentView because the transaction needs notification_container to exist
        // in the inflated layout.
        init();
    }

    private void init() {
        fragmentManager = getSupportFragmentManager();
        launchGeneralFragment();
    }

    void launchGeneralFragment()
    {
        GeneralFragment g = new GeneralFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container before adding the new one, so
        // repeated calls leave a single GeneralFragment.
        fragmentTransaction.replace(R.id.notification_container, g);
        fragmentTransaction.commit();
        Log.i(TAG, "launchGeneralFragment() called" );

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied here, before onCreate, so resources resolved later use the wrapped
        // context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
