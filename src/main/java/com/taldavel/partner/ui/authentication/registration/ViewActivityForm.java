/*
 * Shows the registration review screen after signup and moves the partner on once the server
 * reports them as onboarded. onCreate wires a navigation drawer whose header holds the account
 * actions (update mobile, change password, switch registration mode, logout) and a floating
 * support button, then calls getStatusApi. getStatusApi colours the status label, greys out drawer
 * actions the server does not allow, and for an onboarded partner updates the stored flags and
 * opens LocateYourStoreActivity. Logout starts apiCallLogout and apiCallDeregister, and only the
 * latter's callbacks clear stored data and return to LoginActivity. The isOpened flag is shared by
 * the support click handlers, closeHelpChat and animate, and tracks whether the call and chat
 * buttons are showing.
 */
package com.taldavel.partner.ui.authentication.registration;

import android.content.Context;
import android.content.DialogInterface;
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
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.quick_registration.otp.QuickWelComeViewForm;
import com.taldavel.partner.ui.authentication.registration.otp.UpdateMobileNumbar;
import com.taldavel.partner.ui.authentication.registration.self_registration.Main;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewActivityForm extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;
    private Toolbar toolbar;

    private TextView label_review;

    private CustomProgressDialog progressDialog;
    /**
     * Filled only from the status response; it stays null until a successful parse, and
     * getStatusApi reads it right after trying to set it.
     */
    private Boolean partner_onboarded;
    /**
     * True while the call and chat support icons are expanded; flipped by the iv_support click and
     * reset only through the collapse paths.
     */
    private boolean isOpened = false;
    private ImageView iv_support, iv_call_support, iv_chat_support;
    private TextView tv_Logout, tv_ChangePassword, tv_UpdateMobileNumbar, tv__switch;

    private TextView tv_name;
    private TextView tv_mobileNo;

    /**
     * Receives the "Signup Completed" event in onCreate and the profile maps built by
     * setClevertapProperty and pushprofile.
     */
    private ClaverTap claverTap = new ClaverTap();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper.onAttach before the activity is built, so
        // layouts and strings resolve against the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_form);

        // Runs on every creation of the activity, so recreation after a configuration change
        // pushes the event again.
        claverTap.pushevent(ViewActivityForm.this, "Signup Completed");

        toolbar = findViewById(R.id.toolbar);

        drawer = findViewById(R.id.drawer_layout);

        // The toggle links the drawer to the toolbar's navigation button, and syncState aligns its
        // indicator with the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        // Set after syncState so this icon replaces the one the toggle applied.
        toolbar.setNavigationIcon(R.drawable.ic_menu);

        navigationView.setNavigationItemSelectedListener(this);

        // All account controls live in the drawer's first header view, so they are looked up
        // through hView rather than through the activity layout.
        View hView = navigationView.getHeaderView(0);

        // Shown while the status request runs and dismissed on every callback path.
        progressDialog = new CustomProgressDialog(this,false);

        label_review = findViewById(R.id.label_review);

        iv_support = hView.findViewById(R.id.iv_supports);
        iv_call_support = hView.findViewById(R.id.iv_call_supports);
        iv_chat_support = hView.findViewById(R.id.iv_chat_supports);

        tv_UpdateMobileNumbar = hView.findViewById(R.id.tv_UpdateMobileNumbar);
        tv_ChangePassword = hView.findViewById(R.id.tv_ChangePassword);

        tv_Logout = hView.findViewById(R.id.tv_Logout);

        tv_name = hView.findViewById(R.id.tv_name);
        tv_mobileNo = hView.findViewById(R.id.tv_mobileNo);
        tv__switch = hView.findViewById(R.id.tv_switch);
        tv__switch.setText(getString(R.string.switch_self_reg));
        // A click first checks connectivity; open only asks for confirmation, and the
        // quick-registration request runs after the user picks CONTINUE.
        tv__switch.setOnClickListener(view -> {
            if(Constants.isConnected(ViewActivityForm.this)){
                open();
            }else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        });

        // Status is fetched once per creation; with no connection the label keeps its layout text
        // and both drawer entries stay enabled.
        if (Constants.isConnected(ViewActivityForm.this)) {
            getStatusApi();
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }

        tv_UpdateMobileNumbar.setOnClickListener(view -> {
            closeNavDrawer();
            startActivity(new Intent(ViewActivityForm.this, UpdateMobileNumbar.class));
        });

        tv_ChangePassword.setOnClickListener(view -> {
            closeNavDrawer();
            startActivity(new Intent(ViewActivityForm.this, ChangePassword.class));
        });

        // Both requests start independently and each try only catches exceptions thrown while
        // starting them; the move to LoginActivity comes from apiCallDeregister's callbacks, so
        // the logout request may still be running when stored data is cleared.
        tv_Logout.setOnClickListener(view -> {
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


        // Toggles the support menu: collapsing hides the call and chat icons and restores the
        // support image, while expanding swaps in the close image and slides both icons up.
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
            // Collapses the support menu first so it is not left open behind the dialog.
            closeHelpChat();
            displayCallAlert();
        });

        iv_chat_support.setOnClickListener(v -> {
            // Same collapse as the call button, then opens the Freshchat conversation list.
            closeHelpChat();
            Freshchat.showConversations(ViewActivityForm.this);
        });
    }

    /**
     * Sends the stored user name and the mobile number prefixed with "+91" through
     * claverTap.getdata; any exception is printed and logged under "ct error".
     */
    private void setClevertapProperty() {
        try {
            HashMap<String, Object> Clevertaphashmap = new HashMap<String, Object>();
            Clevertaphashmap.put("Name", SharedPrefUtils.getUserName(this));
            Clevertaphashmap.put("Phone", "+91" + SharedPrefUtils.getMobileNumber(this));
            claverTap.getdata(ViewActivityForm.this, Clevertaphashmap, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ct error", e.getMessage());
        }
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens Main with isView set to true, adds clear-top and clear-task flags, and finishes this
     * screen so back does not return here.
     */
    public void viewBtn(View view) {

        Intent intent = new Intent(new Intent(this, Main.class));
        intent.putExtra("isView",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the server for the registration status and applies it to this screen; the parse,
     * colouring, drawer enabling and onboarding redirect all happen inside onResponse after the
     * request finishes.
     */
    public void getStatusApi(){

        try {
            // Shown before the request is enqueued; onResponse, onFailure and the outer catch each
            // dismiss it.
            progressDialog.show();

            Call<ResponseBody> call = RestClient.webServices().getStatus();

            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    progressDialog.dismiss();
                    String errorBodyStr = null;
                    JSONObject errorBodyObject = null;
                    // The body must parse as JSON with a "data" object; if either fails, the
                    // exception goes to the catch at the end and none of the UI updates below run.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject rootObj = new JSONObject(response.body().string());
                            JSONObject obj = rootObj.getJSONObject("data");
                            Log.e("obj",rootObj.toString());
                            Log.e("obj data",obj.toString());

                            String status_text = null,admin_note = null;
                            boolean can_update_mobile = false;

                            // Each field is read in its own try so a missing or mistyped key keeps
                            // its default (null or false) without stopping the other reads.
                            try {
                                status_text = obj.getString("status_text");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            try {
                                can_update_mobile = obj.getBoolean("can_update_mobile");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            try {
                                admin_note = obj.getString("admin_note");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            try {
                                partner_onboarded = obj.getBoolean("partner_onboarded");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            // Matches are case-insensitive: "qualified" or "Qualified" both
                            // produce title_three followed by the status inside a font tag with
                            // that status's colour. Any other status, including null, leaves the
                            // label unchanged; only "Onboarding In-Progress" adds a line break
                            // before the status.
                            if ("In Review".equalsIgnoreCase(status_text) || "Needs Resubmission".equalsIgnoreCase(status_text)){
                                String tittle = getString(R.string.title_three)+" <font color=#FFCC00>"+ status_text+"  </font>";
                                label_review.setText(Html.fromHtml(tittle));
                            }else if ("Qualified".equalsIgnoreCase(status_text)){
                                String tittle = getString(R.string.title_three)+" <font color=#7ACC5E>"+ status_text+"  </font>";
                                label_review.setText(Html.fromHtml(tittle));
                            }else if ("Rejected".equalsIgnoreCase(status_text)){
                                String tittle = getString(R.string.title_three)+" <font color=#B22222>"+ status_text+"  </font>";
                                label_review.setText(Html.fromHtml(tittle));
                            }else if ("Onboarding In-Progress".equalsIgnoreCase(status_text)){
                                String tittle = getString(R.string.title_three)+"<br> <font color=#0041ce>"+ status_text+"  </font>";
                                label_review.setText(Html.fromHtml(tittle));
                            }

                            // The lambda can capture only effectively final locals, and the
                            // originals are reassigned inside the try blocks above, so final
                            // copies are taken.
                            final String admin_note_final = admin_note;
                            final String status_text_final = status_text;

                            // Either branch opens the same one-button dialog, with the status as
                            // title and the admin note as message, including when the note is the
                            // literal text "null".
                            label_review.setOnClickListener(view -> {
                                if (!("null".equals(admin_note_final))) {
                                    alertOneButton(status_text_final, admin_note_final);
                                } else {
                                    alertOneButton( status_text_final, admin_note_final);
                                }
                            });

                            // When updates are allowed only visibility is set. Otherwise the
                            // update-mobile entry and the switch entry are both disabled, made
                            // non-clickable, greyed and given dimmed icons, which also blocks the
                            // switch to quick registration.
                            if (can_update_mobile){
                                tv_UpdateMobileNumbar.setVisibility(View.VISIBLE);
                            }else {
                                tv_UpdateMobileNumbar.setEnabled(false);
                                tv_UpdateMobileNumbar.setClickable(false);
                                tv_UpdateMobileNumbar.setTextColor(Color.GRAY);
                                Drawable img = getResources().getDrawable( R.drawable.ic_mobile_g );
                                tv_UpdateMobileNumbar.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                tv__switch.setEnabled(false);
                                tv__switch.setClickable(false);
                                tv__switch.setTextColor(Color.GRAY);
                                Drawable dim = getResources().getDrawable( R.drawable.ic_switch_dis );
                                tv__switch.setCompoundDrawablesWithIntrinsicBounds(dim, null, null, null);

                            }


                            // partner_onboarded is unboxed here, so a response without that key
                            // leaves it null and ends in the catch below. When true, the flags go
                            // to the store picked by hasData, the profile is pushed, and
                            // LocateYourStoreActivity opens with fromWhere "reg" in a fresh task
                            // that replaces this one.
                            if (partner_onboarded) {
                                // The secure store is used when it already holds data and plain
                                // shared preferences otherwise; onResume, apiCallDeregister and
                                // getSelfToQuick choose the store the same way.
                                if (SecurePreferencesUtils.hasData()) {
                                    SecurePreferencesUtils.setIsquickReg(ViewActivityForm.this, false);
                                    SecurePreferencesUtils.setSelfReg(ViewActivityForm.this, false);
                                    SecurePreferencesUtils.setVideoView(ViewActivityForm.this, false);
                                    SecurePreferencesUtils.setOnDashboard(ViewActivityForm.this, true);
                                    SecurePreferencesUtils.setLoginState(ViewActivityForm.this, 100);
                                } else {
                                    SharedPrefUtils.setIsquickReg(ViewActivityForm.this, false);
                                    SharedPrefUtils.setSelfReg(ViewActivityForm.this, false);
                                    SharedPrefUtils.setVideoView(ViewActivityForm.this, false);
                                    SharedPrefUtils.setOnDashboard(ViewActivityForm.this, true);
                                    SharedPrefUtils.setLoginState(ViewActivityForm.this, 100);
                                }
                                pushprofile(obj);
                                Intent intent = new Intent(ViewActivityForm.this, LocateYourStoreActivity.class);
                                intent.putExtra("fromWhere", "reg");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                        } catch (Exception e) {
                            // Any exception from parsing or from the UI updates ends here and is
                            // only logged; the dialog was already dismissed above.
                            Log.e("Excaption ", e.getMessage());
                        }

                    } else {
                        // On an error response the toast shows the "message" field when the body
                        // is JSON with that key, and the raw error body text otherwise; if reading
                        // the body throws, errorBodyStr stays null.
                        try {
                            errorBodyStr = response.errorBody().string();
                            errorBodyObject = new JSONObject(errorBodyStr);

                            if (errorBodyObject.has("message")) {
                                errorBodyStr = errorBodyObject.getString("message");
                            }
                            if (errorBodyObject.has("errors")) {
                                errorBodyObject.getJSONObject("errors");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(getApplication(), errorBodyStr, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();

                    // A network failure is only logged, with the request body; the user sees no
                    // message.
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueueing the call, before any callback
            // runs.
            progressDialog.dismiss();

            if (e.getMessage() != null) {
                Log.e("ERROR ", e.getMessage());
            }
        }
    }

    /**
     * Builds a profile map from the status "data" object: email, shop name and category are added
     * only when present, while mobile and name are required. A missing required key throws before
     * getdata is called, so nothing is sent and only a log line remains. The three MSG flags are
     * always true.
     */
    void pushprofile(final JSONObject infor_details) {
        try {

            HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
            if (infor_details.has("email")) {
                profileUpdate.put("email", infor_details.getString("email"));
            }
            profileUpdate.put("mobile", infor_details.getString("mobile"));

            profileUpdate.put("owner name", infor_details.getString("name"));

            if (infor_details.has("establishment_name")) {
                profileUpdate.put("shop name", infor_details.getString("establishment_name"));
            }
            if (infor_details.has("category")) {
                profileUpdate.put("category", infor_details.getString("category"));
            }
            profileUpdate.put("MSG-email", true);
            profileUpdate.put("MSG-push", true);
            profileUpdate.put("MSG-sms", true);

            claverTap.getdata(ViewActivityForm.this, profileUpdate, false);

        } catch (Exception e) {
            Log.e("Exception on clevertap ",e.getMessage());
        }
    }

    /**
     * Shows a dialog with the given title and message whose single OK button cancels it.
     */
    public void alertOneButton( String headerText, String msgText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ViewActivityForm.this);
        builder.setTitle(headerText).setMessage(msgText)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> dialog.cancel()).show();
    }

    /**
     * Confirms before calling support; yes opens the dialer with Constants.TOLL_FREE_NUMBER, and
     * no only dismisses the dialog.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(ViewActivityForm.this).setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialContactPhone(Constants.TOLL_FREE_NUMBER);
                    }
                }).setNegativeButton(android.R.string.no, (dialog, which) -> {
        }).show();
    }

    /**
     * Same collapse as the iv_support click, but does nothing when the menu is already closed, so
     * the call and chat handlers can call it unconditionally.
     */
    private void closeHelpChat() {
        if (isOpened) {
            isOpened = false;
            animate(0);
            iv_support.setImageResource(R.drawable.ic_support_sv);
        }
    }

    private void dialContactPhone(final String phoneNumber) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is used here.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * Type 0 hides both icons with no animation; type 1 starts one slide_up Animation instance on
     * both icons and then shows them; other values do nothing.
     */
    private void animate(int type) {
        if (type == 0) {
            iv_call_support.setVisibility(View.GONE);
            iv_chat_support.setVisibility(View.GONE);
        }
        if (type == 1) {
            Animation a = AnimationUtils.loadAnimation(ViewActivityForm.this, R.anim.slide_up);
            iv_chat_support.startAnimation(a);
            iv_call_support.startAnimation(a);
            iv_chat_support.setVisibility(View.VISIBLE);
            iv_call_support.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check covers calls made before onCreate has assigned the drawer.
     */
    protected void closeNavDrawer() {
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // No menu item is handled and false leaves none shown as selected; the drawer's actions
        // come from the header view listeners set in onCreate.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the stored FCM device token as device_id. Stored data is cleared on any response
     * regardless of status code, on failure, and when building the call throws, so logout always
     * completes locally.
     */
    private void apiCallDeregister() {
        try {

            HashMap<String, Object> map = new HashMap<>();

            if (SecurePreferencesUtils.hasData()) {
                map.put("device_id", SecurePreferencesUtils.getFcmDeviceToken(this));
            } else {
                map.put("device_id", SharedPrefUtils.getFcmDeviceToken(this));
            }

            Call<ApiResponse> fcm_deregister = RestClient.webServices().deregisterFcmToken(map);
            fcm_deregister.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    logoutClearData();
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    logoutClearData();
                }
            });

        } catch (Exception e) {
            logoutClearData();
        }
    }

    /**
     * Fires the logout request and ignores its result; both callbacks are empty.
     */
    private void apiCallLogout() {

        Call<ApiResponse> logout = RestClient.webServices().logout();
        logout.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Clears both preference stores whatever hasData reports, then opens LoginActivity in a fresh
     * cleared task and finishes this screen.
     */
    private void logoutClearData() {

        SharedPrefUtils.logOut(this);

        SecurePreferencesUtils.logOut(this);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so a name or number changed elsewhere (for example
        // in UpdateMobileNumbar) shows up in the drawer header, with "+91 " prefixed to the
        // number.
        super.onResume();

        try {

            if (SecurePreferencesUtils.hasData()) {
                tv_name.setText(SecurePreferencesUtils.getUserName(this));
                tv_mobileNo.setText("+91 " + SecurePreferencesUtils.getMobileNumber(this));

            } else {
                tv_name.setText(SharedPrefUtils.getUserName(this));
                tv_mobileNo.setText("+91 " + SharedPrefUtils.getMobileNumber(this));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the account to quick registration. Only a successful response sets the quick flag
     * to true and the self flag to false and opens QuickWelComeViewForm in a fresh task; error
     * responses are ignored silently, and no progress dialog is shown.
     */
    public void getSelfToQuick(){
        try {

            Call<ResponseBody> call = RestClient.webServices().quickReg();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        if (SecurePreferencesUtils.hasData()) {
                            SecurePreferencesUtils.setIsquickReg(ViewActivityForm.this,true);
                            SecurePreferencesUtils.setSelfReg(ViewActivityForm.this,false);
                        } else {
                            SharedPrefUtils.setIsquickReg(ViewActivityForm.this,true);
                            SharedPrefUtils.setSelfReg(ViewActivityForm.this,false);
                        }

                        Intent intent = new Intent(ViewActivityForm.this, QuickWelComeViewForm.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.e("ERROR ", e.getMessage());
            }
        }
    }

    /**
     * Confirmation dialog with fixed English button labels; CONTINUE calls getSelfToQuick and
     * CANCEL only dismisses it.
     */
    private void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.do_want_switch_self_reg_title).setMessage(R.string.do_want_switch_self_reg);
        alertDialogBuilder.setPositiveButton("CONTINUE", (dialog, id) -> getSelfToQuick());
        alertDialogBuilder.setNegativeButton("CANCEL", (dialog, id) -> dialog.dismiss());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
