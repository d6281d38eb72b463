/*
 * Gives typed access to the branch number input and the branch container in the
 * new_register_branch_count_details layout. The inflate and bind factories fill in
 * DataBindingUtil's default component where the caller gives none, and they reach the instance
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;

public abstract class NewRegisterBranchCountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtBrnachNo;

  @NonNull
  public final LinearLayout llBranch;

  /**
   * A subclass passes both views in this order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected NewRegisterBranchCountDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtBrnachNo, LinearLayout llBranch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtBrnachNo = edtBrnachNo;
    this.llBranch = llBranch;
  }

  @NonNull
  public static NewRegisterBranchCountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and yields a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterBranchCountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<NewRegisterBranchCountDetailsBinding>inflateInternal(inflater, R.layout.new_register_branch_count_details, null, false, component);
  }

  @NonNull
  public static NewRegisterBranchCountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and the root is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterBranchCountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here, unlike in the public overload above.
    return ViewDataBinding.<NewRegisterBranchCountDetailsBinding>inflateInternal(inflater, R.layout.new_register_branch_count_details, root, attachToRoot, component);
  }

  public static NewRegisterBranchCountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewRegisterBranchCountDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from new_register_branch_count_details.
    return (NewRegisterBranchCountDetailsBinding)bind(component, view, R.layout.new_register_branch_count_details);
  }
}
