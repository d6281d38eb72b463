/*
 * Lets the user choose a new password. The form is checked locally, and when every check passes
 * the trimmed password goes to ChangePasswordViewModel.setPassword. The screen reacts only through
 * its observer on the view model's LiveData: LOADING shows a non-cancelable progress dialog, and
 * SUCCESS shows the server message and restarts at LoginActivity in a fresh task. Every other
 * status dismisses the dialog and toasts the message. Two text views open WebViewActivity with the
 * terms or the privacy address, and ButterKnife attaches views and click handlers in onCreate
 * after setContentView.
 */
package com.taldavel.partner.ui.changepassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.HashMap;
import java.util.regex.Pattern;

public class SetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitle;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.il_new_password)
    TextInputLayout ilNewPassword;
    @BindView(R.id.edt_retry_password)
    EditText edtRetryPassword;
    @BindView(R.id.chk_condition)
    CheckBox chkCondition;
    @BindView(R.id.il_retry_password)
    TextInputLayout ilRetryPassword;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The checks use find(), so one digit and one letter anywhere satisfy them.
     */
    Pattern digitCasePatten = Pattern.compile("[0-9]");
    Pattern charCasePatten = Pattern.compile("[a-zA-Z]");

    ChangePasswordViewModel changePasswordViewModel;
    private CustomProgressDialog progressDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Must follow setContentView because the bound views are looked up in the inflated layout;
        // binding earlier throws when a required view is not found.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.set_password);
        // This is obtained through ViewModelProvider, so it is retained: a recreated Activity
        // gets the same instance.
        changePasswordViewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        setStatusBarGradiant(SetPasswordActivity.this);

        // INVISIBLE hides the back arrow but keeps its space in the layout.
        ivBack.setVisibility(View.INVISIBLE);

        // Lets link spans inside the condition text react to taps; the listener below handles taps
        // on the view as a whole.
        tvCondition.setMovementMethod(LinkMovementMethod.getInstance());
        progressDialog = new CustomProgressDialog(SetPasswordActivity.this, false);
        // Not cancelable, so back or outside taps cannot close it; only the observer's dismiss
        // calls do.
        progressDialog.setCancelable(false);
        // Runs after progressDialog is created because the observer uses it. LiveData replays its
        // latest value to a new observer, so after recreation the last state is handled again.
        initObserver();

        tvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent privacyIntent = new Intent(SetPasswordActivity.this, WebViewActivity.class);
                    privacyIntent.putExtra("title", getResources().getString(R.string.terms_and_condition));

                    String language;
                    if (SecurePreferencesUtils.hasData()) {
                        language = SecurePreferencesUtils.getLanguage(SetPasswordActivity.this);
                        language = language.trim();
                    } else {
                        language = SharedPrefUtils.getLanguage(SetPasswordActivity.this);
                        language = language.trim();
                    }

                    // Passes the agreement address constant. The fromWhere value "setpassword"
                    // distinguishes this launch from the privacy-policy one, which sends "normal".
                    privacyIntent.putExtra("webURL", Constants.AGREEMENT_URL_ENGLISH);

                    privacyIntent.putExtra("fromWhere", "setpassword");
                    startActivity(privacyIntent);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Works only on API 21 and above: the window draws behind transparent status and navigation
     * bars, and its background is the gradient_viewpager drawable. Older versions keep the default
     * bars.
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
     * Bound to the back arrow as well as the system back key. onCreate makes the arrow invisible,
     * so the key is the path users can reach.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Observed with the Activity as lifecycle owner, so values arrive only while it is at least
     * started, and the observer is removed on destroy.
     */
    private void initObserver() {
        changePasswordViewModel.getPasswordResponseData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource pendingBillResource) {

                // SUCCESS dismisses the dialog and hands the server message to displayMessage.
                // ERROR, FAILURE, NO_INTERNET and default only dismiss the dialog and toast the
                // Resource's message.
                switch (pendingBillResource.status) {
                    case SUCCESS:
                        progressDialog.dismiss();
                        displayMessage(pendingBillResource.message);
                        break;

                    case LOADING:
                        progressDialog.show();
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        Toast.makeText(SetPasswordActivity.this, pendingBillResource.message,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case FAILURE:
                        progressDialog.dismiss();
                        Toast.makeText(SetPasswordActivity.this, pendingBillResource.message,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case NO_INTERNET:
                        progressDialog.dismiss();
                        Toast.makeText(SetPasswordActivity.this, pendingBillResource.message,
                                Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        progressDialog.dismiss();
                        Toast.makeText(SetPasswordActivity.this, pendingBillResource.message,
                                Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK clears the whole task, this screen included,
     * so going back from LoginActivity does not return here.
     */
    private void displayMessage(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this,
                LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showNetworkStateError(String networkStateError, int i) {
        Toast.makeText(this, networkStateError, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a form that passes isValidate reaches the network; the view model then emits LOADING,
     * which opens the dialog.
     */
    @OnClick(R.id.btn_change_password)
    public void onClickChangePassword() {
        if (isValidate()) {
            changePasswordViewModel.setPassword(getParam());
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one error shows per tap. The
     * order is: empty, digit, letter, over 20, under 8, confirm empty, mismatch, terms. Length is
     * measured on the trimmed text, as getParam sends it. For example, "abc12345 " counts as 8
     * characters and is sent as "abc12345".
     */
    private boolean isValidate() {
        boolean valid = true;
        if (TextUtils.isEmpty(edtNewPassword.getText().toString())) {
            valid = false;
            edtNewPassword.requestFocus();
            ilNewPassword.setError(getString(R.string.this_feild_is_required));

        } else if (!digitCasePatten.matcher(edtNewPassword.getText().toString()).find()) {
            valid = false;
            edtNewPassword.requestFocus();
            ilNewPassword.setError("Password must have at least one digit character !!");

        } else if (!charCasePatten.matcher(edtNewPassword.getText().toString()).find()) {
            valid = false;
            edtNewPassword.requestFocus();
            ilNewPassword.setError("Password must have at least one character !!");

        } else if (edtNewPassword.getText().toString().trim().length() > 20) {
            Toast.makeText(SetPasswordActivity.this, getResources().getString(
                    R.string.password_cannot_be_more_than_20_characters),
                    Toast.LENGTH_LONG).show();
            valid = false;
        } else if (edtNewPassword.getText().toString().trim().length() < 8) {
            Toast.makeText(SetPasswordActivity.this, getResources().getString(
                    R.string.password_must_be_atleast_8_character_long),
                    Toast.LENGTH_LONG).show();
            valid = false;
        } else if (TextUtils.isEmpty(edtRetryPassword.getText().toString())) {
            valid = false;
            edtRetryPassword.requestFocus();
            ilRetryPassword.setError(getString(R.string.this_feild_is_required));

        } else if (!edtRetryPassword.getText().toString().equals(edtNewPassword.getText().toString())) {
            valid = false;
            edtNewPassword.requestFocus();
            edtNewPassword.setText("");
            edtRetryPassword.setText("");
            ilNewPassword.setError(getString(R.string.password_not_match));
            ilRetryPassword.setError(getString(R.string.password_not_match));

        } else if (!chkCondition.isChecked()) {
            Toast.makeText(SetPasswordActivity.this, R.string.please_select_terms_of_service_checkbox, Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;

    }

    /**
     * Builds the one-entry request map: the value is the trimmed new password, and the confirm
     * field is not sent.
     */
    public HashMap<String, String> getParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("password", "" + edtNewPassword.getText().toString().trim());
        return param;

    }

    /**
     * Same launch as the terms link, but with the privacy-policy title and address and fromWhere
     * "normal"; any exception while starting it is caught and ignored.
     */
    @OnClick(R.id.tv_privac_policy_and_content_policy_setpw)
    public void onViewClicked() {
        try {
            Intent privacyIntent = new Intent(SetPasswordActivity.this, WebViewActivity.class);
            privacyIntent.putExtra("title", getResources().getString(R.string.privacy_policy));

            String language;
            if (SecurePreferencesUtils.hasData()) {
                language = SecurePreferencesUtils.getLanguage(SetPasswordActivity.this);
                language = language.trim();
            } else {
                language = SharedPrefUtils.getLanguage(SetPasswordActivity.this);
                language = language.trim();
            }

            privacyIntent.putExtra("webURL", Constants.PRIVACY_POLICY_ENGLISH);

            privacyIntent.putExtra("fromWhere", "normal");
            startActivity(privacyIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Wraps the base context with LocaleHelper.onAttach before the Activity uses it, so strings
     * read through getString and getResources come from that context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
