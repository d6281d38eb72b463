/*
 * Gives typed access to the views of the new_register_bank_detail_ui layout. The static inflate
 * and bind factories produce an instance, and the protected constructor stores each view it
 * receives in a public final field, so callers reach the account number inputs, IFS code input,
 * check icons, account type radio buttons and cheque controls directly. The one-argument and
 * three-argument inflate overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal with the layout
 * resource, and bind forwards the same way.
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

/**
 * Abstract: an instance is built by a subclass that locates each view in the inflated layout and
 * passes it to the constructor below.
 */
public abstract class NewRegisterBankDetailUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChooseCheque;

  @NonNull
  public final TextInputEditText editAccountNo;

  @NonNull
  public final TextInputEditText editConfirmAccountNo;

  @NonNull
  public final TextInputEditText editIfsCode;

  /**
   * Unlike the other edt/edit fields, editName holds the TextInputLayout wrapper, not a
   * TextInputEditText, so its text is reached through the layout's inner edit text.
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
   * The views are positional, so a subclass must pass them in exactly this order. _localFieldCount
   * goes straight to ViewDataBinding, which sizes observable-field tracking from it.
   */
  protected NewRegisterBankDetailUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChooseCheque, TextInputEditText editAccountNo, TextInputEditText editConfirmAccountNo,
      TextInputEditText editIfsCode, TextInputLayout editName, TextInputEditText edtAccountHolderNames,
      TextInputEditText edtBankName, TextInputEditText edtBranchAddress, ImageView imgDelCheque,
      ImageView imgViewCheque, ImageView ivAccountnumberCheck, ImageView ivIfscCheck, LinearLayout llCheque,
      RadioButton radioCurrent, RadioGroup radioGroupAcType, RadioButton radioSaving, RelativeLayout rlCheque,
      CustomTextView textValidateAccountCode, CustomTextView textValidateIfscCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseCheque = btnChooseCheque;
    this.editAccountNo = editAccountNo;
    this.editConfirmAccountNo = editConfirmAccountNo;
    this.editIfsCode = editIfsCode;
    this.editName = editName;
    this.edtAccountHolderNames = edtAccountHolderNames;
    this.edtBankName = edtBankName;
    this.edtBranchAddress = edtBranchAddress;
    this.imgDelCheque = imgDelCheque;
    this.imgViewCheque = imgViewCheque;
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
  public static NewRegisterBankDetailUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so a component set app-wide there applies without
    // the caller naming one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterBankDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that gets no layout params
    // from a parent, and the caller must add it to a hierarchy.
    return ViewDataBinding.<NewRegisterBankDetailUiBinding>inflateInternal(inflater, R.layout.new_register_bank_detail_ui, null, false, component);
  }

  @NonNull
  public static NewRegisterBankDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Unlike the one-argument form, the parent supplies layout params, and when attachToRoot is
    // true the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterBankDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here even though the public three-argument overload requires it.
    return ViewDataBinding.<NewRegisterBankDetailUiBinding>inflateInternal(inflater, R.layout.new_register_bank_detail_ui, root, attachToRoot, component);
  }

  public static NewRegisterBankDetailUiBinding bind(@NonNull View view) {
    // Same default-component substitution as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewRegisterBankDetailUiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast relies on the
    // view having come from new_register_bank_detail_ui.
    return (NewRegisterBankDetailUiBinding)bind(component, view, R.layout.new_register_bank_detail_ui);
  }
}
