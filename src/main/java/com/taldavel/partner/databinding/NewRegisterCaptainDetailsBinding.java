/*
 * Gives typed access to the views of the new_register_captain_details layout: the caption code
 * input with its validation text and check icon, the caption name, the branch name and code
 * inputs, and their container. The protected constructor stores each view in a public final field.
 * The inflate and bind factories substitute DataBindingUtil's default component and delegate to
 * ViewDataBinding with the layout id.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

/**
 * Abstract: a subclass locates the seven views and passes them to the constructor.
 */
public abstract class NewRegisterCaptainDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtBranchCode;

  @NonNull
  public final TextInputEditText edtBranchName;

  @NonNull
  public final TextInputEditText edtCaptionCode;

  @NonNull
  public final TextInputEditText edtCaptionName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llCaptionDetail;

  @NonNull
  public final CustomTextView textValidateCode;

  /**
   * The views are positional, so a subclass's super call must follow this exact order.
   */
  protected NewRegisterCaptainDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtBranchCode, TextInputEditText edtBranchName,
      TextInputEditText edtCaptionCode, TextInputEditText edtCaptionName, ImageView ivCheck,
      LinearLayout llCaptionDetail, CustomTextView textValidateCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtBranchCode = edtBranchCode;
    this.edtBranchName = edtBranchName;
    this.edtCaptionCode = edtCaptionCode;
    this.edtCaptionName = edtCaptionName;
    this.ivCheck = ivCheck;
    this.llCaptionDetail = llCaptionDetail;
    this.textValidateCode = textValidateCode;
  }

  @NonNull
  public static NewRegisterCaptainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, null parent, not attached. The caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterCaptainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params come from the layout alone and not from a
    // container.
    return ViewDataBinding.<NewRegisterCaptainDetailsBinding>inflateInternal(inflater, R.layout.new_register_captain_details, null, false, component);
  }

  @NonNull
  public static NewRegisterCaptainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterCaptainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here, unlike in the public three-argument overload.
    return ViewDataBinding.<NewRegisterCaptainDetailsBinding>inflateInternal(inflater, R.layout.new_register_captain_details, root, attachToRoot, component);
  }

  public static NewRegisterCaptainDetailsBinding bind(@NonNull View view) {
    // Substitutes the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewRegisterCaptainDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from new_register_captain_details.
    return (NewRegisterCaptainDetailsBinding)bind(component, view, R.layout.new_register_captain_details);
  }
}
