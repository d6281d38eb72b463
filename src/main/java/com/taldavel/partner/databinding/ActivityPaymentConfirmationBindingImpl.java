/*
 * Fills the fields of ActivityPaymentConfirmationBinding from a 14-slot array produced by
 * mapBindings. Slot 0 holds the root LinearLayout, and slots 1 to 13 follow the id table in the
 * static block. One dirty flag records whether a rebind is pending. With no variables or observed
 * fields, executeBindings has nothing to compute and only clears that flag.
 */
package com.taldavel.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;

public class ActivityPaymentConfirmationBindingImpl extends ActivityPaymentConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot; for example, R.id.accept maps to slot 12, which the constructor
        // casts to CustomTextView and passes first as accept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llmain, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.ll_rupee, 4);
        sViewsWithIds.put(R.id.tv_text_rupee, 5);
        sViewsWithIds.put(R.id.tv_text_que, 6);
        sViewsWithIds.put(R.id.tv_text_accept_msg, 7);
        sViewsWithIds.put(R.id.ll_confirm_reject_status, 8);
        sViewsWithIds.put(R.id.iv_status_image, 9);
        sViewsWithIds.put(R.id.tv_text_confirm_reject_msg, 10);
        sViewsWithIds.put(R.id.ll_confirm_reject_voucher, 11);
        sViewsWithIds.put(R.id.accept, 12);
        sViewsWithIds.put(R.id.reject, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slot 0 for the root plus the 13 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order, with 0 as the
        // local field count since nothing is observed.
        super(bindingComponent, root, 0
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[13]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[3]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[7]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[10]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[6]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout before setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one defined bit, so
                // hasPendingBindings stays true until executeBindings resets it to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is reported as set, and no value is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
