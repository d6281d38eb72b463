/*
 * Concrete binding for the bank detail layout. The public constructor has
 * ViewDataBinding.mapBindings walk the root view into a 20-slot array, and the private constructor
 * casts each slot to its view type and passes it to the abstract parent. The static sViewsWithIds
 * table decides which slot each layout id lands in. State is a single dirty-flag word:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it is non-zero,
 * and executeBindings clears it without touching any view.
 */
package com.taldavel.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;

public class NewRegisterBankDetailUiBindingImpl extends NewRegisterBankDetailUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array. For example,
        // R.id.edit_name goes to slot 1, which the private constructor casts to TextInputLayout
        // for editName.
        sViewsWithIds.put(R.id.edit_name, 1);
        sViewsWithIds.put(R.id.edt_AccountHolderNames, 2);
        sViewsWithIds.put(R.id.edit_ifs_code, 3);
        sViewsWithIds.put(R.id.text_validate_ifsc_code, 4);
        sViewsWithIds.put(R.id.iv_ifsc_check, 5);
        sViewsWithIds.put(R.id.edt_bank_name, 6);
        sViewsWithIds.put(R.id.edt_branch_address, 7);
        sViewsWithIds.put(R.id.edit_account_no, 8);
        sViewsWithIds.put(R.id.text_validate_account_code, 9);
        sViewsWithIds.put(R.id.iv_accountnumber_check, 10);
        sViewsWithIds.put(R.id.edit_confirm_account_no, 11);
        sViewsWithIds.put(R.id.radio_group_ac_type, 12);
        sViewsWithIds.put(R.id.radio_saving, 13);
        sViewsWithIds.put(R.id.radio_current, 14);
        sViewsWithIds.put(R.id.ll_cheque, 15);
        sViewsWithIds.put(R.id.img_view_Cheque, 16);
        sViewsWithIds.put(R.id.img_del_Cheque, 17);
        sViewsWithIds.put(R.id.rl_cheque, 18);
        sViewsWithIds.put(R.id.btn_choose_Cheque, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewRegisterBankDetailUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus slots 1 to 19 from sViewsWithIds. Any
        // slot added to the table must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NewRegisterBankDetailUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are chosen by slot, not in slot order. btnChooseCheque sits at slot 19, so
        // bindings[19] is first. Changing an index in sViewsWithIds means changing the matching
        // cast here. The 0 means no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[9]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[4]
            );
        // Slot 0 holds the root LinearLayout, which mapBindings fills even though the id table has
        // no entry for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's own tag so that slot is left empty once mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit used, and any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules executeBindings rather than running it
        // at this point.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class holds no binding variables, so nothing is stored and the method returns true
        // for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated from data, so executing the bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
