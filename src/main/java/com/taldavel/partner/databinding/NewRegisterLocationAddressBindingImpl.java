/*
 * Concrete binding for new_register_location_address, a layout with no nested layouts and no
 * expressions. The constructor maps eight slots into the parent's fields: the root at 0 and the
 * views with ids at 1 to 7. The dirty flag then only records that a rebind was requested, and
 * executeBindings has nothing to apply beyond clearing it.
 */
package com.taldavel.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewRegisterLocationAddressBindingImpl extends NewRegisterLocationAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings receives null and uses only the id table
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taldavel.partner.R.id.edt_address_regd_office, 1);
        sViewsWithIds.put(com.taldavel.partner.R.id.sp_state, 2);
        sViewsWithIds.put(com.taldavel.partner.R.id.sp_city, 3);
        sViewsWithIds.put(com.taldavel.partner.R.id.edt_pincode, 4);
        sViewsWithIds.put(com.taldavel.partner.R.id.btn_choose_store_location, 5);
        sViewsWithIds.put(com.taldavel.partner.R.id.tvAddressfromlocation, 6);
        sViewsWithIds.put(com.taldavel.partner.R.id.edt_landmark, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewRegisterLocationAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one slot for the root plus one for each of the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewRegisterLocationAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads back the slot from the table above. For example, R.id.sp_state is stored
        // at 2 and becomes spState, and R.id.sp_city is stored at 3 and becomes spCity.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set and leaves bit 0x1 set, so the first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no id can match, and every change notice reports that
        // no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
