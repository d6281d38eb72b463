/*
 * Walks a free number through quick onboarding: login screen, registration chooser, then OTP send
 * and verify. The create form then refuses a submit that lacks a photo, takes a gallery photo and
 * a location fix, and its second submit stores the business name, latitude and one file on the
 * backend. The app is relaunched between steps, and the test checks that each launch lands on the
 * step reached. It ends on the review status screen, whose logout returns to login.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.partner_quick_onboard.QuickOnBoardAndCreateActivity;
import com.taldavel.partner.ui.authentication.partner_quick_onboard.QuickOnBoardSendOtpActivity;
import com.taldavel.partner.ui.authentication.partner_quick_onboard.QuickOnBoardWelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quick onboarding from the login screen, OTP, the store's name, photo
 * and location saved, then its review status; each launch in between reopens the step reached.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickOnboardTest {

    /** Free for quick onboarding in the seed. */
    static final String MOBILE = "9000000002";

    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    @Test
    public void storeIsQuickOnboardedAndShowsItsReviewStatus() throws Exception {
        SelfRegistrationTest.toLogin(app);
        app.click(R.id.btn_registration);
        // The quick-onboarding option is found by its string rather than an id, and settle lets
        // the screen it opens start before the check.
        Host.clickText(app.follow(), app.context.getString(R.string.reg_start_quick_onboarding));
        app.settle();
        assertEquals(QuickOnBoardSendOtpActivity.class, app.follow().getClass());
        app.type(R.id.edt_mobile_number, MOBILE);
        app.click(R.id.btn_start);
        assertEquals(app.context.getString(R.string.msg_otp_success), AppDriver.toast());
        // The OTP is the one the backend recorded for this number, so the test enters the right
        // code.
        app.type(R.id.edt_otp, SelfRegistrationTest.otp(server, MOBILE));
        app.click(R.id.btn_start);
        assertEquals(QuickOnBoardAndCreateActivity.class, app.follow().getClass());

        // A launch now reopens the form for the verified number.
        app.launch();
        Activity create = app.follow();
        assertEquals(QuickOnBoardAndCreateActivity.class, create.getClass());
        // The relaunched form has the verified number prefilled, which shows that both the step
        // and the number were kept across the launch.
        assertEquals(MOBILE, app.text(R.id.edt_mobile_number));
        app.type(R.id.edt_names, "Divya Menon");
        app.type(R.id.edt_store_name, "Menon Bakery");
        Host.clickText(create, app.context.getString(R.string.lbl_submit));
        app.settle();
        // A submit with only the names typed is refused with the upload toast naming the user
        // photograph.
        assertEquals(app.context.getString(R.string.reg_alert_upload_document, app.context.getString(R.string.reg_doc_user_photograph)),
                AppDriver.toast());
        app.click(R.id.btn_choose_user_photo);
        Host.pickFromGallery(create, "photo.png");
        app.settle();
        app.click(R.id.btn_choose_store_location);
        Activity locate = app.follow();
        assertEquals(LocateYourStoreActivity.class, locate.getClass());
        Host.giveLocationFix(locate, 9.9312, 76.2673);
        app.click(R.id.btn_locate);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_app_update).performClick();
        Host.returnResult(create, locate);
        // The locate screen was current, so the form is made current again before its submit is
        // clicked.
        app.current = create;
        Host.clickText(create, app.context.getString(R.string.lbl_submit));
        app.settle();
        JsonObject saved = server.user(MOBILE).getAsJsonObject("quick_onboard");
        assertEquals("Menon Bakery", saved.get("business_name").getAsString());
        assertEquals("9.9312", saved.get("latitude").getAsString());
        // The one file matches the single photo picked, and the latitude string equals the fix
        // given above.
        assertEquals(1, server.user(MOBILE).getAsJsonArray("files").size());

        assertEquals(QuickOnBoardWelcomeActivity.class, app.follow().getClass());
        assertEquals("Menon Bakery", app.text(R.id.tv_store_name));
        assertEquals("Your store is in review", app.text(R.id.tv_msg));
        // The form is destroyed before the launch, so the welcome screen checked next is the one
        // the launch reopens.
        Host.destroy(create);
        app.launch();
        assertEquals("onboarding done reopens its status", QuickOnBoardWelcomeActivity.class, app.follow().getClass());
        app.click(R.id.btn_logout);
        assertEquals(LoginActivity.class, app.follow().getClass());
    }
}
