/*
 * Fills the promoter details binding from the inflated layout, and tracks pending rebinds.
 * mapBindings places the root at slot 0 and the five identified views at slots 1 to 5 of a
 * six-slot array. The private constructor casts each slot to its view type and passes them to the
 * base constructor. A dirty-flag word, guarded by this object's monitor, is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
package com.taldavel.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class NewRegisterPromoterDetailsBindingImpl extends NewRegisterPromoterDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its index in the bindings array. For example, iv_aadhar_check maps
        // to 4, and the constructor casts bindings[4] to ImageView.
        sViewsWithIds.put(R.id.edt_promoters_name, 1);
        sViewsWithIds.put(R.id.edt_promoter1_aadharnumber, 2);
        sViewsWithIds.put(R.id.text_validate_addhar_number, 3);
        sViewsWithIds.put(R.id.iv_aadhar_check, 4);
        sViewsWithIds.put(R.id.edt_email_id, 5);
    }
    private final LinearLayout mboundView0;

    public NewRegisterPromoterDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 sizes the array as the five id'd views plus the root; it must grow whenever an id
        // is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewRegisterPromoterDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (ImageView) bindings[4]
            , (CustomTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag must follow the tag reset, so the root is tagged with this binding before the
        // first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; requestRebind then schedules
                // executeBindings, which resets it.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // With nothing bound from variables, clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
