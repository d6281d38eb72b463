/*
 * Runs the account deletion screen. Tapping the delete button opens a confirmation dialog.
 * Accepting it resets the Freshchat user and, if the device is online, shows a progress dialog,
 * clears the local database in the background and asks AppSettingDeleteAccountModel to delete the
 * account on the server. The observer set up in initobserver reacts to the model's LiveData. On
 * success or error it clears stored preferences, shows a toast and restarts at LoginActivity in a
 * fresh task. On failure or no internet it only hides the progress dialog and shows a toast.
 */
package com.taldavel.partner.ui.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.freshchat.consumer.sdk.Freshchat;
import com.taldavel.partner.R;
import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

public class DeleteAccountActivity extends AppCompatActivity {

    /**
     * Created in onCreate, shown when the deletion request starts, and dismissed in every observer
     * branch.
     */
    CustomProgressDialog customProgressDialog;

    /**
     * Built directly with new in onCreate, so each activity instance has its own model.
     */
    AppSettingDeleteAccountModel appSettingDeleteAccountModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delete_account);

        customProgressDialog = new CustomProgressDialog(this, false);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ImageView ivChangePasswordToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView btnDeleteAccount = findViewById(R.id.btn_delete_account);
        tvToolbarTitle.setText(getResources().getString(R.string.settings));
        setStatusBarGradiant(this);
        // The model must exist before initobserver runs, because initobserver subscribes to the
        // model's LiveData.
        appSettingDeleteAccountModel = new AppSettingDeleteAccountModel();
        initobserver();

        ivChangePasswordToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });

        btnDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The style id becomes the dialog window's animation.
                buildDialogDeleteAccount(R.style.DialogTheme, "Up - Down Animation!");
            }
        });

    }


    private void initobserver() {
        // The activity is the lifecycle owner, so updates stop once it is destroyed, and a reply
        // arriving after that has no effect here.
        appSettingDeleteAccountModel.getDeleteAccountMutableLiveData().observe(this, resource -> {
            switch (resource.status) {
                // An error reply is handled like a successful deletion: local data is cleared and the user logged out
                case ERROR:
                case SUCCESS: {
                    try {
                        // Both preference stores are cleared, apart from the keys those helpers
                        // keep, before the toast and the navigation.
                        SharedPrefUtils.clearAllExceptSpecific(this);
                        SecurePreferencesUtils.clearAllExceptSpecific(this);
                        showToastAccountDeleted(this);
                        customProgressDialog.dismiss();
                        Intent intent = new Intent(this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current back stack, so
                        // pressing Back on the login screen cannot return to these screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                    }


                    break;
                }

                // The user stays on this screen and can try again; no stored data is cleared in
                // these cases.
                case NO_INTERNET:
                case FAILURE: {


                    customProgressDialog.dismiss();
                    Toast.makeText(this, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();

                    break;
                }
            }
        });
    }

    /**
     * Applies only on Lollipop (API 21) and later, where setStatusBarColor exists. The bars are
     * made transparent and drawn by the app, so the gradient set as the window background shows
     * through them.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();

            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    /**
     * Builds and shows a full-screen confirmation dialog. Only the accept button starts deletion;
     * cancel, the skip icon, Back and a tap outside just dismiss it.
     */
    private void buildDialogDeleteAccount(int animationSource, String position) {
        final Dialog dig = new Dialog(DeleteAccountActivity.this);
        dig.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dig.setContentView(R.layout.dialog_delete_account_popup);
        dig.setCanceledOnTouchOutside(true);           //Dismiss when touch outside
        dig.setCancelable(true);

        // A full-size window with a transparent background lets the layout's own content form the
        // visible dialog.
        dig.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dig.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dig.getWindow().setGravity(Gravity.CENTER);


        Button btn_cancel = dig.findViewById(R.id.button_cancel);
        Button btn_accept = dig.findViewById(R.id.button_accept);
        ImageView btnSkip = dig.findViewById(R.id.btn_skip);


        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This runs before the connectivity check, so the chat user is reset even when the
                // request is then refused for lack of network.
                Freshchat.resetUser(DeleteAccountActivity.this);

                if (Util.isConnectedToInternet(DeleteAccountActivity.this)) {

                    // The steps run in order: progress dialog, background database clear, dialog
                    // dismissal, then the request. The clear and the request run independently, so
                    // the database may still be clearing when the reply arrives.
                    customProgressDialog.show();
                    new AsyncDbClear().execute();
                    dig.dismiss();
                    appSettingDeleteAccountModel.deleteAccount();
                }
                else{
                    Toast.makeText(DeleteAccountActivity.this,"Please check your network connection",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Set before show, so the opening animation already uses this style.
        dig.getWindow().getAttributes().windowAnimations = animationSource;

        dig.show();

        // These listeners are attached after show. The dialog's views already exist from
        // setContentView, so the order does not matter for them.
        btn_cancel.setOnClickListener(v -> dig.dismiss());
        btnSkip.setOnClickListener(v -> dig.dismiss());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper, so this screen's strings follow the
        // language that helper applies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Both Back and the toolbar arrow end here and only finish the activity.
     */
    void handleBackPress() {
        finish();
    }

    void showToastAccountDeleted(Context context) {
        Toast.makeText(context, context.getString(R.string.account_deleted_msg), Toast.LENGTH_LONG).show();
    }

    /**
     * Being static, this task holds no reference to the activity. execute runs doInBackground on a
     * worker thread, which keeps clearAllTables off the main thread.
     */
    static class AsyncDbClear extends AsyncTask<String, Void, Void> {
        VendorApplication vendorApplication;
        @Override
        protected	Void doInBackground(String...strings) {

            vendorApplication = VendorApplication.getInstance();

            // Empties every table of the app database. The toast and the login navigation do not
            // wait for this to finish.
            VendorApplication.getAppDatabase().clearAllTables();
            Log.e("AppSettingTag", "Db cleared");

            return null;
        }
    }
}
