/*
 * Holds typed references to the views of the new_register_fragment layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate or bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.new_register_fragment, and the library returns a concrete subclass whose constructor
 * fills these fields. Seven of the fields are bindings of layouts nested in this one, so their
 * views are reached in two steps, for example includeBankDetails and then a field of that binding.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

/**
 * Abstract so that callers depend only on the set of fields. The layout-specific work, such as
 * dirty flags and rebinding the nested bindings, lives in a subclass such as
 * NewRegisterFragmentBindingImpl.
 */
public abstract class NewRegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final Button btnChoosePanBusiness;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputLayout editName1;

  @NonNull
  public final TextInputEditText edtEstablisName;

  @NonNull
  public final TextInputEditText edtGstNum;

  @NonNull
  public final TextInputEditText edtOtherNames;

  @NonNull
  public final TextInputEditText edtPanEstablish;

  @NonNull
  public final ImageView imgDelPanBusiness;

  @NonNull
  public final ImageView imgViewPanBusiness;

  /**
   * This is a child binding for a nested layout, not a plain view. Its own fields reach the views
   * inside that layout, and the subclass forwards invalidation, the lifecycle owner and binding
   * execution to it.
   */
  @NonNull
  public final NewRegisterBankDetailUiBinding includeBankDetails;

  @NonNull
  public final NewRegisterBranchCountDetailsBinding includeBranchDetails;

  @NonNull
  public final NewRegisterCaptainDetailsBinding includeCaptainDetails;

  @NonNull
  public final NewRegisterLocationAddressBinding includeLocationAddress;

  @NonNull
  public final NewRegisterNomineeDetailBinding includeNomineeDetail;

  @NonNull
  public final NewRegisterPromoterDetailsBinding includePromoter;

  @NonNull
  public final NewRegisterDeclarationUiBinding includeRegisterDeclaration;

  @NonNull
  public final ImageView ivGstCheck;

  @NonNull
  public final ImageView ivPanCheck;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llPanBusiness;

  @NonNull
  public final RelativeLayout rlPanBusiness;

  @NonNull
  public final Spinner spBusinessCategory;

  @NonNull
  public final Spinner spEstablishment;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final CustomTextView textValidateGstNumber;

  @NonNull
  public final CustomTextView textValidatePanNumber;

  @NonNull
  public final TextView tvCategoryComm;

  @NonNull
  public final TextView tvCategoryDescription;

  /**
   * Each view reference is assigned exactly once here and the fields are final, so a binding never
   * points at a different view later. _localFieldCount tells the base class how many observed
   * local fields to track. The subclass passes 7, one for each nested binding.
   */
  protected NewRegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeText, Button btnChoosePanBusiness, CheckBox checkboxOne,
      TextInputLayout editName, TextInputLayout editName1, TextInputEditText edtEstablisName,
      TextInputEditText edtGstNum, TextInputEditText edtOtherNames,
      TextInputEditText edtPanEstablish, ImageView imgDelPanBusiness, ImageView imgViewPanBusiness,
      NewRegisterBankDetailUiBinding includeBankDetails,
      NewRegisterBranchCountDetailsBinding includeBranchDetails,
      NewRegisterCaptainDetailsBinding includeCaptainDetails,
      NewRegisterLocationAddressBinding includeLocationAddress,
      NewRegisterNomineeDetailBinding includeNomineeDetail,
      NewRegisterPromoterDetailsBinding includePromoter,
      NewRegisterDeclarationUiBinding includeRegisterDeclaration, ImageView ivGstCheck,
      ImageView ivPanCheck, TextView label1, LinearLayout linearLayout, LinearLayout llAccept,
      LinearLayout llPanBusiness, RelativeLayout rlPanBusiness, Spinner spBusinessCategory,
      Spinner spEstablishment, ScrollView svContainer, CustomTextView textValidateGstNumber,
      CustomTextView textValidatePanNumber, TextView tvCategoryComm, TextView tvCategoryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.btnChoosePanBusiness = btnChoosePanBusiness;
    this.checkboxOne = checkboxOne;
    this.editName = editName;
    this.editName1 = editName1;
    this.edtEstablisName = edtEstablisName;
    this.edtGstNum = edtGstNum;
    this.edtOtherNames = edtOtherNames;
    this.edtPanEstablish = edtPanEstablish;
    this.imgDelPanBusiness = imgDelPanBusiness;
    this.imgViewPanBusiness = imgViewPanBusiness;
    this.includeBankDetails = includeBankDetails;
    this.includeBranchDetails = includeBranchDetails;
    this.includeCaptainDetails = includeCaptainDetails;
    this.includeLocationAddress = includeLocationAddress;
    this.includeNomineeDetail = includeNomineeDetail;
    this.includePromoter = includePromoter;
    this.includeRegisterDeclaration = includeRegisterDeclaration;
    this.ivGstCheck = ivGstCheck;
    this.ivPanCheck = ivPanCheck;
    this.label1 = label1;
    this.linearLayout = linearLayout;
    this.llAccept = llAccept;
    this.llPanBusiness = llPanBusiness;
    this.rlPanBusiness = rlPanBusiness;
    this.spBusinessCategory = spBusinessCategory;
    this.spEstablishment = spEstablishment;
    this.svContainer = svContainer;
    this.textValidateGstNumber = textValidateGstNumber;
    this.textValidatePanNumber = textValidatePanNumber;
    this.tvCategoryComm = tvCategoryComm;
    this.tvCategoryDescription = tvCategoryDescription;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root supplies only
   * layout parameters, and the returned binding's root is not added to it.
   */
  @NonNull
  public static NewRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller choose the binding component. The three-argument
   * overload also ends up here.
   */
  @NonNull
  @Deprecated
  public static NewRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRegisterFragmentBinding>inflateInternal(inflater, R.layout.new_register_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no layout parameters from a
   * container. The caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewRegisterFragmentBinding>inflateInternal(inflater, R.layout.new_register_fragment, null, false, component);
  }

  /**
   * Wraps a view that already has new_register_fragment inflated instead of inflating a new copy.
   */
  public static NewRegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result to this type. The layout id passed along tells the library which
   * binding class to build for the view.
   */
  @Deprecated
  public static NewRegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewRegisterFragmentBinding)bind(component, view, R.layout.new_register_fragment);
  }
}
