/*
 * Concrete binding for fragment_report_screen that walks the inflated tree once, using
 * sViewsWithIds to place each registered view in a fixed slot of a twenty-entry array. The private
 * constructor then casts those slots into the superclass fields. Variables and field changes are
 * ignored, so the rebind cycle just sets and clears mDirtyFlags under a lock on this binding.
 */
package com.taldavel.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class FragmentReportScreenBindingImpl extends FragmentReportScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers 1 to 19 are handed out in registration order; slot 0 is left for the root view,
   * read below as mboundView0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_spiner_date_ui, 1);
    sViewsWithIds.put(R.id.spinner, 2);
    sViewsWithIds.put(R.id.edt_date, 3);
    sViewsWithIds.put(R.id.icclose, 4);
    sViewsWithIds.put(R.id.ibdate, 5);
    sViewsWithIds.put(R.id.scroller, 6);
    sViewsWithIds.put(R.id.ll_title_report, 7);
    sViewsWithIds.put(R.id.tv_ordertype_title, 8);
    sViewsWithIds.put(R.id.tv_orderid_title, 9);
    sViewsWithIds.put(R.id.tv_date_title, 10);
    sViewsWithIds.put(R.id.tv_amount_title, 11);
    sViewsWithIds.put(R.id.tv_windscommission_title, 12);
    sViewsWithIds.put(R.id.tv_amounttopatron_title, 13);
    sViewsWithIds.put(R.id.tv_amounttowinds_title, 14);
    sViewsWithIds.put(R.id.rv_report, 15);
    sViewsWithIds.put(R.id.ll_emptyview, 16);
    sViewsWithIds.put(R.id.iv_empty_image, 17);
    sViewsWithIds.put(R.id.tv_looks_like_empty, 18);
    sViewsWithIds.put(R.id.tv_empty_text_msg, 19);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentReportScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty slots: nineteen registered IDs plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentReportScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so each index must be
    // matched by ID. For example, tv_ordertype_title was put at 8, so bindings[8] is the
    // eighteenth argument, tvOrdertypeTitle. Renumbering an ID above without changing its index
    // here puts the wrong view in a field or fails its cast.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageButton) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[17]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[15]
        , (HorizontalScrollView) bindings[6]
        , (Spinner) bindings[2]
        , (CustomTextView) bindings[11]
        , (CustomTextView) bindings[13]
        , (CustomTextView) bindings[14]
        , (CustomTextView) bindings[10]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (CustomTextView) bindings[9]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag is cleared before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One set bit marks the binding stale; no other bit of the flag is read anywhere in this
        // class.
        mDirtyFlags = 0x1L;
    }
    // Asks the superclass to schedule executeBindings rather than running it now.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is dropped and true is returned whatever the id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, matching the 0 local field count given to the superclass, so
    // nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to any view; after the flag is cleared, hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
