/*
 * Concrete binding for new_register_fragment. It maps the inflated view tree into an array of 34
 * slots, hands the slots to the parent constructor as typed fields, and keeps seven nested
 * bindings in step with itself. The layout has no expressions of its own, so the dirty-flag word
 * only records that a rebind was requested or that a nested binding reported a change.
 * executeBindings clears that word and then runs each nested binding in turn. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to all seven nested bindings. The static
 * tables sIncludes and sViewsWithIds are built once for the class and shared by every instance.
 */
package com.taldavel.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldavel.partner.BR;

public class NewRegisterFragmentBindingImpl extends NewRegisterFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the total number of slots for mapBindings: slot 0 is the root, slot 1 is the
        // container that holds the includes, slots 2 to 8 are the seven included layouts, and
        // slots 9 to 33 are the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Declares that the seven includes sit inside the view at slot 1. The three arrays line up
        // by position: the first layout name, slot 2 and the promoter layout id all describe the
        // same include, and the constructor reads bindings[2] back as includePromoter. The three
        // arrays must stay aligned position by position, because the casts in the constructor rely
        // on it.
        sIncludes.setIncludes(1, 
            new String[] {"new_register_promoter_details", "new_register_location_address", "new_register_branch_count_details", "new_register_captain_details", "new_register_bank_detail_ui", "new_register_nominee_detail", "new_register_declaration_ui"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {com.taldavel.partner.R.layout.new_register_promoter_details, com.taldavel.partner.R.layout.new_register_location_address, com.taldavel.partner.R.layout.new_register_branch_count_details, com.taldavel.partner.R.layout.new_register_captain_details, com.taldavel.partner.R.layout.new_register_bank_detail_ui, com.taldavel.partner.R.layout.new_register_nominee_detail, com.taldavel.partner.R.layout.new_register_declaration_ui});
        // Maps resource ids to slots for views that are found by their id. mapBindings looks up
        // each id to decide where in the array the view goes. For example, R.id.checkbox_one maps
        // to 21, so bindings[21] is cast to CheckBox and becomes checkboxOne.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taldavel.partner.R.id.linearLayout, 9);
        sViewsWithIds.put(com.taldavel.partner.R.id.sv_container, 10);
        sViewsWithIds.put(com.taldavel.partner.R.id.edit_name, 11);
        sViewsWithIds.put(com.taldavel.partner.R.id.edt_establis_name, 12);
        sViewsWithIds.put(com.taldavel.partner.R.id.label1, 13);
        sViewsWithIds.put(com.taldavel.partner.R.id.sp_establishment, 14);
        sViewsWithIds.put(com.taldavel.partner.R.id.edit_name1, 15);
        sViewsWithIds.put(com.taldavel.partner.R.id.edt_other_names, 16);
        sViewsWithIds.put(com.taldavel.partner.R.id.sp_business_category, 17);
        sViewsWithIds.put(com.taldavel.partner.R.id.tv_categoryDescription, 18);
        sViewsWithIds.put(com.taldavel.partner.R.id.tv_categoryComm, 19);
        sViewsWithIds.put(com.taldavel.partner.R.id.ll_accept, 20);
        sViewsWithIds.put(com.taldavel.partner.R.id.checkbox_one, 21);
        sViewsWithIds.put(com.taldavel.partner.R.id.agree_text, 22);
        sViewsWithIds.put(com.taldavel.partner.R.id.edt_gst_num, 23);
        sViewsWithIds.put(com.taldavel.partner.R.id.text_validate_gst_number, 24);
        sViewsWithIds.put(com.taldavel.partner.R.id.iv_gst_check, 25);
        sViewsWithIds.put(com.taldavel.partner.R.id.edt_pan_establish, 26);
        sViewsWithIds.put(com.taldavel.partner.R.id.text_validate_pan_number, 27);
        sViewsWithIds.put(com.taldavel.partner.R.id.iv_pan_check, 28);
        sViewsWithIds.put(com.taldavel.partner.R.id.ll_pan_business, 29);
        sViewsWithIds.put(com.taldavel.partner.R.id.img_view_pan_business, 30);
        sViewsWithIds.put(com.taldavel.partner.R.id.img_del_pan_business, 31);
        sViewsWithIds.put(com.taldavel.partner.R.id.rl_pan_business, 32);
        sViewsWithIds.put(com.taldavel.partner.R.id.btn_choose_pan_business, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Public entry point. mapBindings walks the tree under root once and returns the filled slot
     * array, which the private constructor then unpacks.
     */
    public NewRegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must read the slot its view was stored in by the tables above. For example,
     * bindings[33] is the button registered for R.id.btn_choose_pan_business. The 7 is the local
     * field count, one per nested binding, and matches cases 0 to 6 in onFieldChange.
     */
    private NewRegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[33]
            , (android.widget.CheckBox) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (com.taldavel.partner.databinding.NewRegisterBankDetailUiBinding) bindings[6]
            , (com.taldavel.partner.databinding.NewRegisterBranchCountDetailsBinding) bindings[4]
            , (com.taldavel.partner.databinding.NewRegisterCaptainDetailsBinding) bindings[5]
            , (com.taldavel.partner.databinding.NewRegisterLocationAddressBinding) bindings[3]
            , (com.taldavel.partner.databinding.NewRegisterNomineeDetailBinding) bindings[7]
            , (com.taldavel.partner.databinding.NewRegisterPromoterDetailsBinding) bindings[2]
            , (com.taldavel.partner.databinding.NewRegisterDeclarationUiBinding) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.ScrollView) bindings[10]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[24]
            , (com.taldavel.partner.util.uiUtils.CustomTextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Links each nested binding to this one as its container. This must run after super(),
        // because the include fields are only assigned there.
        setContainedBinding(this.includeBankDetails);
        setContainedBinding(this.includeBranchDetails);
        setContainedBinding(this.includeCaptainDetails);
        setContainedBinding(this.includeLocationAddress);
        setContainedBinding(this.includeNomineeDetail);
        setContainedBinding(this.includePromoter);
        setContainedBinding(this.includeRegisterDeclaration);
        // Slots 0 and 1 have no public field, so they are held privately here. Their tags are
        // cleared once the views have been placed in the array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // object instead of mapping the tree again.
        setRootTag(root);
        // Must come last, because invalidateAll touches the include fields, and those are only set
        // above. It leaves everything dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, which no nested binding uses, and replaces any earlier value
                // rather than OR-ing into it. Bits 0x1 to 0x40 are not needed here because each
                // nested binding is invalidated directly below.
                mDirtyFlags = 0x80L;
        }
        includePromoter.invalidateAll();
        includeLocationAddress.invalidateAll();
        includeBranchDetails.invalidateAll();
        includeCaptainDetails.invalidateAll();
        includeBankDetails.invalidateAll();
        includeNomineeDetail.invalidateAll();
        includeRegisterDeclaration.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // before the pass can share one run.
        requestRebind();
    }

    /**
     * Checks its own flags first, under the same lock the writers use. It then asks each nested
     * binding in layout order and returns at the first one with work. A false result therefore
     * means that neither this binding nor any of the seven nested ones has anything pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePromoter.hasPendingBindings()) {
            return true;
        }
        if (includeLocationAddress.hasPendingBindings()) {
            return true;
        }
        if (includeBranchDetails.hasPendingBindings()) {
            return true;
        }
        if (includeCaptainDetails.hasPendingBindings()) {
            return true;
        }
        if (includeBankDetails.hasPendingBindings()) {
            return true;
        }
        if (includeNomineeDetail.hasPendingBindings()) {
            return true;
        }
        if (includeRegisterDeclaration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Calls super first so this binding takes the owner before the nested ones do. All seven
        // nested bindings then receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includePromoter.setLifecycleOwner(lifecycleOwner);
        includeLocationAddress.setLifecycleOwner(lifecycleOwner);
        includeBranchDetails.setLifecycleOwner(lifecycleOwner);
        includeCaptainDetails.setLifecycleOwner(lifecycleOwner);
        includeBankDetails.setLifecycleOwner(lifecycleOwner);
        includeNomineeDetail.setLifecycleOwner(lifecycleOwner);
        includeRegisterDeclaration.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to the nested binding that reported the change: 0 promoter, 1 captain
     * details, 2 location address, 3 bank details, 4 declaration, 5 branch details, 6 nominee.
     * This order differs from the slot order in sIncludes. Any other id returns false, meaning no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePromoter((com.taldavel.partner.databinding.NewRegisterPromoterDetailsBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCaptainDetails((com.taldavel.partner.databinding.NewRegisterCaptainDetailsBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLocationAddress((com.taldavel.partner.databinding.NewRegisterLocationAddressBinding) object, fieldId);
            case 3 :
                return onChangeIncludeBankDetails((com.taldavel.partner.databinding.NewRegisterBankDetailUiBinding) object, fieldId);
            case 4 :
                return onChangeIncludeRegisterDeclaration((com.taldavel.partner.databinding.NewRegisterDeclarationUiBinding) object, fieldId);
            case 5 :
                return onChangeIncludeBranchDetails((com.taldavel.partner.databinding.NewRegisterBranchCountDetailsBinding) object, fieldId);
            case 6 :
                return onChangeIncludeNomineeDetail((com.taldavel.partner.databinding.NewRegisterNomineeDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks bit 0x1 and returns true, which asks the base class for a
     * rebind. A notice for any single property id is ignored and returns false. The six methods
     * below follow the same pattern with bits 0x2 to 0x40.
     */
    private boolean onChangeIncludePromoter(com.taldavel.partner.databinding.NewRegisterPromoterDetailsBinding IncludePromoter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps bits already set by other nested bindings. For example, if 0x4
                    // is already set from the location address, this leaves 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCaptainDetails(com.taldavel.partner.databinding.NewRegisterCaptainDetailsBinding IncludeCaptainDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLocationAddress(com.taldavel.partner.databinding.NewRegisterLocationAddressBinding IncludeLocationAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBankDetails(com.taldavel.partner.databinding.NewRegisterBankDetailUiBinding IncludeBankDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRegisterDeclaration(com.taldavel.partner.databinding.NewRegisterDeclarationUiBinding IncludeRegisterDeclaration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBranchDetails(com.taldavel.partner.databinding.NewRegisterBranchCountDetailsBinding IncludeBranchDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNomineeDetail(com.taldavel.partner.databinding.NewRegisterNomineeDetailBinding IncludeNomineeDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before running the nested bindings. A change reported while they
            // execute then sets a fresh bit and leads to another pass, instead of being wiped out
            // afterwards.
            mDirtyFlags = 0;
        }
        // Because this layout has no expressions of its own, executing here means making each
        // nested binding, in layout order, apply its pending work now rather than on its own
        // schedule.
        executeBindingsOn(includePromoter);
        executeBindingsOn(includeLocationAddress);
        executeBindingsOn(includeBranchDetails);
        executeBindingsOn(includeCaptainDetails);
        executeBindingsOn(includeBankDetails);
        executeBindingsOn(includeNomineeDetail);
        executeBindingsOn(includeRegisterDeclaration);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePromoter
        flag 1 (0x2L): includeCaptainDetails
        flag 2 (0x4L): includeLocationAddress
        flag 3 (0x8L): includeBankDetails
        flag 4 (0x10L): includeRegisterDeclaration
        flag 5 (0x20L): includeBranchDetails
        flag 6 (0x40L): includeNomineeDetail
        flag 7 (0x80L): null
    flag mapping end*/
}
