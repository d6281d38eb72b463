/*
 * Follows a new partner through self-registration: a registered number and a wrong OTP are
 * refused, then the account is created and the form is saved as a draft. The form is then blocked
 * by each check in turn (service charge, PAN, Aadhaar, pin code) until it is met, picks up a
 * location fix and two files, and is submitted. Each step's effect is read back from the backend's
 * live record. The static helpers toLogin and otp are shared with the other onboarding tests, and
 * the final relaunch checks that an onboarded partner goes through store location to the
 * dashboard.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.backend.PartnerBackend;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.registration.RegisterWelcomeActivity;
import com.taldavel.partner.ui.authentication.registration.WelComeViewForm;
import com.taldavel.partner.ui.authentication.registration.new_self_registration.NewCongratulationsActivity;
import com.taldavel.partner.ui.authentication.registration.new_self_registration.NewMainRegisterActivity;
import com.taldavel.partner.ui.authentication.registration.new_self_registration.NewRegisterFragment;
import com.taldavel.partner.ui.authentication.registration.otp.RegisterAndCreateActivity;
import com.taldavel.partner.ui.authentication.registration.otp.RegisterSendOTPActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new partner verifies a free mobile number, creates the
 * account, saves the form as a draft, meets its checks, submits it, and once the back office has
 * onboarded them, locates the store and reaches the dashboard with the registration's session.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfRegistrationTest {

    /** Free for self-registration in the seed. */
    static final String MOBILE = "9000000001";

    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    /** From the launcher to the login screen, past the app demo and the language choice. */
    static void toLogin(AppDriver app) throws Exception {
        Activity screen = app.launch();
        // Loops until the login screen is reached. Only a screen showing both the English option
        // and a continue button gets clicks; any other screen is simply followed to the next one.
        while (!(screen instanceof LoginActivity)) {
            if (screen.findViewById(R.id.btn_continue) != null && screen.findViewById(R.id.tv_english) != null) {
                app.click(R.id.tv_english);
                app.click(R.id.btn_continue);
            }
            screen = app.follow();
        }
    }

    /**
     * Reads the OTP the backend recorded for the number under otps in its state, so tests can type
     * the right code; QuickOnboardTest and RegistrationReviewTest reuse it.
     */
    static String otp(BackendRule server, String mobile) {
        return server.backend.state().getAsJsonObject("otps").get(mobile).getAsString();
    }

    /**
     * Clicks a control on the current screen found by its label text rather than an id, then
     * settles.
     */
    private void tapText(int text) throws InterruptedException {
        Host.clickText(app.current, app.context.getString(text));
        app.settle();
    }

    /**
     * Selects by position, then settles so any work the selection starts finishes first.
     */
    private void select(int spinner, int position) throws InterruptedException {
        ((Spinner) app.current.findViewById(spinner)).setSelection(position);
        app.settle();
    }

    /**
     * Clicks the chooser on the current screen and picks a gallery file named after the chooser
     * id, so the test's two picks upload different names.
     */
    private void pick(int chooser) throws Exception {
        app.click(chooser);
        Host.pickFromGallery(app.current, chooser + ".png");
        app.settle();
    }

    @Test
    public void newPartnerRegistersSubmitsTheFormAndOnceOnboardedReachesTheDashboard() throws Exception {
        Host.releaseShared(NewRegisterFragment.getInstance());
        toLogin(app);
        app.click(R.id.btn_registration);
        assertEquals(RegisterWelcomeActivity.class, app.follow().getClass());
        tapText(R.string.reg_start_registration);
        assertEquals(RegisterSendOTPActivity.class, app.follow().getClass());

        // A registered number is refused; a wrong OTP is refused; the right one goes on.
        app.type(R.id.edt_mobile_number, "9876543210");
        app.click(R.id.btn_start);
        assertEquals("This mobile number is already registered", AppDriver.toast());
        app.type(R.id.edt_mobile_number, MOBILE);
        app.click(R.id.btn_start);
        // For a free number the OTP row appears on the same screen instead of a new screen
        // opening.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.ll_otp).getVisibility());
        app.type(R.id.edt_otp, "000000");
        app.click(R.id.btn_start);
        assertEquals("The OTP is incorrect", AppDriver.toast());
        app.type(R.id.edt_otp, otp(server, MOBILE));
        app.click(R.id.btn_start);
        assertEquals(RegisterAndCreateActivity.class, app.follow().getClass());
        assertEquals(MOBILE, app.text(R.id.edt_mobile_number));
        app.type(R.id.edt_names, "Kiran Rao");
        app.type(R.id.edt_password, "Kiran@2027");
        app.type(R.id.edt_cnf_pass, "Kiran@2027");
        tapText(R.string.reg_create_account);
        assertEquals(WelComeViewForm.class, app.follow().getClass());
        JsonObject partner = server.user(MOBILE);
        assertEquals("Kiran Rao", partner.get("name").getAsString());
        assertEquals("Kiran@2027", partner.get("password").getAsString());

        // The form, as a draft first, then with each check met, then submitted.
        tapText(R.string.lbl_continue);
        Activity form = app.follow();
        assertEquals(NewMainRegisterActivity.class, form.getClass());
        // The conditional reduces the check to whether the last status reply contains a Draft
        // status_text. Otherwise the expected "Draft" is compared with an empty string and the
        // assertion fails.
        assertEquals("Draft", server.last("GET /api/v2/sr/status").reply.contains("\"status_text\":\"Draft\"") ? "Draft" : "");
        app.type(R.id.edt_establis_name, "Kiran Stores");
        select(R.id.sp_establishment, 1);
        select(R.id.sp_business_category, 1);
        app.click(R.id.btn_save_draft);
        assertEquals(app.context.getString(R.string.save_as_draft), AppDriver.toast());
        // Saving a draft already stores the typed business name under sr, before any of the form's
        // checks are met.
        assertEquals("Kiran Stores", partner.getAsJsonObject("sr").get("business_name").getAsString());
        app.click(R.id.btn_save_next);
        // Save and next is refused with the service-charge alert until checkbox_one is ticked.
        assertEquals(app.context.getString(R.string.reg_alert_service_charge), AppDriver.toast());
        app.click(R.id.checkbox_one);

        app.type(R.id.edt_pan_establish, "ABCDE1234");
        app.click(R.id.text_validate_pan_number);
        // A nine-character PAN is refused, and the ten-character one below shows the check mark.
        assertEquals(app.context.getString(R.string.alert_valid_pan_card), AppDriver.toast());
        app.type(R.id.edt_pan_establish, "ABCDE1234F");
        app.click(R.id.text_validate_pan_number);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_pan_check).getVisibility());
        pick(R.id.btn_choose_pan_business);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_pan_business).getVisibility());
        app.type(R.id.edt_promoters_name, "Kiran Rao");
        app.type(R.id.edt_promoter1_aadharnumber, "134567890123");
        app.click(R.id.text_validate_addhar_number);
        // The first Aadhaar number is refused; the second, which differs only in its first digit,
        // is accepted.
        assertEquals("The Aadhaar number is not valid", AppDriver.toast());
        app.type(R.id.edt_promoter1_aadharnumber, "234567890123");
        app.click(R.id.text_validate_addhar_number);
        app.type(R.id.edt_email_id, "kiran@store.example");
        app.type(R.id.edt_address_regd_office, "12 Market Street, Mysuru");
        select(R.id.sp_state, 1);
        select(R.id.sp_city, 2);
        app.type(R.id.edt_pincode, "57001");
        app.click(R.id.btn_save_next);
        // A five-digit pin code blocks save and next even with the earlier fields filled; six
        // digits are entered afterwards.
        assertEquals(app.context.getString(R.string.alert_valid_pin_code), AppDriver.toast());
        app.type(R.id.edt_pincode, "570001");

        app.click(R.id.btn_choose_store_location);
        Activity locate = app.follow();
        assertEquals(LocateYourStoreActivity.class, locate.getClass());
        Host.giveLocationFix(locate, 12.2958, 76.6394);
        app.click(R.id.btn_locate);
        // Confirming the dialog and making the form current again carries the fix into the
        // submission, as the saved latitude below shows.
        android.app.Dialog saved = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        saved.findViewById(R.id.button_app_update).performClick();
        Host.returnResult(form, locate);
        app.current = form;
        app.settle();

        app.type(R.id.edt_caption_code, "CAP41");
        app.click(R.id.text_validate_code);
        // Validating the captain code fills the captain name field from the backend.
        assertEquals("Ravi Shankar", app.text(R.id.edt_caption_name));
        app.type(R.id.edt_AccountHolderNames, "Kiran Rao");
        app.type(R.id.edit_ifs_code, "SBIN0001234");
        app.click(R.id.text_validate_ifsc_code);
        // Validating the IFSC code fills the bank name field.
        assertEquals("State Bank of India", app.text(R.id.edt_bank_name));
        app.type(R.id.edit_account_no, "123456789012");
        app.type(R.id.edit_confirm_account_no, "123456789012");
        app.click(R.id.text_validate_account_code);
        pick(R.id.btn_choose_Cheque);
        app.type(R.id.edt_nominee_names1, "Latha Rao");
        app.type(R.id.edit_relation, "Mother");
        app.type(R.id.edit_age, "58");
        app.click(R.id.checkbox);
        app.click(R.id.btn_save_next);
        // With every check met and the declaration checkbox ticked, save and next submits the form
        // and opens the congratulations screen.
        assertEquals(NewCongratulationsActivity.class, app.follow().getClass());
        JsonObject sent = partner.getAsJsonObject("sr");
        assertTrue(partner.has("sr_submitted_at"));
        assertEquals("ABCDE1234F", sent.get("business_pan").getAsString());
        assertEquals(112, sent.get("registered_office_city_id").getAsInt());
        assertEquals("12.2958", sent.get("latitude").getAsString());
        assertEquals("CAP41", sent.get("captain_code").getAsString());
        // The two files come from the PAN business proof and cheque picks, and the latitude string
        // is the fix given to the locate screen.
        assertEquals(2, partner.getAsJsonArray("files").size());

        // The back office onboards the partner: the next launch locates the store and opens the
        // dashboard with the session the registration gave.
        partner.addProperty("partner_onboarded", true);
        // The form is destroyed before relaunching. That launch reopens the registration form and
        // then, because the partner is onboarded, starts store location.
        Host.destroy(form);
        app.launch();
        assertEquals(NewMainRegisterActivity.class, app.follow().getClass());
        Activity located = app.follow();
        assertEquals(LocateYourStoreActivity.class, located.getClass());
        Host.giveLocationFix(located, 12.2958, 76.6394);
        app.click(R.id.btn_locate);
        assertEquals(DashboardActivity.class, app.follow().getClass());
        // Exactly one location update is recorded on the backend across both fixes given in this
        // test.
        assertEquals(1, partner.get("location_updated").getAsInt());
        PartnerBackend.Request home = server.last("GET /api/v1/partners/dashboard");
        // The dashboard call carries the access token stored at registration, so the
        // registration's session survives onboarding.
        assertEquals("Bearer " + partner.get("access_token").getAsString(), home.header("Authorization"));
    }
}
