/*
 * Exposes the views of the activity_edit_nominee layout as public final fields: a submit button,
 * three text inputs, and the included toolbar as a plain View. The inflate overloads build the
 * view tree from that layout, and bind wraps a tree already inflated from it. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which does the work.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;

public abstract class ActivityEditNomineeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitDetails;

  @NonNull
  public final TextInputEditText editAge;

  @NonNull
  public final TextInputEditText editRelation;

  @NonNull
  public final TextInputEditText edtNomineeNames1;

  @NonNull
  public final View includeToolbar;

  /**
   * The parameters follow the order of the field declarations, so a subclass constructor must cast
   * and pass its views in this same order.
   */
  protected ActivityEditNomineeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitDetails, TextInputEditText editAge, TextInputEditText editRelation,
      TextInputEditText edtNomineeNames1, View includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitDetails = btnSubmitDetails;
    this.editAge = editAge;
    this.editRelation = editRelation;
    this.edtNomineeNames1 = edtNomineeNames1;
    this.includeToolbar = includeToolbar;
  }

  @NonNull
  public static ActivityEditNomineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root whose XML layout params are
    // not applied.
    return (ActivityEditNomineeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_nominee, null, false, component);
  }

  @NonNull
  public static ActivityEditNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityEditNomineeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_nominee, parent, attachToParent, component);
  }

  public static ActivityEditNomineeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNomineeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view to this type, so view must come from activity_edit_nominee.
    return (ActivityEditNomineeBinding)bind(component, view, R.layout.activity_edit_nominee);
  }
}
