/*
 * Exposes the five identified views of the new_register_promoter_details layout: three text
 * inputs, a check image and a validation text view. It also creates bindings for that layout. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to deprecated counterparts, which pass the layout id to ViewDataBinding. The concrete subclass
 * then fills the final fields through the protected constructor.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public abstract class NewRegisterPromoterDetailsBinding extends ViewDataBinding {
  public final TextInputEditText edtEmailId;

  public final TextInputEditText edtPromoter1Aadharnumber;

  public final TextInputEditText edtPromotersName;

  /**
   * Besides the inputs, an ImageView and a CustomTextView are exposed, so code holding the binding
   * reaches them without findViewById.
   */
  public final ImageView ivAadharCheck;

  public final CustomTextView textValidateAddharNumber;

  /**
   * The parameter order is not the layout order: the subclass passes slot 5 as edtEmailId and slot
   * 1 as edtPromotersName. Adding a view means updating this signature and that call together.
   */
  protected NewRegisterPromoterDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtEmailId,
      TextInputEditText edtPromoter1Aadharnumber, TextInputEditText edtPromotersName,
      ImageView ivAadharCheck, CustomTextView textValidateAddharNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmailId = edtEmailId;
    this.edtPromoter1Aadharnumber = edtPromoter1Aadharnumber;
    this.edtPromotersName = edtPromotersName;
    this.ivAadharCheck = ivAadharCheck;
    this.textValidateAddharNumber = textValidateAddharNumber;
  }

  /**
   * Passing attachToRoot as true adds the inflated tree to root; with false, root only supplies
   * layout params.
   */
  public static NewRegisterPromoterDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRegisterPromoterDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<NewRegisterPromoterDetailsBinding>inflateInternal(inflater, R.layout.new_register_promoter_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view still has to be added to a container.
   */
  public static NewRegisterPromoterDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRegisterPromoterDetailsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NewRegisterPromoterDetailsBinding>inflateInternal(inflater, R.layout.new_register_promoter_details, null, false, component);
  }

  /**
   * Binds to views that are already inflated; the cast inside relies on the view coming from this
   * layout.
   */
  public static NewRegisterPromoterDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRegisterPromoterDetailsBinding bind(View view, Object component) {
    return (NewRegisterPromoterDetailsBinding)bind(component, view, R.layout.new_register_promoter_details);
  }
}
