/*
 * Concrete binding for activity_settlement that, on construction, walks the inflated tree once and
 * gathers the views registered in sViewsWithIds into an array for the superclass fields.
 * setVariable and onFieldChange ignore their input, so each rebind only moves a dirty flag from
 * set to cleared, under a lock on this binding.
 */
package com.taldavel.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class ActivitySettlementBindingImpl extends ActivitySettlementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view ID to a slot in the bindings array; slot 0 is not listed here and is read below
   * as the root LinearLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.unsettled_frame, 2);
    sViewsWithIds.put(R.id.tv_text, 3);
    sViewsWithIds.put(R.id.tv_text_rupee, 4);
    sViewsWithIds.put(R.id.button_pay_amount, 5);
    sViewsWithIds.put(R.id.rv_unsettled, 6);
    sViewsWithIds.put(R.id.ll_empty, 7);
    sViewsWithIds.put(R.id.tv_empty_text, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySettlementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the eight IDs registered above plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySettlementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must equal the slot given to the same ID above: button_pay_amount was put at 5
    // and is read from bindings[5]. Changing only one side puts the wrong view in a field or fails
    // the cast at runtime. The 0 passed as the local field count means no observable fields are
    // watched.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[6]
        , (View) bindings[1]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[4]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag is cleared, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with a single bit, so hasPendingBindings reports
        // true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The value is not stored; true is returned whatever the id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to any view; clearing the flag is the whole effect, after which
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
