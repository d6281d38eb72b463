/*
 * Drives a signed-in partner from a push-opened registration status form through the drawer's
 * mobile-number update with OTP and its password change. It then switches to quick registration
 * and fills both steps, checking the backend's record for the partner after each action. Step one
 * is first tapped with a short pin code, and again while the city is still unloaded, to see both
 * refusals. Step two needs five gallery picks and a location fix. Setting the onboarded flag and
 * recreating the status form ends on the dashboard.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.quick_registration.QuickRegisterActivity;
import com.taldavel.partner.ui.authentication.quick_registration.QuickViewActivityForm;
import com.taldavel.partner.ui.authentication.quick_registration.otp.QuickWelComeViewForm;
import com.taldavel.partner.ui.authentication.registration.ChangePassword;
import com.taldavel.partner.ui.authentication.registration.ViewActivityForm;
import com.taldavel.partner.ui.authentication.registration.otp.UpdateMobileNumbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in partner whose self-registration is in review opens its status from a push,
 * updates the mobile number and the password from the drawer, switches to quick registration,
 * fills both of its steps, and once onboarded reaches the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationReviewTest {

    /** Free for the mobile-number update in the seed. */
    static final String NEW_MOBILE = "9000000003";

    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    /**
     * Sets the spinner by position, then settles so any work the selection starts is done before
     * the next field is filled.
     */
    private void select(int spinner, int position) throws InterruptedException {
        ((Spinner) app.current.findViewById(spinner)).setSelection(position);
        app.settle();
    }

    /**
     * Takes the screen explicitly and makes it current before the click, so every pick in the loop
     * acts on the quick form. The file name is built from the chooser id, which gives each pick
     * its own name.
     */
    private void pick(Activity screen, int chooser) throws Exception {
        app.current = screen;
        app.click(chooser);
        Host.pickFromGallery(screen, chooser + ".png");
        app.settle();
    }

    @Test
    public void partnerInReviewUsesTheDrawerAndFinishesQuickRegistration() throws Exception {
        app.signIn("9876543217", "Partner@123");
        JsonObject partner = server.user("9876543217");
        // Empties Robolectric's queue of started activity intents left from sign-in, so the queue
        // holds only what the push launch starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The dashboard's own screens are not the push's.
        }
        // The push is built as the package's launch intent with segment and payload extras. The
        // onboard_partner segment leads here to the registration status form.
        Intent push = app.context.getPackageManager().getLaunchIntentForPackage(app.context.getPackageName())
                .putExtra("segment", "onboard_partner").putExtra("payload", "{\"id\":5}");
        app.open(push);
        Activity status = app.follow();
        assertEquals(ViewActivityForm.class, status.getClass());
        assertTrue(app.text(R.id.label_review).contains("In Review"));

        // A new mobile number with its OTP, then a new password, from the drawer.
        app.click(R.id.tv_UpdateMobileNumbar);
        assertEquals(UpdateMobileNumbar.class, app.follow().getClass());
        app.type(R.id.edt_mobile_number, NEW_MOBILE);
        app.click(R.id.btn_start);
        app.type(R.id.edt_otp, SelfRegistrationTest.otp(server, NEW_MOBILE));
        app.click(R.id.btn_start);
        assertEquals("Mobile number updated", AppDriver.toast());
        // partner was fetched under the old number yet shows the new one, so it is the backend's
        // live record and later checks read the changes the app made.
        assertEquals(NEW_MOBILE, partner.get("mobile").getAsString());
        // The update screen was current, and the password entry belongs to the status screen's
        // drawer, so the status screen is made current again.
        app.current = status;
        app.click(R.id.tv_ChangePassword);
        assertEquals(ChangePassword.class, app.follow().getClass());
        app.type(R.id.edi_current_pass, "Partner@123");
        app.type(R.id.edt_new_password, "Kavya@2027");
        app.type(R.id.edt_cnf_pass, "Kavya@2027");
        Host.clickText(app.current, app.context.getString(R.string.update));
        app.settle();
        // The backend keeps the password as sent, so the new value is checked directly.
        assertEquals("Kavya@2027", partner.get("password").getAsString());

        // The switch, then quick registration's two steps.
        app.current = status;
        app.click(R.id.tv_switch);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("quick", partner.get("registration").getAsString());
        assertEquals(QuickWelComeViewForm.class, app.follow().getClass());
        Host.clickText(app.current, app.context.getString(R.string.lbl_continue));
        app.settle();
        Activity quick = app.follow();
        assertEquals(QuickRegisterActivity.class, quick.getClass());
        select(R.id.sp_business_category, 2);
        app.type(R.id.edt_establis_name, "Shetty Traders");
        app.type(R.id.edt_establis_pancard, "AAAPS1234K");
        app.type(R.id.edt_address, "4 Car Street, Mangaluru");
        app.type(R.id.edt_pincode, "57500");
        app.click(R.id.btn_quick_step_one);
        assertEquals(app.context.getString(R.string.alert_valid_pin_code), AppDriver.toast());
        app.type(R.id.edt_pincode, "575001");
        // A tap while the chosen state's cities are still on their way asks for the city.
        ((Spinner) quick.findViewById(R.id.sp_state)).setSelection(1, false);
        // Only the main looper is idled here, instead of calling settle, so the chosen state's
        // city list is still unloaded when step one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        app.click(R.id.btn_quick_step_one);
        assertEquals(app.context.getString(R.string.alert_city), AppDriver.toast());
        select(R.id.sp_city, 1);
        app.click(R.id.btn_quick_step_one);
        // Position 2 of the category spinner arrives as business_category_id 2 in the saved quick
        // record.
        assertEquals(2, partner.getAsJsonObject("quick").get("business_category_id").getAsInt());
        for (int chooser : new int[]{R.id.btn_choose_pan_proof, R.id.btn_choose_user_photo, R.id.btn_choose_id_proof,
                R.id.btn_choose_store_image, R.id.btn_choose_cheque}) {
            pick(quick, chooser);
        }
        app.click(R.id.btn_choose_store_location);
        Activity locate = app.follow();
        assertEquals(LocateYourStoreActivity.class, locate.getClass());
        Host.giveLocationFix(locate, 12.8698, 74.8430);
        app.click(R.id.btn_locate);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_app_update).performClick();
        Host.returnResult(quick, locate);
        app.current = quick;
        app.click(R.id.btn_quick_step_two);
        assertEquals(QuickViewActivityForm.class, app.follow().getClass());
        // Five files, one per chooser in the loop, plus the fix's latitude show that step two sent
        // everything.
        assertEquals(5, partner.getAsJsonArray("files").size());
        assertEquals("12.8698", partner.getAsJsonObject("quick").get("latitude").getAsString());
        assertTrue(app.text(R.id.label_review).contains("In Review"));

        // The back office onboards the store; when the status screen is shown again (as after a
        // rotation) it opens the dashboard.
        partner.addProperty("partner_onboarded", true);
        app.current.recreate();
        app.settle();
        // The recreated status screen starts the dashboard once the partner is onboarded.
        Activity next = app.follow();
        assertEquals(DashboardActivity.class, next.getClass());
    }
}
