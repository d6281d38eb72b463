/*
 * Shows the quick-registration review screen and keeps it in step with the server. On creation it
 * fetches the partner's quick-registration status, paints a colored status label, and enables or
 * greys out drawer actions based on the response. When the response marks the partner as
 * onboarded, it resets the registration flags in shared preferences and moves on to the dashboard
 * or the store-location screen. The drawer header holds the account actions (update mobile, change
 * password, logout, switch to self registration) and a support button that expands into call and
 * chat buttons. Logout sends a logout request and a device-token deregistration request, and the
 * deregistration outcome returns the user to login.
 */
package com.taldavel.partner.ui.authentication.quick_registration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.material.navigation.NavigationView;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.registration.ChangePassword;
import com.taldavel.partner.ui.authentication.registration.WelComeViewForm;
import com.taldavel.partner.ui.authentication.registration.otp.UpdateMobileNumbar;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers as the drawer's item listener, but onNavigationItemSelected returns false, so menu
 * taps are not marked as selected; all working actions are click listeners on header views.
 */
public class QuickViewActivityForm extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Boxed flag that only the status response sets, from its partner_onboarded field; until that
     * field is parsed it is null.
     */
    private Boolean partner_onboarded;
    private TextView tv_UpdateMobileNumbar, tv_ChangePassword, tv_Logout, tv_name, tv_mobileNo;
    private Toolbar toolbar;
    private DrawerLayout drawer;
    private CustomProgressDialog progressDialog;
    /**
     * label_review shows the colored status and opens the admin-note dialog when tapped;
     * tv__switch is the drawer entry for switching to self registration.
     */
    private TextView label_review, tv__switch;
    private ClaverTap claverTap = new ClaverTap();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper.onAttach before any layout is inflated, so
        // strings and resources resolve through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    private ImageView iv_support, iv_call_support, iv_chat_support;
    /**
     * True while the call and chat support buttons are expanded; the support button flips it, and
     * closeHelpChat resets it.
     */
    private boolean isOpened = false;
    /**
     * Copied from the status response; 1 sends an onboarded partner to the dashboard, and any
     * other value, including this default 0 when the field is absent, sends them to the store
     * locator.
     */
    private int location_provided = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_form);
        toolbar = findViewById(R.id.toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle wires the drawer to the toolbar's navigation button; syncState then aligns
        // the indicator with the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Set after syncState so this custom menu icon replaces the toggle's own indicator.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        navigationView.setNavigationItemSelectedListener(this);
        // The account and support controls live in header view 0, not in the menu, so every lookup
        // below goes through headerView.
        View headerView = navigationView.getHeaderView(0);
        toolbar.setTitle(getResources().getString(R.string.self_registration));
        progressDialog = new CustomProgressDialog(this, false);
        label_review = findViewById(R.id.label_review);
        iv_support = headerView.findViewById(R.id.iv_supports);
        iv_call_support = headerView.findViewById(R.id.iv_call_supports);
        iv_chat_support = headerView.findViewById(R.id.iv_chat_supports);
        tv_UpdateMobileNumbar = headerView.findViewById(R.id.tv_UpdateMobileNumbar);
        tv_ChangePassword = headerView.findViewById(R.id.tv_ChangePassword);
        tv_Logout = headerView.findViewById(R.id.tv_Logout);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_mobileNo = headerView.findViewById(R.id.tv_mobileNo);
        tv__switch = headerView.findViewById(R.id.tv_switch);
        tv__switch.setText(getString(R.string.switch_quick_reg));
        // Switching needs connectivity before the confirmation dialog appears; the dialog's
        // CONTINUE button then calls getQuickToSelf.
        tv__switch.setOnClickListener(v -> {
            if (Constants.isConnected(QuickViewActivityForm.this)) {
                open();
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        });
        // quick reg
        if (Constants.isConnected(QuickViewActivityForm.this)) {
            // The status is fetched once per onCreate; with no connection nothing is requested and
            // the label keeps its layout text.
            getQuickStatusApi();
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }

        tv_UpdateMobileNumbar.setOnClickListener(v -> {
            // The drawer is closed before launching so it is not still open when the user comes
            // back.
            closeNavDrawer();
            startActivity(new Intent(this, UpdateMobileNumbar.class));
        });

        tv_ChangePassword.setOnClickListener(v -> {
            closeNavDrawer();
            startActivity(new Intent(this, ChangePassword.class));
        });


        // Logout and deregistration are started one after the other, each in its own try, so a
        // failure to start one does not skip the other; only apiCallDeregister's paths lead to the
        // login screen.
        tv_Logout.setOnClickListener(v -> {
            closeNavDrawer();
            try {
                apiCallLogout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                apiCallDeregister();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Acts as a toggle: opening swaps in the close icon and slides in the call and chat
        // buttons, and closing hides both and restores the support icon.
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
            // Collapses the support buttons before the call prompt so they are not left open
            // behind it.
            closeHelpChat();

            displayCallAlert();
        });
        iv_chat_support.setOnClickListener(v -> {
            closeHelpChat();
            // Opens the Freshchat conversations screen.
            Freshchat.showConversations(this);

        });


    }

    private void setClevertapProperty() {
        try {
            HashMap<String, Object> LoginScreen = new HashMap<String, Object>();
            LoginScreen.put("Name", SharedPrefUtils.getUserName(this));
            LoginScreen.put("Phone", "+91" + SharedPrefUtils.getMobileNumber(this));
            claverTap.getdata(this, LoginScreen, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ct error", e.getMessage());
        }

    }

    private void toast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens QuickRegisterActivity in view mode with the isView and isViewed extras set, then
     * finishes this screen so back does not return here.
     */
    public void viewBtn(View view) {
        Intent welcome = new Intent(new Intent(this, QuickRegisterActivity.class));
        welcome.putExtra("isView", true);
        welcome.putExtra("isViewed", true);
        welcome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(welcome);
        finish();
    }

    /**
     * Shows the progress dialog, then enqueues the status request asynchronously; the success,
     * error, failure and enqueue-exception paths each dismiss the dialog.
     */
    public void getQuickStatusApi() {
        try {
            progressDialog.show();
            RestClient.webServices().getQuickStatus().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        JSONObject data = null, obj = null;
                        try {
                            // The body stream can be read only once, so it is read here a single
                            // time and parsed into obj; "data" holds every field used below.
                            obj = new JSONObject(response.body().string());
                            data = obj.getJSONObject("data");
                            Log.e("obj", obj.toString());
                            Log.e("obj data", data.toString());
                            String status_text = null;
                            // Each field is read in its own try, so a missing or wrongly typed
                            // field keeps its default (null status, false mobile update, null
                            // note) and the fields after it are still parsed.
                            try {
                                status_text = data.getString("status_text");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            boolean can_update_mobile = false;
                            try {
                                can_update_mobile = data.getBoolean("can_update_mobile");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String admin_note;
                            try {
                                // getString on a JSON null yields the text "null", so the note can
                                // be a real null (field missing) or the string "null";
                                // alertOneButton treats both as no note.
                                admin_note = data.getString("admin_note");
                            } catch (Exception e) {
                                e.printStackTrace();
                                admin_note = null;
                            }
                            try {
                                partner_onboarded = data.getBoolean("partner_onboarded");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // When absent, location_provided keeps its current value, 0 on a
                                // fresh screen.
                                location_provided = data.getInt("location_provided");
                            } catch (Exception e) {
                            }

                            // The status picks the label color, compared without case: "in review"
                            // or "Needs Resubmission" is amber #FFCC00, "Qualified" green,
                            // "Rejected" red, and "Onboarding In-Progress" blue on a new line; a
                            // null or unknown status leaves the label unchanged.
                            if ("In Review".equalsIgnoreCase(status_text) || "Needs Resubmission".equalsIgnoreCase(status_text)) {
                                String title = getString(R.string.title_three) + " <font color=#FFCC00>" + status_text + "  </font>";
                                label_review.setText(Html.fromHtml(title));
                            } else if ("Qualified".equalsIgnoreCase(status_text)) {
                                String title = getString(R.string.title_three) + " <font color=#7ACC5E>" + status_text + "  </font>";
                                label_review.setText(Html.fromHtml(title));
                            } else if ("Rejected".equalsIgnoreCase(status_text)) {
                                String title = getString(R.string.title_three) + " <font color=#B22222>" + status_text + "  </font>";
                                label_review.setText(Html.fromHtml(title));
                            } else if ("Onboarding In-Progress".equalsIgnoreCase(status_text)) {
                                String title = getString(R.string.title_three) + "<br> <font color=#0041ce>" + status_text + "  </font>";
                                label_review.setText(Html.fromHtml(title));
                            }
                            // Copies into new locals so the click lambda can capture them;
                            // admin_note and status_text are assigned more than once, so they are
                            // not effectively final.
                            String finalAdmin_note = admin_note;
                            String finalStatus_text = status_text;
                            // Tapping the label shows a dialog titled with the status and holding
                            // the admin note, or the further-queries text when there is no note.
                            label_review.setOnClickListener(v -> {
                                if (!("null".equals(finalAdmin_note))) {
                                    alertOneButton(finalStatus_text, finalAdmin_note);
                                } else {
                                    alertOneButton(finalStatus_text, finalAdmin_note);
                                }
                            });
                            // When the mobile number cannot be updated, both that entry and the
                            // switch entry are disabled and greyed with grey icons, so switching
                            // is only offered while mobile updates are allowed.
                            if (can_update_mobile) {
                                tv_UpdateMobileNumbar.setVisibility(View.VISIBLE);
                            } else {
                                tv_UpdateMobileNumbar.setEnabled(false);
                                tv_UpdateMobileNumbar.setClickable(false);
                                tv_UpdateMobileNumbar.setTextColor(Color.GRAY);
                                Drawable image_mobile = getResources().getDrawable(R.drawable.ic_mobile_g);
                                tv_UpdateMobileNumbar.setCompoundDrawablesWithIntrinsicBounds(image_mobile, null, null, null);
                                tv__switch.setEnabled(false);
                                tv__switch.setClickable(false);
                                tv__switch.setTextColor(Color.GRAY);
                                Drawable image_switch = getResources().getDrawable(R.drawable.ic_switch_dis);
                                tv__switch.setCompoundDrawablesWithIntrinsicBounds(image_switch, null, null, null);
                            }

                            // Onboarded partner: the quick and self registration flags are
                            // cleared, the dashboard flag and login state 100 are stored, and the
                            // profile is pushed before routing.
                            if (partner_onboarded) {
                                SharedPrefUtils.setIsquickReg(QuickViewActivityForm.this, false);
                                SharedPrefUtils.setSelfReg(QuickViewActivityForm.this, false);
                                SharedPrefUtils.setOnDashboard(QuickViewActivityForm.this, true);
                                SharedPrefUtils.setLoginState(QuickViewActivityForm.this, 100);

                                Intent dashboard;
                                pushprofile(data);
                                if (location_provided == 1) {
                                    // Only the dashboard route clears the video-view flag; the
                                    // store-locator route leaves it as it is.
                                    SharedPrefUtils.setVideoView(QuickViewActivityForm.this, false);
                                    dashboard = new Intent(QuickViewActivityForm.this, DashboardActivity.class);
                                    // NEW_TASK with CLEAR_TASK empties the back stack, so back
                                    // from the dashboard cannot return to this screen.
                                    dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(dashboard);
                                } else {
                                    dashboard = new Intent(QuickViewActivityForm.this, LocateYourStoreActivity.class);
                                    // Passes fromWhere "reg" to LocateYourStoreActivity.
                                    dashboard.putExtra("fromWhere", "reg");
                                    dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(dashboard);
                                }
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // Error path: message starts as the raw error body and is replaced by its
                        // "message" field when the body is JSON with that key; if reading the body
                        // throws, message stays null.
                        String message = null;
                        try {
                            message = response.errorBody().string();
                            JSONObject data = new JSONObject(message);
                            if (data.has("message")) {
                                message = data.getString("message");
                            }
                            if (data.has("errors")) {
                                data.getJSONObject("errors");
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }

                        // Uses the application context for the toast.
                        Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // A network failure only dismisses the dialog; no message is shown and the
                    // label keeps its layout text.
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call, which would
            // otherwise leave the dialog showing.
            progressDialog.dismiss();
        }
    }

    /**
     * Builds profile properties from the status data and passes them to claverTap.getdata. id,
     * mobile and name are read unconditionally, so if any is missing the exception skips the whole
     * push and is only logged. email, establishment_name and category are added only when present,
     * and the three MSG flags are always true.
     */
    void pushprofile(JSONObject data) {
        try {
            HashMap<String, Object> LoginScreen = new HashMap<String, Object>();
            LoginScreen.put("Partner ID", data.getInt("id"));
            if (data.has("email") && data.getString("email") != null)
                LoginScreen.put("Email ID", data.getString("email"));
            // The stored number gets a "+91" prefix with no space, for example mobile "9000000000"
            // becomes "+919000000000".
            LoginScreen.put("Phone Number", "+91" + data.getString("mobile"));
            LoginScreen.put("Partner Name", data.getString("name"));
            if (data.has("establishment_name") && data.getString("establishment_name") != null)
                LoginScreen.put("Business Name", data.getString("establishment_name"));
            LoginScreen.put("Language", SharedPrefUtils.getLanguage(this));
            if (data.has("category") && data.getString("category") != null)
                LoginScreen.put("Category", data.getString("category"));
            LoginScreen.put("MSG-email", true);
            LoginScreen.put("MSG-push", true);
            LoginScreen.put("MSG-sms", true);
            claverTap.getdata(this, LoginScreen, false);
        } catch (Exception e) {
            Log.e("Exception on clevertap ", e.getMessage());
        }
    }

    //to switch
    public void getQuickToSelf() {
        // Asks the server to switch this partner to self registration. On success it clears the
        // quick flag, sets the self flag, and opens WelComeViewForm in a fresh task; an
        // unsuccessful response or failure leaves the user here with no message.
        try {


            RestClient.webServices().seffReg().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        SharedPrefUtils.setIsquickReg(QuickViewActivityForm.this, false);
                        SharedPrefUtils.setSelfReg(QuickViewActivityForm.this, true);
                        Intent getStarted = new Intent(QuickViewActivityForm.this, WelComeViewForm.class);
                        getStarted.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getStarted.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(getStarted);
                        finish();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {

                }
            });

        } catch (Exception e) {
            //NOP
        }
    }

    /**
     * Shows a single OK dialog; a null note or the text "null" is replaced by the further_queries
     * string, so the dialog never shows the word null.
     */
    public void alertOneButton(String title, String message) {
        if (message == null || message.equals("null")) {
            message = ""+getString(R.string.further_queries);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(QuickViewActivityForm.this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> dialog.cancel()).show();
    }

    /**
     * YES hands Constants.TOLL_FREE_NUMBER to the dialer; NO only closes the dialog.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> dialContactPhone(Constants.TOLL_FREE_NUMBER))
                .setNegativeButton(android.R.string.no, (dialog, which) -> {

                }).show();
    }

    /**
     * Does nothing if the support buttons are already collapsed, so any action can call it first.
     */
    private void closeHelpChat() {
        if (isOpened) {
            isOpened = false;
            animate(0);
            iv_support.setImageResource(R.drawable.ic_support_sv);
        }
    }

    private void dialContactPhone(final String phoneNumber) {
        // ACTION_DIAL only fills the number into the dialer and leaves placing the call to the
        // user, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * 0 hides the call and chat buttons at once, 1 shows them with the slide_up animation, and any
     * other value does nothing.
     */
    private void animate(int a) {
        if (a == 0) {
            iv_call_support.setVisibility(View.GONE);
            iv_chat_support.setVisibility(View.GONE);
        }
        if (a == 1) {
            Animation slideUp = AnimationUtils.loadAnimation(this,
                    R.anim.slide_up);
            iv_chat_support.startAnimation(slideUp);
            iv_call_support.startAnimation(slideUp);
            iv_chat_support.setVisibility(View.VISIBLE);
            iv_call_support.setVisibility(View.VISIBLE);

        }
    }

    protected void closeNavDrawer() {
        // Guards against a null drawer, since drawer is only set in onCreate and onBackPressed.
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // Looks up the drawer again, then lets back close an open drawer first and only otherwise
        // runs the default back handling.
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Sends the stored device token as device_id for deregistration. A response of any status, a
     * network failure and an exception while building the request each call logoutClearData, so
     * once started, logout ends on the login screen.
     */
    private void apiCallDeregister() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("device_id", SharedPrefUtils.getFcmDeviceToken(this));
            RestClient.webServices().deregisterFcmToken(map).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(@NotNull Call<ApiResponse> call, @NotNull Response<ApiResponse> response) {
                    logoutClearData();
                }

                @Override
                public void onFailure(@NotNull Call<ApiResponse> call, @NotNull Throwable t) {

                    logoutClearData();
                }
            });
        } catch (Exception ex) {
            logoutClearData();
        }

    }

    /**
     * The result is ignored in both callbacks, and this call is not ordered against
     * deregistration, so local data may be cleared before the server answers.
     */
    private void apiCallLogout() {
        RestClient.webServices().logout().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NotNull Call<ApiResponse> call, @NotNull Response<ApiResponse> response) {


            }

            @Override
            public void onFailure(@NotNull Call<ApiResponse> call, @NotNull Throwable t) {
            }
        });
    }

    /**
     * Clears stored session data through SharedPrefUtils.logOut, then opens login in a new cleared
     * task and finishes this screen.
     */
    private void logoutClearData() {
        SharedPrefUtils.logOut(this);

        Intent login = new Intent(this, LoginActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            tv_name.setText(SharedPrefUtils.getUserName(this));
            tv_mobileNo.setText("+91 "+SharedPrefUtils.getMobileNumber(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Confirmation for the switch: CONTINUE calls getQuickToSelf and CANCEL only dismisses; both
     * button labels are fixed English text, not resources.
     */
    private void open() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.do_want_switch_quick_reg_title).setMessage(R.string.do_want_switch_quick_reg);
        dialogBuilder.setPositiveButton("CONTINUE", (dialog, which) -> {
            getQuickToSelf();
        });
        dialogBuilder.setNegativeButton("CANCEL", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog b = dialogBuilder.create();
        b.show();
    }
}
