/*
 * Runs the change-password screen: it checks the three password fields locally, sends the old and
 * new password with a device token through ChangePasswordViewModel, and reacts to the result the
 * view model publishes. onCreate binds the views, builds the view model and progress dialog,
 * registers the observer and then adds the text listeners. A tap runs isValidate, shows the
 * progress dialog and calls changePassword. The observer dismisses the dialog on every state
 * except loading, and on success shows a toast and closes the screen. Editing a field clears its
 * error, and back handling depends on whether the launching intent carried a data URI.
 */
package com.taldavel.partner.ui.changepassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.util.HashMap;
import java.util.regex.Pattern;

public class ChangePasswordActivity extends AppCompatActivity {

  /**
   * Filled by ButterKnife.bind in onCreate; none of these fields can be used before that call.
   */
  @BindView(R.id.edt_password)
  EditText edtPassword;
  @BindView(R.id.edt_new_password)
  EditText edtNewPassword;
  @BindView(R.id.edt_retry_password)
  EditText edtRetryPassword;
  @BindView(R.id.il_new_password)
  TextInputLayout ilNewPassword;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.progress_changepw)
  ProgressBar progressChangepw;
  @BindView(R.id.il_password)
  TextInputLayout ilPassword;
  @BindView(R.id.il_retry_password)
  TextInputLayout ilRetryPassword;


  /**
   * Kept from onCreate so back handling can check whether the screen was opened with a data URI.
   */
  Intent intent;
  ChangePasswordViewModel changePasswordViewModel;
  CustomProgressDialog customProgressDialog;
  final String TAG = "ChangePwTag";
  /**
   * The content root, used as the anchor for error snackbars.
   */
  View view;

  /**
   * These use find(), so each only needs one digit (or one letter) anywhere. For example,
   * "abcdefgh" fails the digit check and "abc def1" passes both.
   */
  Pattern digitCasePatten = Pattern.compile("[0-9]");
  Pattern charCasePatten = Pattern.compile("[a-zA-Z]");

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    // Must run right after setContentView, since every @BindView field and @OnClick handler
    // depends on the inflated layout.
    ButterKnife.bind(this);
    setStatusBarGradiant(this);
    intent = getIntent();
    view = findViewById(android.R.id.content);
    tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
    tvToolbarTitle.setText(R.string.change_password);

    // Built before initObserver, which subscribes to its LiveData.
    changePasswordViewModel = new ChangePasswordViewModel();

    customProgressDialog = new CustomProgressDialog(this, false);
    initObserver();
    init();
  }

  /**
   * Only on API 21 and up: the bars are made transparent and allowed to draw their own
   * backgrounds, and the window background is set to the gradient drawable, so the gradient shows
   * behind both bars. Older versions keep the default window.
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
   * Each watcher clears errors on every edit, in both onTextChanged and afterTextChanged. Editing
   * the new or confirm field clears both of their errors, since a mismatch error is set on both at
   * once.
   */
  private void init() {
    edtPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        ilPassword.setError("");
      }

      @Override
      public void afterTextChanged(Editable s) {
        ilPassword.setError("");
      }
    });
    edtNewPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        ilRetryPassword.setError("");
        ilNewPassword.setError("");
      }

      @Override
      public void afterTextChanged(Editable s) {
        ilRetryPassword.setError("");
        ilNewPassword.setError("");
      }
    });
    edtRetryPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        ilRetryPassword.setError("");
        ilNewPassword.setError("");
      }

      @Override
      public void afterTextChanged(Editable s) {
        ilRetryPassword.setError("");
        ilNewPassword.setError("");
      }
    });
  }

  private void initObserver() {
    // Observing with this activity as owner limits delivery to when it is started and removes the
    // observer when it is destroyed.
    changePasswordViewModel.getPasswordResponseData().observe(this, new Observer<Resource>() {
      @Override
      public void onChanged(Resource resource) {
        switch (resource.status) {
          // Nothing to do here, since onClickChangePassword already showed the progress dialog.
          case LOADING:
            break;

          case SUCCESS:
            // Any exception from dismissing, the toast or finish is swallowed here, so a success
            // never falls through to the error handling.
            try {
              customProgressDialog.dismiss();
              showToastPwChanged(ChangePasswordActivity.this);
              finish();
            } catch (Exception e) {

            }
            break;
          case ERROR:
            customProgressDialog.dismiss();
            Log.e(TAG, "getProfileResponseData() Error called");
            // The message comes from the view model's error value and is shown as a long snackbar
            // on the content root.
            UIFunctions.showMessage(view, resource.message, Snackbar.LENGTH_LONG);
            break;

          case FAILURE:
            customProgressDialog.dismiss();
            showNetworkStateError(getString(R.string.something_went_wrong_msg),
                R.drawable.im_something_went_wrong);
            break;

          case NO_INTERNET:
            customProgressDialog.dismiss();
            showNetworkStateError(getString(R.string.no_internet_connection_msg),
                R.drawable.im_no_internet);
            break;
          // Statuses not listed above are handled like FAILURE.
          default:
            customProgressDialog.dismiss();
            showNetworkStateError(getString(R.string.something_went_wrong_msg),
                R.drawable.im_something_went_wrong);
            break;
        }
      }
    });
  }

  void showToastPwChanged(Context context) {
    Toast.makeText(context, context.getString(R.string.password_changed_successfully_msg),
        Toast.LENGTH_LONG).show();
  }

  /**
   * Only the message is shown, as a short toast.
   */
  private void showNetworkStateError(String errorMessage, int errorImage) {
    Toast.makeText(this, errorMessage,
        Toast.LENGTH_SHORT).show();
  }

  @OnClick(R.id.btn_changepw)
  public void onClickChangePassword() {
    // The dialog is shown only when validation passes; the observer is responsible for dismissing
    // it.
    if (isValidate()) {
      customProgressDialog.show();
      changePasswordViewModel.changePassword(getParam());
    }
  }

  /**
   * Checks run in order, and only the first failure is reported, with focus moved to that field.
   * Returns true only when all pass. Length is tested after the character checks, so "abc" gets
   * the generic message, not a length one. Accepted length is 8 to 20 characters inclusive,
   * measured after trimming.
   */
  private boolean isValidate() {
    // The required checks compare the raw text with "", so a field holding only spaces counts as
    // filled; a new password of spaces then fails the digit check instead. For example, "pass1234"
    // passes every check.
    if (edtPassword.getText().toString().equals("")) {
      edtPassword.requestFocus();
      ilPassword.setError(getString(R.string.this_feild_is_required));
    } else if (edtNewPassword.getText().toString().equals("")) {
      edtNewPassword.requestFocus();
      ilNewPassword.setError(getString(R.string.this_feild_is_required));
    } else if (!digitCasePatten.matcher(edtNewPassword.getText().toString()).find()) {
      edtNewPassword.requestFocus();
      ilNewPassword.setError(getString(R.string.password_validation_message));
    } else if (!charCasePatten.matcher(edtNewPassword.getText().toString()).find()) {
      edtNewPassword.requestFocus();
      ilNewPassword.setError(getString(R.string.password_validation_message));
    } else if (edtNewPassword.getText().toString().trim().length() > 20) {
      edtNewPassword.requestFocus();
      ilNewPassword.setError(getResources().getString(R.string.password_cannot_be_more_than_20_characters));
    } else if (edtNewPassword.getText().toString().trim().length() < 8) {
      edtNewPassword.requestFocus();
      ilNewPassword.setError(getString(R.string.password_validation_message));
    } else if (edtRetryPassword.getText().toString().equals("")) {
      edtRetryPassword.requestFocus();
      ilRetryPassword.setError(getString(R.string.this_feild_is_required));
    } else if (!edtNewPassword.getText().toString().equals(edtRetryPassword.getText().toString())) {
      // On mismatch both layouts show the error, and focus goes to the new password field.
      edtNewPassword.requestFocus();
      ilNewPassword.setError(getString(R.string.alert_confirm_pasword_not_same));
      ilRetryPassword.setError(getString(R.string.alert_confirm_pasword_not_same));
    } else {
      return true;
    }
    return false;
  }

  /**
   * If the token is null, it is sent as an empty device_id.
   */
  public HashMap<String, String> getParam() {
    final String deviceToken = FirebaseInstanceId.getInstance().getToken();
    HashMap<String, String> map = new HashMap();
    // Values are trimmed here, and validation measured the new password's trimmed length. For
    // example, " pass1234 " is measured and sent as 8 characters.
    map.put("old_password", "" + edtPassword.getText().toString().trim());
    map.put("password", "" + edtNewPassword.getText().toString().trim());
    map.put("device_id", deviceToken == null ? "" : deviceToken);
    return map;
  }

  @OnClick(R.id.iv_toolbar_back)
  public void onViewClicked() {
    handleBackPress();
  }

  /**
   * When the launching intent has a data URI, this screen is closed and LoginActivity is started
   * as the root of a new task, clearing the existing one. Otherwise the normal back behaviour
   * runs.
   */
  void handleBackPress() {
    if(intent.getDataString()!=null){
      finish();
      Intent intent = new Intent(this,LoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }else {
      // Calls the superclass directly, because calling this class's onBackPressed would loop back
      // into handleBackPress.
      super.onBackPressed();
    }
  }

  /**
   * Routes the system back button through the same path as the toolbar arrow.
   */
  @Override
  public void onBackPressed() {
    handleBackPress();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleHelper.onAttach(newBase));
  }
}
