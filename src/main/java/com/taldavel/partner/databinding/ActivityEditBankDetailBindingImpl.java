/*
 * Fills the fields of ActivityEditBankDetailBinding by having mapBindings collect the inflated
 * view tree into a 22-slot array, then passing those slots to the superclass constructor. Slot 0
 * holds the root LinearLayout, and slots 1 to 21 come from the id table built in the static block.
 * A single dirty flag tracks whether a rebind is pending. The layout declares no variables or
 * observed fields, so executeBindings only clears that flag.
 */
package com.taldavel.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;

public class ActivityEditBankDetailBindingImpl extends ActivityEditBankDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. For example,
        // R.id.btn_choose_Cheque maps to slot 20, which the constructor passes first as
        // btnChooseCheque.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.edt_AccountHolderNames, 3);
        sViewsWithIds.put(R.id.edit_ifs_code, 4);
        sViewsWithIds.put(R.id.text_validate_ifsc_code, 5);
        sViewsWithIds.put(R.id.iv_ifsc_check, 6);
        sViewsWithIds.put(R.id.edt_bank_name, 7);
        sViewsWithIds.put(R.id.edt_branch_address, 8);
        sViewsWithIds.put(R.id.edit_account_no, 9);
        sViewsWithIds.put(R.id.text_validate_account_code, 10);
        sViewsWithIds.put(R.id.iv_accountnumber_check, 11);
        sViewsWithIds.put(R.id.edit_confirm_account_no, 12);
        sViewsWithIds.put(R.id.radio_group_ac_type, 13);
        sViewsWithIds.put(R.id.radio_saving, 14);
        sViewsWithIds.put(R.id.radio_current, 15);
        sViewsWithIds.put(R.id.ll_cheque, 16);
        sViewsWithIds.put(R.id.img_view_Cheque, 17);
        sViewsWithIds.put(R.id.img_del_Cheque, 18);
        sViewsWithIds.put(R.id.rl_cheque, 19);
        sViewsWithIds.put(R.id.btn_choose_Cheque, 20);
        sViewsWithIds.put(R.id.btn_submit_details, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditBankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 covers slot 0 for the root plus slots 1 to 21 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEditBankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects and passes them in the superclass's
        // parameter order, not slot order. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[10]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single defined flag bit, replacing the all-ones starting value, so
                // hasPendingBindings reports true until executeBindings runs.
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
        // No variables exist, so any id is reported as set and nothing is stored.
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
            // Clears the dirty flag under the same lock used by invalidateAll and
            // hasPendingBindings; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
