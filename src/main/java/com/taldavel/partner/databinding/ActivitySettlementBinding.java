/*
 * Holds typed references to the views of the activity_settlement layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fetches the default component from DataBindingUtil and
 * forwards to its deprecated counterpart. That counterpart hands R.layout.activity_settlement to
 * ViewDataBinding so that the matching concrete binding is built. The view fields are set once, by
 * the constructor, and cannot change afterwards.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public abstract class ActivitySettlementBinding extends ViewDataBinding {
  /**
   * Views are exposed as public final fields, so callers read them directly with no lookup by ID.
   */
  public final Button buttonPayAmount;

  public final LinearLayout llEmpty;

  public final RecyclerView rvUnsettled;

  /**
   * Typed only as View, so anything beyond the View API needs a cast by the caller.
   */
  public final View toolbarLayout;

  public final CustomTextView tvEmptyText;

  public final CustomTextView tvText;

  public final CustomTextView tvTextRupee;

  public final FrameLayout unsettledFrame;

  /**
   * Only subclasses call this, passing views in exactly this parameter order; _localFieldCount
   * goes to the superclass unchanged.
   */
  protected ActivitySettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPayAmount, LinearLayout llEmpty, RecyclerView rvUnsettled, View toolbarLayout,
      CustomTextView tvEmptyText, CustomTextView tvText, CustomTextView tvTextRupee,
      FrameLayout unsettledFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPayAmount = buttonPayAmount;
    this.llEmpty = llEmpty;
    this.rvUnsettled = rvUnsettled;
    this.toolbarLayout = toolbarLayout;
    this.tvEmptyText = tvEmptyText;
    this.tvText = tvText;
    this.tvTextRupee = tvTextRupee;
    this.unsettledFrame = unsettledFrame;
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so both inflate paths that reach ViewDataBinding build a
    // binding for activity_settlement.
    return ViewDataBinding.<ActivitySettlementBinding>inflateInternal(inflater, R.layout.activity_settlement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, with no layout parameters
    // taken from any parent.
    return ViewDataBinding.<ActivitySettlementBinding>inflateInternal(inflater, R.layout.activity_settlement, null, false, component);
  }

  public static ActivitySettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_settlement, whose id is what
    // ViewDataBinding uses to pick the binding class.
    return (ActivitySettlementBinding)bind(component, view, R.layout.activity_settlement);
  }
}
