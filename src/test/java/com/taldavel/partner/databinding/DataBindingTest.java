/*
 * Inflates the registration form through DataBindingUtil with the app theme. It checks that the
 * generated binding class comes back, that its fields hold the views with the matching ids, and
 * that the included bank-details layout has its own binding registered on its root view.
 */
package com.taldavel.partner.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.taldavel.partner.R;
import com.taldavel.partner.VendorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataBindingUtil finds the app's binding through the mapper, the layout tags and the ids. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void registerFormBindsItsIncludes() {
        // Inflation goes through a ContextThemeWrapper, so the layout resolves against AppTheme
        // rather than the bare application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(VendorApplication.getAppContext(), R.style.AppTheme));
        NewRegisterFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_register_fragment, null, false);

        assertEquals(NewRegisterFragmentBindingImpl.class, binding.getClass());
        assertEquals(R.id.edt_establis_name, binding.edtEstablisName.getId());
        assertEquals(R.id.edit_ifs_code, binding.includeBankDetails.editIfsCode.getId());
        assertSame(binding.includeBankDetails, DataBindingUtil.getBinding(binding.includeBankDetails.getRoot()));
    }
}
