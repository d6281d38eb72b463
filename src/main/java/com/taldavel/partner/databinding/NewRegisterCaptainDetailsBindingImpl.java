/*
 * Concrete binding for the captain details layout. The public constructor has mapBindings walk the
 * root into an 8-slot array, using sViewsWithIds to place each id. The private constructor casts
 * the slots into the parent's fields. A single dirty flag tracks pending work: it is set at
 * construction and by invalidateAll, and executeBindings clears it without changing any view.
 */
package com.taldavel.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;

public class NewRegisterCaptainDetailsBindingImpl extends NewRegisterCaptainDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is edt_caption_code, and the private constructor passes it as the third argument,
        // edtCaptionCode.
        sViewsWithIds.put(R.id.edt_caption_code, 1);
        sViewsWithIds.put(R.id.text_validate_code, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
        sViewsWithIds.put(R.id.ll_caption_detail, 4);
        sViewsWithIds.put(R.id.edt_caption_name, 5);
        sViewsWithIds.put(R.id.edt_branch_name, 6);
        sViewsWithIds.put(R.id.edt_branch_code, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewRegisterCaptainDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 for the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewRegisterCaptainDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the parent's parameter order. edtBranchCode comes first from
        // slot 7, and textValidateCode comes last from slot 2. A 0 local field count means nothing
        // observable is tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, filled by mapBindings without an entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the root view find this binding.
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, and it schedules the rebind rather than performing it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, since no view is updated from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
