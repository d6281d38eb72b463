/*
 * Holds typed references to the five views of the new_congratulation_activity layout and offers
 * static factories that inflate that layout or bind to a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default and forward to the deprecated variants,
 * which pass R.layout.new_congratulation_activity to ViewDataBinding. Each field is public and
 * final, set once by the constructor.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public abstract class NewCongratulationActivityBinding extends ViewDataBinding {
  public final Button btnContinue;

  public final ImageView iv;

  public final LinearLayout ll;

  /**
   * toolLay is declared only as View, so callers must cast it before using any more specific view
   * methods.
   */
  public final View toolLay;

  public final CustomTextView tv;

  /**
   * Subclasses must supply the views in this parameter order; they are stored exactly as passed.
   */
  protected NewCongratulationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, ImageView iv, LinearLayout ll, View toolLay,
      CustomTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.iv = iv;
    this.ll = ll;
    this.toolLay = toolLay;
    this.tv = tv;
  }

  @NonNull
  public static NewCongratulationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters and the caller attaches the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCongratulationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewCongratulationActivityBinding>inflateInternal(inflater, R.layout.new_congratulation_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewCongratulationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCongratulationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root is returned unattached.
    return ViewDataBinding.<NewCongratulationActivityBinding>inflateInternal(inflater, R.layout.new_congratulation_activity, null, false, component);
  }

  public static NewCongratulationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewCongratulationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from new_congratulation_activity, since that
    // id selects the binding class.
    return (NewCongratulationActivityBinding)bind(component, view, R.layout.new_congratulation_activity);
  }
}
