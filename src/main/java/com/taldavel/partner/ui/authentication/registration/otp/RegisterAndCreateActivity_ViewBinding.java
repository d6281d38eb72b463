/*
 * Wires the activity's four input fields to changedTextOnEdit. The constructor finds each view by
 * id and attaches a TextWatcher whose onTextChanged forwards to it, keeping each view and its
 * watcher in fields. unbind removes those same watchers and clears the references. It works once
 * only, because a second call finds target null and throws IllegalStateException.
 */
package com.taldavel.partner.ui.authentication.registration.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class RegisterAndCreateActivity_ViewBinding implements Unbinder {
  private RegisterAndCreateActivity target;

  /**
   * The view and watcher are kept as a pair because removeTextChangedListener needs the exact
   * watcher instance that was added.
   */
  private View edtMobileNumberView;

  private TextWatcher edtMobileNumberWatcher;

  private View edtNamesView;

  private TextWatcher edtNamesWatcher;

  private View edtPasswordView;

  private TextWatcher edtPasswordWatcher;

  private View edtCnfPassView;

  private TextWatcher edtCnfPassWatcher;

  public RegisterAndCreateActivity_ViewBinding(RegisterAndCreateActivity target) {
    // The window's decor view serves as the root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAndCreateActivity_ViewBinding(final RegisterAndCreateActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the method in the error raised when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.edt_mobile_number, "method 'changedTextOnEdit'");
    edtMobileNumberView = view;
    edtMobileNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to the Editable that changedTextOnEdit declares, naming
        // the callback and the method if the cast fails.
        target.changedTextOnEdit(Utils.castParam(p0, "onTextChanged", 0, "changedTextOnEdit", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtMobileNumberWatcher);

    view = Utils.findRequiredView(source, R.id.edt_names, "method 'changedTextOnEdit'");
    edtNamesView = view;
    edtNamesWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEdit(Utils.castParam(p0, "onTextChanged", 0, "changedTextOnEdit", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtNamesWatcher);

    view = Utils.findRequiredView(source, R.id.edt_password, "method 'changedTextOnEdit'");
    edtPasswordView = view;
    edtPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEdit(Utils.castParam(p0, "onTextChanged", 0, "changedTextOnEdit", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtPasswordWatcher);

    view = Utils.findRequiredView(source, R.id.edt_cnf_pass, "method 'changedTextOnEdit'");
    edtCnfPassView = view;
    edtCnfPassWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEdit(Utils.castParam(p0, "onTextChanged", 0, "changedTextOnEdit", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtCnfPassWatcher);
  }

  @Override
  public void unbind() {
    // target is copied locally before the field is nulled, which makes any later unbind call fail
    // at the check below.
    RegisterAndCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((TextView) edtMobileNumberView).removeTextChangedListener(edtMobileNumberWatcher);
    edtMobileNumberWatcher = null;
    edtMobileNumberView = null;
    ((TextView) edtNamesView).removeTextChangedListener(edtNamesWatcher);
    edtNamesWatcher = null;
    edtNamesView = null;
    ((TextView) edtPasswordView).removeTextChangedListener(edtPasswordWatcher);
    edtPasswordWatcher = null;
    edtPasswordView = null;
    ((TextView) edtCnfPassView).removeTextChangedListener(edtCnfPassWatcher);
    edtCnfPassWatcher = null;
    edtCnfPassView = null;
  }
}
