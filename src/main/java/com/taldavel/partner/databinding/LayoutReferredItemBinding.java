/*
 * Holds typed references to the four views of the layout_referred_item layout and offers static
 * factories that inflate that layout or bind to a view already inflated from it. Overloads without
 * a component fetch DataBindingUtil's default and forward to the deprecated variants, which pass
 * R.layout.layout_referred_item to ViewDataBinding.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;

public abstract class LayoutReferredItemBinding extends ViewDataBinding {
  public final CardView cvSilver;

  /**
   * tvCustomerId, tvName and tvRegisteredOn are plain TextView fields; this binding fills none of
   * them, so callers set their text directly.
   */
  public final TextView tvCustomerId;

  public final TextView tvName;

  public final TextView tvRegisteredOn;

  /**
   * Subclasses pass the four views in this order, and each is stored as received.
   */
  protected LayoutReferredItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSilver, TextView tvCustomerId, TextView tvName, TextView tvRegisteredOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSilver = cvSilver;
    this.tvCustomerId = tvCustomerId;
    this.tvName = tvName;
    this.tvRegisteredOn = tvRegisteredOn;
  }

  @NonNull
  public static LayoutReferredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the new view; attachToRoot decides whether the view is
    // added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReferredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReferredItemBinding>inflateInternal(inflater, R.layout.layout_referred_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReferredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReferredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false returns a root that no parent holds yet.
    return ViewDataBinding.<LayoutReferredItemBinding>inflateInternal(inflater, R.layout.layout_referred_item, null, false, component);
  }

  public static LayoutReferredItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReferredItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from layout_referred_item, the id used to find the binding class.
    return (LayoutReferredItemBinding)bind(component, view, R.layout.layout_referred_item);
  }
}
