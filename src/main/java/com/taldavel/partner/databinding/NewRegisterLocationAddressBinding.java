/*
 * Exposes typed references to the seven views of the new_register_location_address layout, which
 * NewRegisterFragmentBinding reaches through its includeLocationAddress field. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.new_register_location_address. The library returns a subclass whose constructor fills
 * the fields.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;

/**
 * Abstract holder for the fields. The dirty-flag handling for this layout is in
 * NewRegisterLocationAddressBindingImpl.
 */
public abstract class NewRegisterLocationAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChooseStoreLocation;

  @NonNull
  public final TextInputEditText edtAddressRegdOffice;

  @NonNull
  public final TextInputEditText edtLandmark;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final TextView tvAddressfromlocation;

  /**
   * Assigns every view once, and the fields are final, so callers can keep the references. The
   * subclass passes 0 as _localFieldCount because this layout observes nothing.
   */
  protected NewRegisterLocationAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChooseStoreLocation, TextInputEditText edtAddressRegdOffice,
      TextInputEditText edtLandmark, TextInputEditText edtPincode, Spinner spCity, Spinner spState,
      TextView tvAddressfromlocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseStoreLocation = btnChooseStoreLocation;
    this.edtAddressRegdOffice = edtAddressRegdOffice;
    this.edtLandmark = edtLandmark;
    this.edtPincode = edtPincode;
    this.spCity = spCity;
    this.spState = spState;
    this.tvAddressfromlocation = tvAddressfromlocation;
  }

  /**
   * Overload that uses the default component. attachToRoot decides whether the inflated root is
   * added to root immediately.
   */
  @NonNull
  public static NewRegisterLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRegisterLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRegisterLocationAddressBinding>inflateInternal(inflater, R.layout.new_register_location_address, root, attachToRoot, component);
  }

  @NonNull
  public static NewRegisterLocationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, for callers that add getRoot() to a hierarchy themselves.
   */
  @NonNull
  @Deprecated
  public static NewRegisterLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewRegisterLocationAddressBinding>inflateInternal(inflater, R.layout.new_register_location_address, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static NewRegisterLocationAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRegisterLocationAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewRegisterLocationAddressBinding)bind(component, view, R.layout.new_register_location_address);
  }
}
