/*
 * Fills the nominee detail binding by locating the layout's views, and tracks whether a rebind is
 * pending. The public constructor has mapBindings collect the root and the three identified inputs
 * into a four-slot array. The private constructor casts those entries into the base fields. A
 * dirty-flag word, guarded by this object's monitor, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.taldavel.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;

public class NewRegisterNomineeDetailBindingImpl extends NewRegisterNomineeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so edit_age
        // lands at index 3 and is passed on as editAge.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_nominee_names1, 1);
        sViewsWithIds.put(R.id.edit_relation, 2);
        sViewsWithIds.put(R.id.edit_age, 3);
    }
    private final LinearLayout mboundView0;

    public NewRegisterNomineeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewRegisterNomineeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks the root as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 leaves work pending until executeBindings clears the flags to 0, so
                // hasPendingBindings reports true until the next bind pass.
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
            // No variables or expressions exist to apply here, so a bind pass only marks the
            // binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initializer runs right after super() returns; the constructor body then calls
     * invalidateAll, which replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
