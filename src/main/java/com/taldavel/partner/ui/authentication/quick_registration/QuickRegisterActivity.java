/*
 * Runs the two-step quick registration screen: step fragments placed in one container, a
 * navigation drawer with account actions, and a pop-up support menu for calls and chat. onCreate
 * asks the server for the quick-registration status. The reply decides which steps to add, whether
 * the update-mobile and switch options stay enabled, and whether to move on to a view-only form or
 * the dashboard. Step fragments report back through the onClickquickReg callback to open step two.
 * Logout sends a logout call and an FCM deregister call together, and the deregister reply clears
 * the session and returns to login.
 */
package com.taldavel.partner.ui.authentication.quick_registration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.material.navigation.NavigationView;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.quick_registration.fragment.QuickregstepOneFragment;
import com.taldavel.partner.ui.authentication.quick_registration.fragment.QuickregstepTwoFragment;
import com.taldavel.partner.ui.authentication.registration.ChangePassword;
import com.taldavel.partner.ui.authentication.registration.WelComeViewForm;
import com.taldavel.partner.ui.authentication.registration.otp.UpdateMobileNumbar;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onNavigationItemSelected returns false for every item, so drawer actions are handled by the
 * click listeners set on the header views in onCreate.
 */
public class QuickRegisterActivity extends AppCompatActivity implements onClickquickReg, NavigationView.OnNavigationItemSelectedListener {


    private Toolbar toolbar;
    private DrawerLayout drawer;
    private QuickRegisterActivity mContext;
    private CustomProgressDialog progressDialog;
    /**
     * True while the call and chat buttons are shown; iv_support toggles it, and closeHelpChat
     * resets it before either support action runs.
     */
    private boolean isOpened = false;
    private ImageView iv_support, iv_call_support, iv_chat_support;
    private ClaverTap claverTap;
    /**
     * Set from the launching intent; when true, a view_only status does not send the user to
     * QuickViewActivityForm again, which stops a redirect loop between the two screens.
     */
    private boolean isViewed = false;
    private TextView tv_name, tv_mobileNo, tv__switch, tv_UpdateMobileNumbar, tv_ChangePassword, tv_Logout;
    /**
     * Filled from the status response; until that reply arrives it is false.
     */
    private boolean can_update_mobile;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_register);
        // Step fragments restored after a recreation are given this activity as their listener again.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof QuickregstepOneFragment) ((QuickregstepOneFragment) restored).setLisner(this);
            if (restored instanceof QuickregstepTwoFragment) ((QuickregstepTwoFragment) restored).setLisner(this);
        }
        claverTap = new ClaverTap();

        mContext = QuickRegisterActivity.this;
        progressDialog = new CustomProgressDialog(QuickRegisterActivity.this, false);
        try {
            // requireNonNull throws when the intent has no extras; the empty catch then leaves
            // isViewed at false.
            isViewed = Objects.requireNonNull(getIntent().getExtras()).getBoolean("isViewed", false);
        } catch (Exception ignored) {
        }

        toolbar = findViewById(R.id.toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        toolbar.setTitle(getResources().getString(R.string.self_registration));
        iv_support = header.findViewById(R.id.iv_supports);
        iv_call_support = header.findViewById(R.id.iv_call_supports);
        iv_chat_support = header.findViewById(R.id.iv_chat_supports);
        tv_UpdateMobileNumbar = header.findViewById(R.id.tv_UpdateMobileNumbar);
        tv_ChangePassword = header.findViewById(R.id.tv_ChangePassword);
        tv_Logout = header.findViewById(R.id.tv_Logout);
        tv_name = header.findViewById(R.id.tv_name);
        tv_mobileNo = header.findViewById(R.id.tv_mobileNo);
        tv__switch = header.findViewById(R.id.tv_switch);
        tv__switch.setText(mContext.getString(R.string.switch_quick_reg));
        tv__switch.setOnClickListener(v -> {
            if (Constants.isConnected(mContext)) {
                open();
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }

        });

        // The status is fetched on every onCreate, recreations included; steps are added only when
        // the container is empty, so restored fragments are not added twice.
        if (Constants.isConnected(QuickRegisterActivity.this)) {
            getQuickStatusApi();
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }
        tv_UpdateMobileNumbar.setOnClickListener(v -> {
            closeNavDrawer();
            Intent in = new Intent(QuickRegisterActivity.this, UpdateMobileNumbar.class);
            startActivity(in);
        });


        tv_ChangePassword.setOnClickListener(v -> {
            closeNavDrawer();
            Intent in = new Intent(QuickRegisterActivity.this, ChangePassword.class);
            startActivity(in);
        });
        tv_Logout.setOnClickListener(v -> {
            closeNavDrawer();
            // The dialog is shown once for both requests, and every callback and catch dismisses
            // it.
            progressDialog.show();
            try {
                // Both requests are queued without waiting on each other; only the deregister
                // callback clears the session and finishes the activity, so the logout reply may
                // arrive after that.
                apiCallLogout();
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
            try {
                apiCallDeregister();
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }

        });

        iv_support.setOnClickListener(v -> {
            if (isOpened) {
                isOpened = false;
                animate(0);
                iv_support.setImageResource(R.drawable.ic_support_sv);
            } else {
                isOpened = true;
                iv_support.setImageResource(R.drawable.ic_chat_close);
                animate(1);
            }
        });
        iv_call_support.setOnClickListener(v -> {
            closeHelpChat();
            displayCallAlert();

        });
        iv_chat_support.setOnClickListener(v -> {
            closeHelpChat();
            Freshchat.showConversations(this);
        });

    }


    /**
     * Step one is added without a back-stack entry, so Back from step one leaves the activity.
     */
    void startStepone() {
        QuickregstepOneFragment quickregstepOneFragment = new QuickregstepOneFragment();
        quickregstepOneFragment.setLisner(this);
        addFragment(quickregstepOneFragment, R.id.container, false);
    }

    /**
     * Fragments are added, not replaced, so step two sits above step one in the same container;
     * any exception, such as committing after the state is saved, is logged and the fragment is
     * not shown.
     */
    public void addFragment(Fragment fragment, int frameId, boolean addToBackStack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(frameId, fragment);
            if (addToBackStack) {
                try {
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onclickSteptwo() {
        QuickregstepTwoFragment quickregstepTwoFragment = new QuickregstepTwoFragment();
        quickregstepTwoFragment.setLisner(this);
        addFragment(quickregstepTwoFragment, R.id.container, true);

    }


    private void displayCallAlert() {
        new AlertDialog.Builder(QuickRegisterActivity.this)
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialContactPhone(Constants.TOLL_FREE_NUMBER);
                    }
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {

                })
                .show();
    }

    private void closeHelpChat() {
        if (isOpened) {
            isOpened = false;
            animate(0);
            iv_support.setImageResource(R.drawable.ic_support_sv);
        }
    }

    private void dialContactPhone(final String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * 0 hides both support buttons and 1 slides them up into view; any other value changes
     * nothing.
     */
    private void animate(int status) {
        if (status == 0) {
            iv_call_support.setVisibility(View.GONE);

            iv_chat_support.setVisibility(View.GONE);
        }
        if (status == 1) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            iv_chat_support.startAnimation(animation);
            iv_call_support.startAnimation(animation);
            iv_chat_support.setVisibility(View.VISIBLE);
            iv_call_support.setVisibility(View.VISIBLE);
        }
    }


    protected void closeNavDrawer() {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again here, so Back works even if the field was not set.
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Sends the stored FCM token under device_id. Success and failure both clear the local
     * session, so logging out still completes when the server cannot be reached.
     */
    private void apiCallDeregister() {
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("device_id", SharedPrefUtils.getFcmDeviceToken(this));
            RestClient.webServices().deregisterFcmToken(hashMap).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    logoutClearData();
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    logoutClearData();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            try {
                logoutClearData();
            } catch (Exception ignored) {
            }
        }
    }

    private void apiCallLogout() {

        RestClient.webServices().logout().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void logoutClearData() {

        SharedPrefUtils.logOut(this);
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task means Back from the login screen cannot return to registration.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The header is refreshed on every resume, so a name or number changed on another
            // screen shows when the user comes back; any error is ignored.
            tv_name.setText(SharedPrefUtils.getUserName(this));
            tv_mobileNo.setText("+91 " + SharedPrefUtils.getMobileNumber(this));
        } catch (Exception ignored) {
        }
    }

    public void getQuickStatusApi() {
        try {
            RestClient.webServices().getQuickStatus().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The body is read once as text; a null body throws inside the
                            // surrounding try, and the empty catch then skips all handling of the
                            // reply.
                            JSONObject respo = new JSONObject(Objects.requireNonNull(response.body()).string());
                            JSONObject data = respo.getJSONObject("data");
                            // form_locked, can_update_mobile, view_only and partner_onboarded are
                            // required; if one is missing, getBoolean throws and nothing further
                            // happens, navigation included.
                            boolean form_locked = data.getBoolean("form_locked");
                            // Kept in a shared static field so that other screens can check the
                            // lock without another request.
                            Constants.quick_orm_locked = form_locked;
                            can_update_mobile = data.getBoolean("can_update_mobile");
                            boolean view_only = data.getBoolean("view_only");
                            boolean partner_onboarded = data.getBoolean("partner_onboarded");
                            // Defaults to 1 when current_step is missing or not a number, so only
                            // step one is shown.
                            int current_step = 1;
                            try {
                                current_step = data.getInt("current_step");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // When the number can't be updated, both the update-mobile and
                                // switch options are greyed out and disabled; when it can, the
                                // option is only made visible and nothing is re-enabled.
                                if (can_update_mobile) {
                                    tv_UpdateMobileNumbar.setVisibility(View.VISIBLE);
                                } else {
                                    tv_UpdateMobileNumbar.setEnabled(false);
                                    tv_UpdateMobileNumbar.setClickable(false);
                                    tv_UpdateMobileNumbar.setTextColor(Color.GRAY);
                                    Drawable img = getResources().getDrawable( R.drawable.ic_mobile_g );
                                    tv_UpdateMobileNumbar.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
                                    tv__switch.setEnabled(false);
                                    tv__switch.setClickable(false);
                                    tv__switch.setTextColor(Color.GRAY);
                                    Drawable img2 = getResources().getDrawable( R.drawable.ic_switch_dis );
                                    tv__switch.setCompoundDrawablesWithIntrinsicBounds( img2, null, null, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Example: with an empty container and current_step 2, step one is
                            // added and then step two goes on the back stack, so Back from step
                            // two shows step one; with 1, 3 or a missing value, only step one is
                            // added.
                            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                                if (current_step == 2) {
                                    startStepone();
                                    onclickSteptwo();
                                } else {
                                    startStepone();
                                }
                            }

                            // A view-only form opens QuickViewActivityForm in a fresh task unless
                            // this screen was itself opened from that view.
                            if (view_only) {
                                if (!isViewed) {
                                    Intent in = new Intent(QuickRegisterActivity.this, QuickViewActivityForm.class);
                                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(in);
                                    finish();
                                }

                            }
                            // Checked separately from view_only, so when both are true both
                            // activities are started. An onboarded partner gets login state 100
                            // and the dashboard in a cleared task.
                            if (partner_onboarded) {
                                SharedPrefUtils.setLoginState(mContext, 100);
                                Intent intent = new Intent(QuickRegisterActivity.this, DashboardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }

                        } catch (Exception ignored) {
                        }
                    } else {
                        // Falls back to the raw error body when it carries no "message"
                        String errorMessage = null;
                        try {
                            errorMessage = response.errorBody().string();
                            JSONObject errorBody = new JSONObject(errorMessage);
                            if (errorBody.has("message")) {
                                errorMessage = errorBody.getString("message");
                            }
                            if (errorBody.has("errors")) {
                                errorBody.getJSONObject("errors");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The no-internet message is shown for every failure, including a response
                    // that cannot be parsed, not only for lost connectivity.
                    toast(getString(R.string.no_internet_connection_msg));
                }
            });
        } catch (Exception ignored) {

        }

    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * On success, the stored flags switch from quick to self registration and WelComeViewForm
     * opens in a cleared task; an unsuccessful reply gives no feedback and leaves the screen
     * unchanged.
     */
    public void getQuickToSelf() {
        try {
            RestClient.webServices().seffReg().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        SharedPrefUtils.setIsquickReg(QuickRegisterActivity.this, false);
                        SharedPrefUtils.setSelfReg(QuickRegisterActivity.this, true);
                        Intent in = new Intent(QuickRegisterActivity.this, WelComeViewForm.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    toast(getString(R.string.no_internet_connection_msg));
                }
            });
        } catch (Exception ignored) {

        }
    }


    /**
     * Asks for confirmation before the switch, because getQuickToSelf changes the registration
     * mode on the server and ends this screen; CANCEL only closes the dialog.
     */
    private void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.do_want_switch_quick_reg_title).setMessage(R.string.do_want_switch_quick_reg);
        alertDialogBuilder.setPositiveButton("CONTINUE", (dialogInterface, i) -> getQuickToSelf());
        alertDialogBuilder.setNegativeButton("CANCEL", (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
