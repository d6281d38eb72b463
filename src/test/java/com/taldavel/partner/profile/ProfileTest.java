package com.taldavel.partner.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1: the Profile tab shows the partner's profile and wallet balance from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void profileTabShowsTheProfileAndWalletBalance() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.click(R.id.tab5);
        assertEquals("Sample Store", app.text(R.id.tv_company_name));
        assertEquals("store@partner.example", app.text(R.id.tv_email));
        assertEquals("29ABCPK1234F1Z5", app.text(R.id.tv_gst_value));
        assertEquals("Meena Kumar", app.text(R.id.tv_nominee_name));
        assertEquals("IFSC:  SBIN0000001", app.text(R.id.textview_account_ifsc));
        assertEquals(app.current.getString(R.string.approved), app.text(R.id.tv_kyc_status));
        assertTrue(app.text(R.id.tv_wallet_balance).endsWith(" 1,520.75"));
    }
}
