/*
 * Gives typed access to the three text inputs of the new_register_nominee_detail layout, and
 * creates bindings for that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts. Those pass
 * the layout id to ViewDataBinding, which inflates the layout or attaches to an existing view. The
 * concrete subclass then fills the final fields through the protected constructor.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;

public abstract class NewRegisterNomineeDetailBinding extends ViewDataBinding {
  /**
   * Public final view references, assigned once by the constructor from the views that the
   * subclass finds in the layout.
   */
  public final TextInputEditText editAge;

  public final TextInputEditText editRelation;

  public final TextInputEditText edtNomineeNames1;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected NewRegisterNomineeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText editAge, TextInputEditText editRelation,
      TextInputEditText edtNomineeNames1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAge = editAge;
    this.editRelation = editRelation;
    this.edtNomineeNames1 = edtNomineeNames1;
  }

  public static NewRegisterNomineeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRegisterNomineeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root may supply layout params, and
    // the views are added to it only when attachToRoot is true.
    return ViewDataBinding.<NewRegisterNomineeDetailBinding>inflateInternal(inflater, R.layout.new_register_nominee_detail, root, attachToRoot, component);
  }

  public static NewRegisterNomineeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRegisterNomineeDetailBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with false inflates a detached tree, which the caller must add to a parent
    // itself.
    return ViewDataBinding.<NewRegisterNomineeDetailBinding>inflateInternal(inflater, R.layout.new_register_nominee_detail, null, false, component);
  }

  public static NewRegisterNomineeDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRegisterNomineeDetailBinding bind(View view, Object component) {
    // The cast relies on the binding that ViewDataBinding produces for this layout id being of
    // this class.
    return (NewRegisterNomineeDetailBinding)bind(component, view, R.layout.new_register_nominee_detail);
  }
}
