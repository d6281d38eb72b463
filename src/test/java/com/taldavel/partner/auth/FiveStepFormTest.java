/*
 * Drives the partner's five-step registration form as a push opens it. One test opens a form sent
 * back for corrections; the other goes step by step from bank details to nominees. Each test first
 * destroys screens left by earlier tests that still hold the form's shared fragment instances. It
 * then signs in a partner whose server record sets the form's state, opens the launcher intent
 * with the push extras, and follows ViewActivityForm to Main. After each save the partner's server
 * record is read for the stored step fields.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.authentication.registration.ViewActivityForm;
import com.taldavel.partner.ui.authentication.registration.self_registration.Fragment1;
import com.taldavel.partner.ui.authentication.registration.self_registration.Fragment2;
import com.taldavel.partner.ui.authentication.registration.self_registration.Fragment3;
import com.taldavel.partner.ui.authentication.registration.self_registration.Fragment4;
import com.taldavel.partner.ui.authentication.registration.self_registration.Fragment5;
import com.taldavel.partner.ui.authentication.registration.self_registration.Main;
import com.taldavel.partner.util.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in partner whose five-step form stands at step 2 opens it from a push; the bank
 * step refuses a malformed IFSC code and saves a good one, the payment step sends the typed
 * "other" online method, the personal step refuses a short pincode with the pincode message, and
 * the nominee step submits the form. A form resent for corrections opens unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class FiveStepFormTest {

    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    /** A form resent for corrections needs resubmission, and it opens unlocked with the resend alert. */
    @Test
    public void formResentForCorrectionsOpensUnlocked() throws Exception {
        // Fragment1 to Fragment5 hand out shared instances, so a screen left alive by an earlier
        // test would still own them in this test.
        Host.releaseShared(Fragment1.getInstance(), Fragment2.getInstance(), Fragment3.getInstance(),
                Fragment4.getInstance(), Fragment5.getInstance());
        // This partner's form shows as needing resubmission once opened, as the review label check
        // below confirms.
        app.signIn("9876543219", "Partner@123");
        // The launcher intent with segment and payload extras is what a tapped onboarding push
        // delivers; payload carries the form id.
        app.open(app.context.getPackageManager().getLaunchIntentForPackage(app.context.getPackageName())
                .putExtra("segment", "onboard_partner").putExtra("payload", "{\"id\":10}"));
        assertEquals(ViewActivityForm.class, app.follow().getClass());
        assertTrue(app.text(R.id.label_review).contains("Needs Resubmission"));
        // The view-form button is found through clickText by the text it shows.
        Host.clickText(app.current, app.context.getString(R.string.reg_view_form));
        app.settle();
        assertEquals(Main.class, app.follow().getClass());
        // The resend alert shows on opening, and the static step_1_locked flag stays false, so
        // step 1 can be edited.
        assertTrue("the resend alert", ShadowDialog.getLatestDialog().isShowing());
        assertFalse("unlocked for corrections", Constants.step_1_locked);
    }

    @Test
    public void formStepsCheckAndSaveWhatIsTyped() throws Exception {
        Host.releaseShared(Fragment1.getInstance(), Fragment2.getInstance(), Fragment3.getInstance(),
                Fragment4.getInstance(), Fragment5.getInstance());
        // Uses a different mobile from the other test, so each test works on its own server
        // record.
        app.signIn("9876543218", "Partner@123");
        // Fetched once and read after each save below; those checks rely on the server updating
        // this same object.
        JsonObject partner = server.user("9876543218");
        // Each call removes one queued intent, so the loop empties the queue and the next follow
        // returns the push's screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The dashboard's own screens are not the push's.
        }
        app.open(app.context.getPackageManager().getLaunchIntentForPackage(app.context.getPackageName())
                .putExtra("segment", "onboard_partner").putExtra("payload", "{\"id\":6}"));
        assertEquals(ViewActivityForm.class, app.follow().getClass());
        Host.clickText(app.current, app.context.getString(R.string.reg_view_form));
        app.settle();
        Activity form = app.follow();
        assertEquals(Main.class, form.getClass());

        app.type(R.id.edt_AccountHolderNames, "Arjun Pillai");
        app.type(R.id.edt_bank_name, "State Bank of India");
        app.type(R.id.edt_address, "Pattom Branch, Thiruvananthapuram");
        app.type(R.id.edit_account_no, "123456789012");
        app.type(R.id.edit_mobile, "9876543218");
        app.type(R.id.edit_dd_cheque, "Pillai Hardware");
        // This code differs from the accepted one only in its fifth character, where the IFSC
        // format requires 0, so the step refuses it with a toast.
        app.type(R.id.edit_ifs_code, "SBIN1001234");
        app.click(R.id.btn_next);
        assertEquals(app.context.getString(R.string.alert_valid_ifs_code), AppDriver.toast());
        app.type(R.id.edit_ifs_code, "SBIN0001234");
        // Offline, the save says so and leaves no progress dialog up.
        ConnectivityManager network = (ConnectivityManager) app.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With a null active network, the app sees no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        app.click(R.id.btn_next);
        assertEquals(app.context.getString(R.string.no_internet_connection_msg), AppDriver.toast());
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        shadowOf(network).setActiveNetworkInfo(online);
        // Back online, the same tap saves step 2 and the record moves on to step 3.
        app.click(R.id.btn_next);
        assertEquals("SBIN0001234", partner.getAsJsonObject("sr_step_2").get("bank_ifsc_code").getAsString());
        assertEquals(3, partner.get("sr_step").getAsInt());

        // A draft with "Other" sends the method typed for it.
        app.click(R.id.radioOtherOffline);
        // With Other chosen, the draft sends the typed text as offline_payment_method.
        app.type(R.id.edit_other_offline, "Postal order");
        app.click(R.id.btn_draft);
        assertEquals("Postal order", partner.getAsJsonObject("sr_step_3").get("offline_payment_method").getAsString());
        // The online method works the same way, and Next saves it as online_payment_method.
        app.click(R.id.reradioOtherOnline);
        app.type(R.id.edit_other_online, "PhonePe");
        app.click(R.id.btn_next);
        assertEquals("PhonePe", partner.getAsJsonObject("sr_step_3").get("online_payment_method").getAsString());

        app.type(R.id.edt_promoter_name, "Arjun Pillai");
        app.type(R.id.edit_permanent_address, "22 Temple Road, Pattom");
        // A five-digit pincode is refused with the pincode message; the six-digit code typed next
        // passes.
        app.type(R.id.edit_piccode, "69500");
        app.click(R.id.btn_next);
        assertEquals(app.context.getString(R.string.alert_valid_pin_code), AppDriver.toast());
        app.type(R.id.edit_piccode, "695004");
        // The date of birth comes from a picker dialog: it is set, confirmed, and then settled so
        // the field holds it before Next.
        app.click(R.id.edit_dob);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(1985, 0, 20);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.type(R.id.edit_nationality, "Indian");
        app.type(R.id.edit_father, "Gopal Pillai");
        app.type(R.id.edit_communication_address, "22 Temple Road, Pattom");
        app.type(R.id.edit_piccode1, "695004");
        app.type(R.id.edit_mobile, "9876543218");
        app.type(R.id.edit_email_id, "arjun@store.example");
        app.type(R.id.edit_mobile1, "P1234567");
        app.click(R.id.btn_next);
        // The accepted pincode reaches the step 4 record as owner_pincode.
        assertEquals("695004", partner.getAsJsonObject("sr_step_4").get("owner_pincode").getAsString());

        app.type(R.id.edt_nominee1_name, "Meera Pillai");
        app.type(R.id.edt_nominee1_relation, "Spouse");
        app.type(R.id.edt_nominee1_age, "34");
        app.type(R.id.edt_nominee1_proportion, "100");
        // The terms box is ticked before Next. The submission then sets sr_submitted_at and
        // returns to ViewActivityForm.
        app.click(R.id.checkbox_terms);
        app.click(R.id.btn_next);
        assertEquals("Meera Pillai", partner.getAsJsonObject("sr_step_5").get("nominee_1_name").getAsString());
        assertEquals(true, partner.has("sr_submitted_at"));
        assertEquals(ViewActivityForm.class, app.follow().getClass());
    }
}
