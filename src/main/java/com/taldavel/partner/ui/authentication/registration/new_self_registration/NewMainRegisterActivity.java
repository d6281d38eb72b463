/*
 * Runs the self-registration screen: a one-page ViewPager2 holding the registration fragment, a
 * navigation drawer with account and support actions, and save, draft and exit buttons. In
 * onCreate, if there is a connection, it loads the registration status from the server. That
 * response fills instance fields and static flags on Constants, then sends an onboarded partner on
 * to store location, unlocks every step when the form was resent for corrections, and otherwise
 * lets conditionOperation set the buttons. Save and draft clicks go to the fragment from
 * NewRegisterFragment.getInstance(). Logout sends a logout call and an FCM deregistration, and the
 * deregistration clears both preference stores and returns to login.
 */
package com.taldavel.partner.ui.authentication.registration.new_self_registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.material.navigation.NavigationView;
import com.taldavel.partner.R;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.registration.ChangePassword;
import com.taldavel.partner.ui.authentication.registration.otp.UpdateMobileNumbar;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.util.SecurePreferencesUtils;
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

import timber.log.Timber;

public class NewMainRegisterActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds this activity so lambdas, anonymous callbacks and dialog builders can use it as a
     * Context.
     */
    private NewMainRegisterActivity mContext;

    private Button btn_exit, btn_save_next, btn_save_draft;
    private ViewPager2 viewpager;

    /**
     * Filled from the status response in getStatusApi. Of these, only view_only,
     * resent_for_corrections, partner_onboarded, can_update_mobile and status_text later drive
     * behaviour here.
     */
    private boolean view_only;
    private String current_step;
    private String form_locked;
    private boolean resent_for_corrections;
    private String step_1_canbe_save_as_draft;
    private String step_1_complete;
    private boolean step_1_locked;
    private String step_2_canbe_save_as_draft;
    private String step_2_complete;
    private String step_2_locked;
    private String step_3_canbe_save_as_draft;
    private String step_3_complete;
    private String step_3_locked;
    private String step_4_canbe_save_as_draft;
    private String step_4_complete;
    private String step_4_locked;
    private String step_5_canbe_save_as_draft;
    private String step_5_complete;
    private String step_5_locked;
    private String draft_saved_at;
    private String admin_note;
    private String form_submitted_at;
    private Boolean partner_onboarded;

    private DrawerLayout drawer;
    private Toolbar toolbar;
    private ImageView iv_support, iv_call_support, iv_chat_support;
    private TextView tv_mobileNo, tv_name, tv_UpdateMobileNumbar, tv_ChangePassword, tv_Logout,tv__switch;
    /**
     * True while the call and chat support buttons are shown. The support icon toggles it and
     * closeHelpChat resets it.
     */
    private boolean isOpened = false;
    private ClaverTap claverTap;
    private boolean can_update_mobile;
    private String status;
    private String status_text;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so that resources resolve in the chosen
        // language before any layout is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main_registation);

        claverTap = new ClaverTap();
        mContext = this;
        // Static flag that conditionOperation reads after the status call returns. It is false
        // when the extra is missing.
        Constants.isView = getIntent().getBooleanExtra("isView", false);
        btn_exit = findViewById(R.id.btn_exit);
        btn_save_next = findViewById(R.id.btn_save_next);
        btn_save_draft = findViewById(R.id.btn_save_draft);
        viewpager = findViewById(R.id.viewpager);
        // Must run before getStatusApi, because the response handler changes tv_UpdateMobileNumbar
        // and tv__switch, which are looked up here.
        initNavigation();
        initViewPager();

        // With no connection no status call is made, so the buttons keep their layout defaults and
        // the static step flags keep whatever values they already held.
        if (Constants.isConnected(this))
            getStatusApi();
        else
            toast(getString(R.string.no_internet_connection_msg));

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            // Reads from secure storage when it holds data and falls back to plain shared
            // preferences otherwise; the onboarding branch in getStatusApi makes the same choice.
            // This runs in onResume so the header refreshes after returning from another screen.
            // Any exception is only printed, which can leave the header blank.
            if(SecurePreferencesUtils.hasData())
            {
                tv_name.setText(SecurePreferencesUtils.getUserName(this));
                tv_mobileNo.setText("+91 "+SecurePreferencesUtils.getMobileNumber(this));
            }
            else
            {
                tv_name.setText(SharedPrefUtils.getUserName(this));
                tv_mobileNo.setText("+91 "+SharedPrefUtils.getMobileNumber(this));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // requireNonNull throws if there is no action bar. setSupportActionBar in initNavigation,
        // called from onCreate, supplies one before this runs.
        Objects.requireNonNull(getSupportActionBar()).setTitle(this.mContext.getResources().getString(R.string.self_registration));
    }


    private void initNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar button. The navigation icon is then replaced
        // with ic_menu after syncState, so the custom icon shows instead of the toggle's default.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        navigationView.setNavigationItemSelectedListener(this);

        // navigation header views
        View headerView = navigationView.getHeaderView(0);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_mobileNo = headerView.findViewById(R.id.tv_mobileNo);
        tv_UpdateMobileNumbar = headerView.findViewById(R.id.tv_UpdateMobileNumbar);
        tv_ChangePassword = headerView.findViewById(R.id.tv_ChangePassword);
        tv_Logout = headerView.findViewById(R.id.tv_Logout);
        iv_support = headerView.findViewById(R.id.iv_supports);
        iv_call_support = headerView.findViewById(R.id.iv_call_supports);
        iv_chat_support = headerView.findViewById(R.id.iv_chat_supports);
        tv__switch = headerView.findViewById(R.id.tv_switch);

        // on click
        tv_UpdateMobileNumbar.setOnClickListener(v -> {
            closeNavDrawer();
            startActivity(new Intent(mContext, UpdateMobileNumbar.class));
        });

        tv_ChangePassword.setOnClickListener(v -> {
            closeNavDrawer();
            startActivity(new Intent(mContext, ChangePassword.class));
        });

        // Both calls are sent, each in its own try so a throw in the first does not skip the
        // second. Only the deregistration callbacks clear data and go to login; the logout result
        // is ignored.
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

        // Toggles the support buttons: opening swaps in the close icon and slides them in, closing
        // hides them and restores the support icon.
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
            Freshchat.showConversations(mContext);
        });

    }

    /**
     * Asks for confirmation first. Only the positive button opens the dialer; the negative one
     * just dismisses.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    dialContactPhone(Constants.TOLL_FREE_NUMBER);
                })

                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    // Do nothing.
                })
                .show();
    }

    /**
     * Collapses the support buttons only when they are shown, so calling it when they are already
     * closed changes nothing.
     */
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
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * 0 hides both support buttons; 1 starts the same slide-up Animation on both and shows them.
     * Any other value does nothing.
     */
    private void animate(int status) {
        if (status == 0) {
            iv_call_support.setVisibility(View.GONE);
            iv_chat_support.setVisibility(View.GONE);
        }
        if (status == 1) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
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

    public void getStatusApi() {
        try {
            // Retrofit runs the request asynchronously and, on Android, delivers callbacks on the
            // main thread, so views can be updated in them. The outer catch only covers building
            // and enqueueing the call.
            RestClient.webServices().getStatus().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The body is read once. Each getX throws JSONException if its key is
                            // missing or has the wrong type, which jumps to the catch below. The
                            // fields after it and conditionOperation are then skipped, so the
                            // buttons are never updated.
                            JSONObject json = new JSONObject(response.body().string());
                            JSONObject dataObject = json.getJSONObject("data");

                            view_only=dataObject.getBoolean("view_only");
                            // current_step is stored twice: as an int in Constants through optInt,
                            // which gives 0 if it is missing or not numeric, and as a string here
                            // through getString.
                            Constants.current_step = dataObject.optInt("current_step");
                            current_step=dataObject.getString("current_step");
                            form_locked=dataObject.getString("form_locked");
                            resent_for_corrections=dataObject.getBoolean("resent_for_corrections");
                            // The per-step draft and lock flags go into static Constants fields so
                            // other classes can read them. The completion flags stay in this
                            // activity.
                            Constants.step_1_canbe_save_as_draft=dataObject.getBoolean("step_1_canbe_save_as_draft");
                            step_1_complete=dataObject.getString("step_1_complete");
                            Constants.step_1_locked=dataObject.getBoolean("step_1_locked");
                            Constants.step_2_canbe_save_as_draft=dataObject.getBoolean("step_2_canbe_save_as_draft");
                            step_2_complete=dataObject.getString("step_2_complete");
                            Constants.step_2_locked=dataObject.getBoolean("step_2_locked");
                            Constants.step_3_canbe_save_as_draft=dataObject.getBoolean("step_3_canbe_save_as_draft");
                            step_3_complete=dataObject.getString("step_3_complete");
                            Constants.step_3_locked=dataObject.getBoolean("step_3_locked");
                            Constants.step_4_canbe_save_as_draft=dataObject.getBoolean("step_4_canbe_save_as_draft");
                            step_4_complete=dataObject.getString("step_4_complete");
                            Constants.step_4_locked=dataObject.getBoolean("step_4_locked");
                            Constants.step_5_canbe_save_as_draft=dataObject.getBoolean("step_5_canbe_save_as_draft");
                            step_5_complete=dataObject.getString("step_5_complete");
                            Constants.step_5_locked=dataObject.getBoolean("step_5_locked");
                            draft_saved_at=dataObject.getString("draft_saved_at");
                            admin_note=dataObject.getString("admin_note");
                            form_submitted_at=dataObject.getString("form_submitted_at");
                            partner_onboarded=dataObject.getBoolean("partner_onboarded");
                            can_update_mobile=dataObject.getBoolean("can_update_mobile");
                            status=dataObject.getString("status");
                            status_text=dataObject.getString("status_text");

                         // If mobile updates are allowed, only visibility is set. Otherwise both
                         // the update-mobile and switch entries are disabled, made unclickable,
                         // greyed and given alternate icons.
                         if (can_update_mobile)
                         {
                             tv_UpdateMobileNumbar.setVisibility(View.VISIBLE);
                         }
                         else
                         {
                             tv_UpdateMobileNumbar.setEnabled(false);
                             tv_UpdateMobileNumbar.setClickable(false);
                             tv_UpdateMobileNumbar.setTextColor(Color.GRAY);
                             Drawable icon= getResources().getDrawable(R.drawable.ic_mobile_g);
                             tv_UpdateMobileNumbar.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null);
                             tv__switch.setEnabled(false);
                             tv__switch.setClickable(false);
                             tv__switch.setTextColor(Color.GRAY);
                             Drawable icon1=getResources().getDrawable(R.drawable.ic_switch_dis);
                             tv__switch.setCompoundDrawablesWithIntrinsicBounds(icon1,null,null,null);

                         }

                            // As in ViewActivityForm: an onboarded partner goes on to locate the
                            // store, and from there to the dashboard.
                            if (partner_onboarded)
                            {
                                // Clears the quick-registration, self-registration and video
                                // flags, sets the dashboard flag and the login state in whichever
                                // store is in use, matching the choice made in onResume.
                                if (SecurePreferencesUtils.hasData()) {
                                    SecurePreferencesUtils.setIsquickReg(NewMainRegisterActivity.this, false);
                                    SecurePreferencesUtils.setSelfReg(NewMainRegisterActivity.this, false);
                                    SecurePreferencesUtils.setVideoView(NewMainRegisterActivity.this, false);
                                    SecurePreferencesUtils.setOnDashboard(NewMainRegisterActivity.this, true);
                                    SecurePreferencesUtils.setLoginState(NewMainRegisterActivity.this, 100);
                                } else {
                                    SharedPrefUtils.setIsquickReg(NewMainRegisterActivity.this, false);
                                    SharedPrefUtils.setSelfReg(NewMainRegisterActivity.this, false);
                                    SharedPrefUtils.setVideoView(NewMainRegisterActivity.this, false);
                                    SharedPrefUtils.setOnDashboard(NewMainRegisterActivity.this, true);
                                    SharedPrefUtils.setLoginState(NewMainRegisterActivity.this, 100);
                                }
                                Intent intent = new Intent(NewMainRegisterActivity.this, LocateYourStoreActivity.class);
                                intent.putExtra("fromWhere", "reg");
                                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                                // return here. The return then skips the corrections alert and
                                // conditionOperation.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                return;
                            }
                            // For a resent form, all five step locks are set to false, overriding
                            // the lock values just read from the server, so every step can be
                            // edited again before the alert is shown.
                            if (resent_for_corrections)
                            {
                                Constants.step_1_locked = false;
                                Constants.step_2_locked = false;
                                Constants.step_3_locked = false;
                                Constants.step_4_locked = false;
                                Constants.step_5_locked = false;
                                showalert(status_text);
                            }
                            conditionOperation();

                        } catch (Exception e) {
                            // The app's Log wrapper is given e.getMessage(), which can be null for
                            // some exceptions.
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // errorStr starts as null and is replaced by the raw error body. When that
                        // body is JSON with a "message" key, the message text replaces it. A
                        // non-JSON body keeps its raw text, and if reading fails the toast gets
                        // null.
                        String errorStr = null;
                        try {
                            errorStr = response.errorBody().string();
                            JSONObject errorObj = new JSONObject(errorStr);
                            if (errorObj.has("message")) errorStr = errorObj.getString("message");
                            if (errorObj.has("errors")) {
                                JSONObject errorObjs = errorObj.getJSONObject("errors");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(errorStr);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure logs and tells the user. The buttons keep their layout
                    // defaults because conditionOperation never runs.
                    Log.e("", "ERROR: " + call.request().body());
                    toast(getString(R.string.no_internet_connection_msg));
                }
            });

        } catch (Exception e) {
            if (e.getMessage() != null) Log.e("ERROR ", e.getMessage());
        }
    }

    private void showalert(String status_text) {
        // Uses the framework AlertDialog rather than the AppCompat one. It is not cancelable, so
        // only the OK button closes it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("Please note, your application has been resent for corrections by our verification team. Kindly review your form and submit it back with proper details");
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    // init view pager
    private void initViewPager() {
        // FragmentStateAdapter is bound to this activity's lifecycle and fragment manager, which
        // own the created page.
        MyPagerAdapter adapter = new MyPagerAdapter(NewMainRegisterActivity.this);
        viewpager.setAdapter(adapter);
    }

    class MyPagerAdapter extends FragmentStateAdapter {
        public MyPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Every position returns the fragment from NewRegisterFragment.getInstance();
            // btnSaveNext and btnSaveAsDraf reach the fragment through the same call.
            return NewRegisterFragment.getInstance();
        }

        @Override
        public int getItemCount() {
            // One page only, so the pager never swipes to another position.
            return 1;
        }
    }

    @Override
    public void onBackPressed() {
        // Looks up the drawer again before using it. The first Back press closes an open drawer;
        // only a press with the drawer closed leaves the screen.
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public with a single View parameter, the signature Android needs for click handlers declared
     * in a layout.
     */
    public void btnSaveNext(View v) {
        NewRegisterFragment.getInstance().submitForm();
    }

    public void btnSaveAsDraf(View v) {
        NewRegisterFragment.getInstance().saveDraff();
    }

    public void btnExit(View v) {
        // Exit opens the congratulations screen on a cleared task and finishes this activity.
        startActivity(new Intent(this, NewCongratulationsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }


    /**
     * There are three outcomes. If view_only and isView, the save, draft and exit buttons are
     * hidden and NewRegisterFragment.isFlag is set to false. If view_only without isView, it
     * leaves for the congratulations screen. If not view_only, save and draft are shown and exit
     * is hidden. The ternaries inside each branch therefore always give GONE and VISIBLE
     * respectively.
     */
    private void conditionOperation() {
        if (view_only)
        {
            if (Constants.isView) {
                btn_save_next.setVisibility(Constants.isView ? View.GONE : View.VISIBLE);
                btn_save_draft.setVisibility(Constants.isView ? View.GONE : View.VISIBLE);
                btn_exit.setVisibility(View.GONE);
                NewRegisterFragment.isFlag = false;
            } else {
                startActivity(new Intent(this, NewCongratulationsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
        else
        {
            btn_save_next.setVisibility(view_only ? View.GONE : View.VISIBLE);
            btn_save_draft.setVisibility(view_only ? View.GONE : View.VISIBLE);
            btn_exit.setVisibility(View.GONE);
        }

    }


    private void toast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    private void log(String msg) {
        Timber.d(msg);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returning false means a tapped menu item is not shown as selected; drawer actions are
        // handled by the header click listeners instead.
        return false;
    }

    private void apiCallDeregister() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // The device token is read from secure storage whichever store holds the rest of the
            // user data.
            params.put("device_id", SecurePreferencesUtils.getFcmDeviceToken(this));

            RestClient.webServices().deregisterFcmToken(params).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // Local data is cleared whether or not the server accepted the deregistration,
                    // so logout always completes on the device.
                    logoutClearData();
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    logoutClearData();
                }
            });
        } catch (Exception e) {
            // If building or enqueueing the request throws, the user is still logged out locally.
            logoutClearData();
        }
    }

    private void apiCallLogout() {
        RestClient.webServices().logout().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    private void logoutClearData() {
        // Both stores are cleared, so the login screen finds no leftover session in either.
        SharedPrefUtils.logOut(this);
        SecurePreferencesUtils.logOut(this);

        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /*
          Hide the keyboard when touching outside of the focused EditText
          */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is captured before dispatch, so the check uses the view that was focused when the
        // touch arrived.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the coordinates of w's parent: raw position minus
            // w's screen position plus its left edge. For example, with w at screen x 100 and left
            // 20, a touch at raw x 150 gives 150 + 20 − 100 = 70, which is inside if right exceeds
            // 70.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // The keyboard is hidden only when the finger lifts outside the focused field, not on
            // every touch.
            if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        // Returns the result of the normal dispatch, so the touch still reaches the views under
        // it.
        return ret;
    }
}
