/*
 * Gives typed access to the views of the activity_edit_bank_detail layout through public final
 * fields, one per view with an id, each assigned once by the constructor. Callers get an instance
 * from the inflate overloads, which create the view tree, or from bind, which wraps a tree already
 * inflated from the same layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work. No
 * data variables are declared, so the object only holds view references.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public abstract class ActivityEditBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChooseCheque;

  @NonNull
  public final Button btnSubmitDetails;

  @NonNull
  public final TextInputEditText editAccountNo;

  @NonNull
  public final TextInputEditText editConfirmAccountNo;

  @NonNull
  public final TextInputEditText editIfsCode;

  /**
   * Unlike the other edit fields, editName refers to the TextInputLayout wrapper rather than an
   * inner TextInputEditText, so its text is reached through getEditText().
   */
  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputEditText edtAccountHolderNames;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final TextInputEditText edtBranchAddress;

  @NonNull
  public final ImageView imgDelCheque;

  @NonNull
  public final ImageView imgViewCheque;

  /**
   * Typed as a plain View, so views inside the included toolbar have to be found on it and cast by
   * the caller.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final ImageView ivAccountnumberCheck;

  @NonNull
  public final ImageView ivIfscCheck;

  @NonNull
  public final LinearLayout llCheque;

  @NonNull
  public final RadioButton radioCurrent;

  @NonNull
  public final RadioGroup radioGroupAcType;

  @NonNull
  public final RadioButton radioSaving;

  @NonNull
  public final RelativeLayout rlCheque;

  @NonNull
  public final CustomTextView textValidateAccountCode;

  @NonNull
  public final CustomTextView textValidateIfscCode;

  /**
   * Stores each view passed in. The parameters follow the order of the field declarations rather
   * than the order of views in the layout, so a subclass must pass its views in exactly this
   * order. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityEditBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChooseCheque, Button btnSubmitDetails, TextInputEditText editAccountNo,
      TextInputEditText editConfirmAccountNo, TextInputEditText editIfsCode,
      TextInputLayout editName, TextInputEditText edtAccountHolderNames,
      TextInputEditText edtBankName, TextInputEditText edtBranchAddress, ImageView imgDelCheque,
      ImageView imgViewCheque, View includeToolbar, ImageView ivAccountnumberCheck,
      ImageView ivIfscCheck, LinearLayout llCheque, RadioButton radioCurrent,
      RadioGroup radioGroupAcType, RadioButton radioSaving, RelativeLayout rlCheque,
      CustomTextView textValidateAccountCode, CustomTextView textValidateIfscCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseCheque = btnChooseCheque;
    this.btnSubmitDetails = btnSubmitDetails;
    this.editAccountNo = editAccountNo;
    this.editConfirmAccountNo = editConfirmAccountNo;
    this.editIfsCode = editIfsCode;
    this.editName = editName;
    this.edtAccountHolderNames = edtAccountHolderNames;
    this.edtBankName = edtBankName;
    this.edtBranchAddress = edtBranchAddress;
    this.imgDelCheque = imgDelCheque;
    this.imgViewCheque = imgViewCheque;
    this.includeToolbar = includeToolbar;
    this.ivAccountnumberCheck = ivAccountnumberCheck;
    this.ivIfscCheck = ivIfscCheck;
    this.llCheque = llCheque;
    this.radioCurrent = radioCurrent;
    this.radioGroupAcType = radioGroupAcType;
    this.radioSaving = radioSaving;
    this.rlCheque = rlCheque;
    this.textValidateAccountCode = textValidateAccountCode;
    this.textValidateIfscCode = textValidateIfscCode;
  }

  @NonNull
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // its layout params from the XML are not applied until the caller adds it to a container.
    return (ActivityEditBankDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_bank_detail, null, false, component);
  }

  @NonNull
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent during inflation; with false, parent
    // only supplies the layout params.
    return (ActivityEditBankDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_bank_detail, parent, attachToParent, component);
  }

  public static ActivityEditBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBankDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view tree already inflated from activity_edit_bank_detail and
    // casts it to this type.
    return (ActivityEditBankDetailBinding)bind(component, view, R.layout.activity_edit_bank_detail);
  }
}
