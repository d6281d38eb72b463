/*
 * Runs a five-step registration form. The activity first fetches the applicant's status from the
 * server and copies the per-step draft and lock flags into static fields on Constants. It then
 * rebuilds the step pager and jumps to the step the server reports. A ViewPager2 holds one
 * fragment per step, and a PageStepIndicator mirrors it; onNext keeps the two in step with the
 * draft button. The save-next and save-draft handlers send work to the fragment at the indicator's
 * position. A drawer header offers mobile-number update, password change, logout, a switch to
 * quick registration, and a support button that reveals call and chat shortcuts.
 */
package com.taldavel.partner.ui.authentication.registration.self_registration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import com.taldavel.partner.ui.authentication.quick_registration.otp.QuickWelComeViewForm;
import com.taldavel.partner.ui.authentication.registration.ChangePassword;
import com.taldavel.partner.ui.authentication.registration.ViewActivityForm;
import com.taldavel.partner.ui.authentication.registration.otp.UpdateMobileNumbar;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import devmike.jade.com.PageStepIndicator;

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

/**
 * Activity behind the registration pager. Status values from the server arrive asynchronously in
 * getStatusApi, and conditionOperation acts on them only after every field has parsed.
 */
public class Main extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private TextView  tv_ChangePassword, tv_Logout;
    private DrawerLayout  drawer;
    private ClaverTap claverTap;
    private PageStepIndicator pageStepper;
    private ViewPager2 vp;
    /**
     * Step position last read from the indicator by the save handlers; 0 to 4 map to the five
     * steps.
     */
    private int pageNumber;
    /**
     * Set to this activity in onCreate, before any listener can fire, and used as the Context for
     * dialogs, intents and animations.
     */
    private Main mContext;
    private Toolbar toolbar;
    /**
     * Filled from the status response; view_only feeds conditionOperation and the draft-button
     * check, and can_update_mobile decides whether the header's update-mobile and switch entries
     * stay usable.
     */
    private boolean view_only, resent_for_corrections, can_update_mobile;
    /**
     * String copies of status fields. current_step is later parsed as a 1-based step number, while
     * its int form lives in Constants.current_step.
     */
    private String current_step,form_locked,step_1_canbe_save_as_draft,step_1_complete, status_text,
            draft_saved_at,admin_note,form_submitted_at,status,step_2_canbe_save_as_draft,step_2_locked,
            step_2_complete,step_3_canbe_save_as_draft,step_3_locked,step_3_complete,step_4_canbe_save_as_draft,
            step_4_locked,step_4_complete,step_5_canbe_save_as_draft,step_5_locked,step_5_complete;
    private boolean step_1_locked;
    /**
     * Boxed flag taken from the status response via getBoolean, so it is non-null once parsing
     * succeeds.
     */
    private Boolean partner_onboarded;
    private Button btn_save_next, btn_save_draft, btn_exit;
    private TextView  tv_switch, tv_UpdateMobileNumbar;
    private TextView tv_name, tv_mobileNo;
    private ImageView iv_chat_support, iv_call_support, iv_support;
    /**
     * Whether the call and chat shortcuts are showing; iv_support flips it and closeHelpChat
     * resets it.
     */
    private boolean isOpened = false;


    /**
     * Wraps the base context through LocaleHelper before the activity inflates anything, so
     * strings and layouts resolve in the chosen language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Order matters here: buttons and the drawer are bound before the status call, because the
     * response handler and conditionOperation touch those views. Without connectivity no status is
     * fetched, conditionOperation never runs, and the pager stays as initViewPager left it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_registation);

        claverTap = new ClaverTap();
        mContext = this;

        // Read once from the launching intent, defaulting to false; conditionOperation later uses
        // it to decide whether a view-only form is shown here or handed to ViewActivityForm.
        Constants.isView = getIntent().getBooleanExtra("isView", false);

        btn_exit = findViewById(R.id.btn_exit);
        btn_save_next = findViewById(R.id.btn_next);
        btn_save_draft = findViewById(R.id.btn_draft);

        initNavigation();
        initViewPager();

        if (Constants.isConnected(this)) {
            getStatusApi();

        } else {

            toast(getString(R.string.no_internet_connection_msg));

        }

    }

    /**
     * Does nothing; pointer capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Re-reads the header name and number each time the activity returns to the foreground. It
     * prefers the secure store when it holds data and otherwise uses the plain shared preferences,
     * and shows the number after a +91 prefix.
     */
    @Override
    protected void onResume() {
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

        // getSupportActionBar is non-null here because initNavigation, run in onCreate, already
        // installed the toolbar; requireNonNull would throw otherwise.
        Objects.requireNonNull(getSupportActionBar()).setTitle(mContext.getResources().getString(R.string.self_registration));
    }

    /**
     * Installs the toolbar as the action bar, links the drawer toggle to it, then binds the header
     * views and their click handlers. Header views come from header index 0, the first header of
     * the navigation view.
     */
    private void initNavigation() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Set after syncState, so this menu icon is the one left on the toolbar.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        navigationView.setNavigationItemSelectedListener(this);

        View headerView = navigationView.getHeaderView(0);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_mobileNo = headerView.findViewById(R.id.tv_mobileNo);
        tv_UpdateMobileNumbar = headerView.findViewById(R.id.tv_UpdateMobileNumbar);
        tv_ChangePassword = headerView.findViewById(R.id.tv_ChangePassword);
        tv_Logout = headerView.findViewById(R.id.tv_Logout);
        iv_support = headerView.findViewById(R.id.iv_supports);
        iv_call_support = headerView.findViewById(R.id.iv_call_supports);
        iv_chat_support = headerView.findViewById(R.id.iv_chat_supports);
        tv_switch = headerView.findViewById(R.id.tv_switch);
        tv_switch.setText(getString(R.string.switch_self_reg));

        // Switching to quick registration needs connectivity and then a confirmation through
        // open().
        tv_switch.setOnClickListener(view -> {
            if (Constants.isConnected(Main.this)) {
                open();
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        });

        tv_UpdateMobileNumbar.setOnClickListener(view -> {
            closeNavDrawer();
            startActivity(new Intent(mContext, UpdateMobileNumbar.class));

        });

        tv_ChangePassword.setOnClickListener(view -> {
            closeNavDrawer();
            startActivity(new Intent(mContext, ChangePassword.class));
        });

        // Logout fires two independent requests, each in its own try, so an exception starting the
        // first does not stop the second. The local sign-out and the jump to the login screen
        // happen in the deregister path.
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

        // Toggles the support shortcuts: opening swaps in the close icon and slides the call and
        // chat buttons in, and closing hides them and restores the support icon.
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

        // Collapses the shortcuts before asking for confirmation, so they are hidden when the
        // dialog closes.
        iv_call_support.setOnClickListener(v -> {
            closeHelpChat();
            displayCallAlert();
        });

        // Collapses the shortcuts and opens the Freshchat conversation screen.
        iv_chat_support.setOnClickListener(v -> {
            closeHelpChat();
            Freshchat.showConversations(mContext);
        });
    }

    /**
     * Confirms before dialing. Yes opens the dialer with Constants.TOLL_FREE_NUMBER, and No only
     * lets the dialog dismiss itself.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, (di, i) -> dialContactPhone(Constants.TOLL_FREE_NUMBER))
                .setNegativeButton(android.R.string.no, (di, i) -> {
                }).show();
    }

    /**
     * Acts only when the shortcuts are open, giving the same result as a second tap on the support
     * button.
     */
    private void closeHelpChat() {
        if (isOpened) {
            isOpened = false;
            animate(0);
            iv_support.setImageResource(R.drawable.ic_support_sv);
        }
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and places no call, so no call permission is involved.
     */
    private void dialContactPhone(final String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * A status of 0 hides both shortcut buttons, and 1 starts the slide_up animation on both and
     * makes them visible. Any other value does nothing.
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

    /**
     * The drawer is bound in initNavigation, and the null check covers calls made before that.
     */
    protected void closeNavDrawer() {
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Loads the registration status asynchronously. Retrofit delivers the callback on the main
     * thread, so the handler can update views directly. getBoolean and getString throw when a key
     * is missing or has the wrong type, which sends control to the catch, and then
     * conditionOperation does not run.
     */
    public void getStatusApi() {

        try {
            RestClient.webServices().getStatus().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONObject jsondata = jsonObject.getJSONObject("data");

                            view_only = jsondata.getBoolean("view_only");
                            // optInt falls back to 0 when the value is missing or not numeric. A
                            // value of 0 lets stepper taps jump anywhere and keeps the draft
                            // button disabled. For example, "3" gives Constants.current_step 3,
                            // and later onNext(2) shows the third page.
                            Constants.current_step = jsondata.optInt("current_step", 0);
                            current_step = jsondata.getString("current_step");
                            form_locked = jsondata.getString("form_locked");
                            resent_for_corrections = jsondata.getBoolean("resent_for_corrections");

                            // Draft and lock flags for each step go into static Constants fields
                            // shared across the process, while the completion flags stay on this
                            // activity as strings.
                            Constants.step_1_canbe_save_as_draft = jsondata.getBoolean("step_1_canbe_save_as_draft");
                            step_1_complete = jsondata.getString("step_1_complete");
                            Constants.step_1_locked = jsondata.getBoolean("step_1_locked");

                            Constants.step_2_canbe_save_as_draft = jsondata.getBoolean("step_2_canbe_save_as_draft");
                            step_2_complete = jsondata.getString("step_2_complete");
                            Constants.step_2_locked = jsondata.getBoolean("step_2_locked");

                            Constants.step_3_canbe_save_as_draft = jsondata.getBoolean("step_3_canbe_save_as_draft");
                            step_3_complete = jsondata.getString("step_3_complete");
                            Constants.step_3_locked = jsondata.getBoolean("step_3_locked");

                            Constants.step_4_canbe_save_as_draft = jsondata.getBoolean("step_4_canbe_save_as_draft");
                            step_4_complete = jsondata.getString("step_4_complete");
                            Constants.step_4_locked = jsondata.getBoolean("step_4_locked");

                            Constants.step_5_canbe_save_as_draft = jsondata.getBoolean("step_5_canbe_save_as_draft");
                            step_5_complete = jsondata.getString("step_5_complete");
                            Constants.step_5_locked = jsondata.getBoolean("step_5_locked");

                            draft_saved_at = jsondata.getString("draft_saved_at");
                            admin_note = jsondata.getString("admin_note");
                            form_submitted_at = jsondata.getString("form_submitted_at");
                            partner_onboarded = jsondata.getBoolean("partner_onboarded");
                            can_update_mobile = jsondata.getBoolean("can_update_mobile");

                            status = jsondata.getString("status");
                            status_text = jsondata.getString("status_text");

                            // When updating the mobile number is not allowed, both the
                            // update-mobile and the switch entries are disabled, grayed and given
                            // disabled icons. When it is allowed, the entry is only made visible.
                            if (can_update_mobile) {
                                tv_UpdateMobileNumbar.setVisibility(View.VISIBLE);
                            } else {
                                tv_UpdateMobileNumbar.setEnabled(false);
                                tv_UpdateMobileNumbar.setClickable(false);
                                tv_UpdateMobileNumbar.setTextColor(Color.GRAY);
                                Drawable  top = getResources().getDrawable(R.drawable.ic_mobile_g);
                                tv_UpdateMobileNumbar.setCompoundDrawablesWithIntrinsicBounds(top, null,null,null);
                                tv_switch.setEnabled(false);
                                tv_switch.setClickable(false);
                                tv_switch.setTextColor(Color.GRAY);
                                Drawable  top_ = getResources().getDrawable(R.drawable.ic_switch_dis);
                                tv_switch.setCompoundDrawablesWithIntrinsicBounds(top_, null,null,null);
                            }

                            // A form sent back for corrections overrides every server lock flag,
                            // unlocking all five steps, then shows the corrections notice.
                            if (resent_for_corrections) {
                                Constants.step_1_locked = false;
                                Constants.step_2_locked = false;
                                Constants.step_3_locked = false;
                                Constants.step_4_locked = false;
                                Constants.step_5_locked = false;
                                showalert(status_text);
                            }

                            // Analytics details go through their own try, so a missing name, id or
                            // mobile skips only the analytics call and still lets
                            // conditionOperation run.
                            try {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("owner nName", jsondata.getString("name"));
                                map.put("Identity", jsondata.getString("id"));
                                map.put("mobile", jsondata.getString("mobile"));

                                claverTap.getdata(Main.this, map, true);
                            } catch (Exception e) {
                            }
                            // Runs last, after every status field has been stored, because it
                            // reads view_only and current_step.
                            conditionOperation();

                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());

                        }
                    } else {
                        // Error path: the toast shows the server's message when the error body is
                        // JSON with a "message" key.
                        String message = null;

                        try {
                            // falls back to the raw error body when it has no "message" field
                            message = response.errorBody().string();
                            JSONObject json = new JSONObject(message);
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                            if (json.has("errors")) {
                                json.getJSONObject("errors");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);

                    }


                }

                // A network failure only logs the request body, and no message reaches the user.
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
     * Shows a fixed English corrections notice. setCancelable(false) means back or an outside tap
     * will not close it; only OK dismisses it.
     */
    private void showalert(String status_text) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("Please note, your application has been resent for corrections by our verification team. Kindly review your form and submit it back with proper details");
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds a new adapter each time it runs, once from onCreate and again from conditionOperation
     * after status arrives. Once a step is known, stepper taps only react for positions before
     * Constants.current_step. For example, with current_step 3, positions 0 and 1 respond and 2 to
     * 4 are ignored.
     */
    private void initViewPager() {
        pageStepper = findViewById(R.id.page_stepper);
        vp = findViewById(R.id.vp);

        MyPagerAdapter adapter = new MyPagerAdapter(this);
        vp.setAdapter(adapter);


        pageStepper.setOnClickListener((PageStepIndicator.OnClickListener) position -> {
            if (Constants.current_step != 0)  {
                if (position < Constants.current_step) {
                    // If a step fragment has isFlag set, the tapped position is passed to its
                    // disgardParse instead of jumping. Fragments are checked in the order 3, 1, 5,
                    // 2, 4, and the first flagged one wins.
                    if (Fragment3.isFlag) {
                        Fragment3.getInstance().disgardParse(position);
                    } else if (Fragment1.isFlag) {
                        Fragment1.getInstance().disgardParse(position);
                    } else if (Fragment5.isFlag) {
                        Fragment5.getInstance().disgardParse(position);
                    } else if (Fragment2.isFlag) {
                        Fragment2.getInstance().disgardParse(position);
                    } else if (Fragment4.isFlag) {
                        Fragment4.getInstance().disgardParse(position);
                    } else {
                        onNext(position);
                    }
                }
            } else  {
                onNext(position);
            }
        });

    }

    /**
     * A back press first closes an open drawer; only with the drawer closed does it leave the
     * activity. The drawer is looked up again here rather than relying on the field.
     */
    @Override
    public void onBackPressed() {
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }

    /**
     * Moves the pager one position ahead, then asks the fragment of the step being left to save.
     * For example, at position 2 it shows position 3 and calls Fragment3's save. From position 4
     * it asks for position 5, which ViewPager2 clamps to its last page.
     */
    public void btnSaveNext(View view) {
        pageNumber = pageStepper.getCurrentStepPosition();
        switch (pageNumber) {
            case 0:
                onNext(1);
                Fragment1.getInstance().establishmentDetailsSave();
                break;
            case 1:
                onNext(2);
                Fragment2.getInstance().bankDetailsSave();
                break;
            case 2:
                onNext(3);
                Fragment3.getInstance().remitanceDetailsSave();
                break;
            case 3:
                onNext(4);
                Fragment4.getInstance().personalDetailsSave();
                break;
            case 4:
                onNext(5);
                Fragment5.getInstance().nomineeDetailsSave();
                break;
            // Any position outside 0 to 4 resets the indicator to the first step and saves step
            // one.
            default:
                onNext(1);
                pageNumber = 0;
                pageStepper.setCurrentStepPosition(pageNumber);
                Fragment1.getInstance().establishmentDetailsSave();
                break;
        }
    }

    /**
     * Same dispatch by indicator position as btnSaveNext but without moving the pager; each case
     * calls the step fragment's draft save.
     */
    public void btnSaveAsDraf(View view) {

        pageNumber = pageStepper.getCurrentStepPosition();
        switch (pageNumber) {
            case 0:
                Fragment1.getInstance().establishmentDetailsSaveDarf();
                break;
            case 1:
                Fragment2.getInstance().bankDetailsSaveDarf();
                break;
            case 2:
                Fragment3.getInstance().remitanceDetailsSaveDarf();
                break;
            case 3:
                Fragment4.getInstance().personalDetailsSaveDarf();
                break;
            case 4:
                Fragment5.getInstance().nomineeDetailsSaveDarf();
                break;
            // An unexpected position resets the indicator to 0 and saves a draft of step one.
            default:
                pageNumber = 0;
                pageStepper.setCurrentStepPosition(pageNumber);
                Fragment1.getInstance().establishmentDetailsSaveDarf();
                break;
        }

    }

    /**
     * Opens the read-only form screen in a fresh task, clearing the back stack so back cannot
     * return here, then finishes.
     */
    public void btnExit(View view) {
        startActivity(new Intent(this, ViewActivityForm.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Returns false, so no menu item is marked selected. The drawer's actions are wired on header
     * views in initNavigation instead.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        return false;
    }

    /**
     * Chooses among three outcomes once status is known. A view-only form opened with isView stays
     * here as read-only. A view-only form without isView is handed to ViewActivityForm. An
     * editable form shows the save buttons and hides exit. Both stay-here paths rebuild the pager
     * and open the server's step; for example, current_step "1" opens position 0. A non-numeric
     * step makes parseInt throw into the response handler's catch.
     */
    private void conditionOperation() {
        if (view_only) {
            if (Constants.isView) {
                // Inside this branch isView is true, so both buttons resolve to GONE.
                btn_save_next.setVisibility(Constants.isView ? View.GONE : View.VISIBLE);
                btn_save_draft.setVisibility(Constants.isView ? View.GONE : View.VISIBLE);
                btn_exit.setVisibility( View.VISIBLE );
                // Clearing every isFlag makes stepper taps jump straight to earlier steps instead
                // of going through a fragment's disgardParse.
                Fragment1.isFlag = false;
                Fragment2.isFlag = false;
                Fragment3.isFlag = false;
                Fragment4.isFlag = false;
                Fragment5.isFlag = false;
                initViewPager();
                onNext(Integer.parseInt(current_step) - 1);
            } else {
                startActivity(new Intent(this, ViewActivityForm.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        } else {
            // view_only is false in this branch, so both save buttons become visible.
            btn_save_next.setVisibility(view_only ?  View.GONE : View.VISIBLE );
            btn_save_draft.setVisibility(view_only ?  View.GONE : View.VISIBLE );
            btn_exit.setVisibility(View.GONE);
            initViewPager();
            onNext(Integer.parseInt(current_step) - 1);
        }
    }

    /**
     * Shared navigation step: moves the pager without a scroll animation, points the indicator at
     * the same position, and re-evaluates the draft button. Keeping these three together stops the
     * pager and indicator drifting apart.
     */
    public void onNext(int position) {
        vp.setCurrentItem(position, false);
        pageStepper.setCurrentStepPosition(position);
        save_draf_btn_hide_for_status(position);
    }

    /**
     * The draft button is enabled only on the server's current step of an editable form. Positions
     * are 0-based and current_step is 1-based, so with current_step 3 only position 2 enables it.
     * Disabling leaves the button's visibility unchanged.
     */
    public void save_draf_btn_hide_for_status(int position) {
        if (!view_only && position + 1 == Constants.current_step) {
            btn_save_draft.setEnabled(true);
            btn_save_draft.setVisibility(View.VISIBLE);
        } else {
            btn_save_draft.setEnabled(false);
        }
    }

    /**
     * Short toast on this activity; it is used for connectivity and server error messages.
     */
    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Debug logging through Timber.
     */
    private void log(String message) {
        Timber.d(message);
    }

    /**
     * Asks the server to drop this device's push token. Local sign-out runs on a response, on a
     * network failure, and on any exception thrown while starting the call, so logout reaches the
     * login screen whatever the server does.
     */
    private void apiCallDeregister() {
        try {
            HashMap<String, Object> body = new HashMap<>();
            body.put("device_id", SharedPrefUtils.getFcmDeviceToken(this));
            RestClient.webServices().deregisterFcmToken(body).enqueue(new Callback<ApiResponse>() {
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
     * Fire-and-forget logout request: both callbacks do nothing, and local cleanup comes from the
     * deregister path.
     */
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

    /**
     * Clears both preference stores, then opens the login screen in a fresh task and finishes, so
     * nothing from the session stays on the back stack.
     */
    private void logoutClearData() {
        SharedPrefUtils.logOut(this);
        SecurePreferencesUtils.logOut(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Only a successful response flips the stored mode to quick registration and turns
     * self-registration off, then opens the quick-registration screen in a cleared task. A
     * non-success response changes nothing, and a failure is only logged.
     */
    public void getSelfToQuick() {

        try {
            RestClient.webServices().quickReg().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        SharedPrefUtils.setIsquickReg(Main.this, true);
                        SharedPrefUtils.setSelfReg(Main.this, false);

                        Intent intent = new Intent(Main.this, QuickWelComeViewForm.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK );
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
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
     * Confirmation before switching modes: CONTINUE starts getSelfToQuick and CANCEL dismisses the
     * dialog.
     */
    private void open() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.do_want_switch_self_reg_title).setMessage(R.string.do_want_switch_self_reg);
        builder.setPositiveButton("CONTINUE", (dialog, which) -> {
            getSelfToQuick();

        });
        builder.setNegativeButton("CANCEL", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Supplies the pager's step fragments through each fragment's getInstance. Positions 1 to 4
     * map to Fragment2 to Fragment5, and 0 or any other value maps to Fragment1.
     */
    class MyPagerAdapter extends FragmentStateAdapter {
        public MyPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int pos) {
            Fragment frag;
            switch (pos) {
                case 1:
                    frag = Fragment2.getInstance();
                    break;
                case 2:
                    frag = Fragment3.getInstance();
                    break;
                case 3:
                    frag = Fragment4.getInstance();
                    break;
                case 4:
                    frag = Fragment5.getInstance();
                    break;
                default:
                    frag = Fragment1.getInstance();
                    break;
            }
            return frag;
        }

        @Override
        public int getItemCount() {
            // Fixed at five pages, matching the indicator positions 0 to 4 that the save handlers
            // dispatch on.
            return 5;
        }

    }

}
