/*
 * Drives the profile tab of a signed-in dashboard and checks that each edit reaches the backend
 * and shows after the profile reloads. Email, GST and IFSC go through one shared dialog that
 * submit fills and sends. Nominee and bank details open editor activities whose results back hands
 * to the dashboard, since the tests deliver them by hand. The server rule exposes saved users,
 * recorded requests and counts, which show what was stored or that nothing was sent.
 */
package com.taldavel.partner.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.profile.EditBankDetailActivity;
import com.taldavel.partner.ui.profile.EditNomineeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

/** The profile's edits reach the stand-in and show on the reloaded profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditsTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /** Email, GST and the IFSC quick update, each through its dialog. */
    @Test
    public void emailGstAndIfscShowAfterTheReload() throws Exception {
        AppDriver app = profile();
        app.click(R.id.tv_edit_profile);
        submit(app, "owner@sample.example");
        assertEquals("owner@sample.example", app.text(R.id.tv_email));

        app.click(R.id.tv_edit_kyc);
        submit(app, "29abcpk1234f2z6");
        // The GST is typed in lower case and shown upper-cased after the reload.
        assertEquals("29ABCPK1234F2Z6", app.text(R.id.tv_gst_value));

        app.click(R.id.tv_update_ifsc);
        submit(app, "ICIC0001234");
        // The IFSC label keeps two spaces after the colon. The bank name is filled from the code,
        // ICIC0001234 giving ICICI Bank.
        assertEquals("IFSC:  ICIC0001234", app.text(R.id.textview_account_ifsc));
        assertEquals("ICICI Bank", app.text(R.id.textview_bank_name));
    }

    /** For a partner without bank details: the lines below the bank section show and its Edit links work. */
    @Test
    public void partnerWithoutBankDetailsSeesTheRestAndEditsTheEmail() throws Exception {
        AppDriver app = new AppDriver();
        // Signs in as a second partner, who has no bank details, instead of the default one.
        app.signIn("9876543270", "Partner@123");
        app.click(R.id.tab5);
        assertEquals("29FGHIJ5678K1Z2", app.text(R.id.tv_gst_value));
        assertEquals(app.current.getString(R.string.pending), app.text(R.id.tv_kyc_status));
        app.click(R.id.tv_edit_profile);
        submit(app, "kirana@corner.example");
        assertEquals("kirana@corner.example", app.text(R.id.tv_email));
        // server.user reads that partner's saved record, so the email is checked where it was
        // stored, under vendor.business_email.
        assertEquals("kirana@corner.example", server.user("9876543270").getAsJsonObject("vendor").get("business_email").getAsString());
    }

    /** The nominee editor saves, and a located store asks once for a location change. */
    @Test
    public void nomineeIsSavedAndLocationChangeRequested() throws Exception {
        AppDriver app = profile();
        Activity dashboard = app.current;
        app.click(R.id.tv_edit_nominees);
        // The editor's intent is peeked, not removed, leaving it for follow, and is kept so back
        // can pair the result with it.
        Intent started = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        EditNomineeActivity editor = (EditNomineeActivity) app.follow();
        // The editor opens prefilled with the current nominee, Meena Kumar, and typing replaces
        // the name.
        assertEquals("Meena Kumar", app.text(R.id.edt_nominee_names1));
        app.type(R.id.edt_nominee_names1, "Ravi Kumar");
        app.type(R.id.edit_relation, "Son");
        app.type(R.id.edit_age, "21");
        app.click(R.id.btn_submit_details);
        assertEquals("Nominee details updated", AppDriver.toast());
        assertEquals("Ravi Kumar", server.user("9876543210").getAsJsonObject("vendor").get("nominee_name").getAsString());
        // The new nominee shows on the profile only after the editor's result reaches the
        // dashboard.
        back(app, dashboard, started, editor);
        assertEquals("Ravi Kumar", app.text(R.id.tv_nominee_name));
        assertEquals("Son", app.text(R.id.tv_nominee_relation));

        // The first tap sends a request and toasts it. The second finds one pending and gets the
        // refusal text.
        app.click(R.id.tv_change_store_location);
        assertEquals(app.current.getString(R.string.location_request_sent), AppDriver.toast());
        app.click(R.id.tv_change_store_location);
        assertEquals("A location change request is already pending.", AppDriver.toast());
    }

    /**
     * The bank editor checks a new IFSC (filling bank and branch) and the account,
     * uploads the cheque and sends the details; the next tap on Edit shows they wait for approval.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bankDetailsAreSentWithTheCheque() throws Exception {
        AppDriver app = profile();
        Activity dashboard = app.current;
        app.click(R.id.tv_edit_bankdetail);
        Intent started = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        EditBankDetailActivity editor = (EditBankDetailActivity) app.follow();
        // The IFSC is typed in lower case and validated before the account. Validation fills the
        // bank and branch, and the code is later saved upper-cased as HDFC0000123.
        app.type(R.id.edit_ifs_code, "hdfc0000123");
        app.click(R.id.text_validate_ifsc_code);
        assertEquals("HDFC Bank", app.text(R.id.edt_bank_name));
        assertEquals("Indiranagar", app.text(R.id.edt_branch_address));
        app.type(R.id.edit_account_no, "50100099887766");
        app.type(R.id.edit_confirm_account_no, "50100099887766");
        // The account check runs on matching account and confirmation fields, and success shows
        // the check icon.
        app.click(R.id.text_validate_account_code);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_accountnumber_check).getVisibility());

        app.click(R.id.btn_choose_Cheque);
        // The picker intent is answered with the file URI of a generated PNG, as a gallery would,
        // and receiveResult delivers it to the editor.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        app.settle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_cheque).getVisibility());
        app.click(R.id.btn_submit_details);
        assertEquals("Bank details sent for approval", AppDriver.toast());
        // The backend's saved bank details, and the recorded upload holding a part named file,
        // show that both the fields and the cheque were sent.
        JsonObject bank = server.user("9876543210").getAsJsonObject("bank_details");
        assertEquals("HDFC0000123", bank.get("ifsc_code").getAsString());
        assertEquals("50100099887766", bank.get("account_number").getAsString());
        assertTrue(server.last("POST /api/v1/upload-file").files.containsKey("file"));

        back(app, dashboard, started, editor);
        app.click(R.id.tab5);
        assertEquals("HDFC Bank", app.text(R.id.textview_bank_name));
        // After the reload, tapping Edit opens a message dialog instead of the editor, because the
        // new details await approval.
        app.click(R.id.tv_edit_bankdetail);
        assertEquals("Your bank details are waiting for approval.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    /** The checks the edits rest on: the app's own checks, and the stand-in's refusals shown as toasts. */
    @Test
    public void badInputIsRefused() throws Exception {
        AppDriver app = profile();
        app.click(R.id.tv_edit_profile);
        // owner@sample is refused by the app itself: a toast, the dialog still showing, and no
        // email PUT counted.
        Dialog email = submit(app, "owner@sample");
        assertEquals(app.current.getString(R.string.alert_valid_email), AppDriver.toast());
        assertTrue("the dialog stays open", email.isShowing());
        assertEquals(0, server.count("PUT /api/v1/profile/email"));

        app.click(R.id.tv_edit_kyc);
        // These refusals come back from the backend as toasts, and the IFSC label keeps the old
        // SBIN0000001.
        submit(app, "29ABCPK1234");
        assertEquals("The GST number is not valid.", AppDriver.toast());
        app.click(R.id.tv_update_ifsc);
        submit(app, "ABCD0123456");
        assertEquals("The IFSC code is not valid.", AppDriver.toast());
        assertEquals("IFSC:  SBIN0000001", app.text(R.id.textview_account_ifsc));

        Activity dashboard = app.current;
        app.click(R.id.tv_edit_bankdetail);
        app.follow();
        app.type(R.id.edit_ifs_code, "ABCD0123456");
        app.click(R.id.text_validate_ifsc_code);
        assertEquals("The IFSC code is not valid.", AppDriver.toast());
        // Validating the account before the IFSC has passed is refused with the
        // please-validate-IFSC message.
        app.click(R.id.text_validate_account_code);
        assertEquals(app.current.getString(R.string.please_validate_ifsc), AppDriver.toast());

        // The bank editor stays open, so app.current is pointed back at the dashboard and the
        // nominee tap lands there.
        app.current = dashboard;
        app.click(R.id.tv_edit_nominees);
        app.follow();
        // Age 12 is refused by the app, so no nominee PUT is counted.
        app.type(R.id.edit_age, "12");
        app.click(R.id.btn_submit_details);
        assertEquals(app.current.getString(R.string.alert_valid_age), AppDriver.toast());
        assertEquals(0, server.count("PUT /api/v1/profile/nominee-detail"));
    }

    /** Signs in and opens the Profile tab. */
    private static AppDriver profile() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.click(R.id.tab5);
        return app;
    }

    /** Types the text into the open edit dialog and taps its button. */
    private static Dialog submit(AppDriver app, String text) throws InterruptedException {
        // The email, GST and IFSC dialogs share edt_ifsc as their field and button_app_update as
        // their submit button. settle lets the request and any toast finish before the caller
        // checks them.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_ifsc)).setText(text);
        dialog.findViewById(R.id.button_app_update).performClick();
        app.settle();
        return dialog;
    }

    /** Returns the finished editor's result to the dashboard, as the host does. */
    private static void back(AppDriver app, Activity dashboard, Intent started, Activity editor) throws InterruptedException {
        // The editor must have finished. Its result code and intent go to the dashboard under the
        // original intent, then current moves back and settle lets the reload run.
        assertTrue(editor.isFinishing());
        shadowOf(dashboard).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        app.current = dashboard;
        app.settle();
    }

    /** A picture of a cheque, as the gallery hands it over. */
    private static File png() throws Exception {
        // A 40 by 20 RGB image is written through ImageIO, so the file holds a real PNG rather
        // than empty bytes.
        File file = File.createTempFile("cheque", ".png");
        javax.imageio.ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
