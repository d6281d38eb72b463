/*
 * Gives typed access to the checkbox and its label in the new_register_declaration_ui layout. The
 * inflate and bind factories fill in DataBindingUtil's default component and delegate to
 * ViewDataBinding with that layout id.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;

/**
 * Abstract: a subclass supplies the two views through the constructor.
 */
public abstract class NewRegisterDeclarationUiBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView labelDeclaration;

  /**
   * checkbox and labelDeclaration are positional, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected NewRegisterDeclarationUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, TextView labelDeclaration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.labelDeclaration = labelDeclaration;
  }

  @NonNull
  public static NewRegisterDeclarationUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterDeclarationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the root no layout params from a container.
    return ViewDataBinding.<NewRegisterDeclarationUiBinding>inflateInternal(inflater, R.layout.new_register_declaration_ui, null, false, component);
  }

  @NonNull
  public static NewRegisterDeclarationUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and the root joins it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewRegisterDeclarationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here, unlike in the public three-argument overload.
    return ViewDataBinding.<NewRegisterDeclarationUiBinding>inflateInternal(inflater, R.layout.new_register_declaration_ui, root, attachToRoot, component);
  }

  public static NewRegisterDeclarationUiBinding bind(@NonNull View view) {
    // Substitutes the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewRegisterDeclarationUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from new_register_declaration_ui.
    return (NewRegisterDeclarationUiBinding)bind(component, view, R.layout.new_register_declaration_ui);
  }
}
