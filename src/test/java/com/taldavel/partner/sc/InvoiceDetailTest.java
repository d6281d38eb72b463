/*
 * Exercises one pending service-charge invoice's detail screen: a TDS deduction that needs a TAN,
 * the captain collection request, the PDF download, the bill list, and online payment. Each test
 * reaches the detail through the pending tab of the invoice list. It then checks the screen and
 * the partner's stored invoice record side by side. Payment outcomes are handed straight to the
 * activity's listener methods, and Paid supplies the success data that listener reads.
 */
package com.taldavel.partner.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.ServiceCharge.Bills.ScBillsActivity;
import com.taldavel.partner.ui.ServiceCharge.OnlineSC.PendingScFragment;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.PaymentResponseActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A pending invoice: TDS with a TAN, captain collection, download, bills, and paying it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Opens the invoice list the way InvoicesTest does and taps the pending row at that position.
     * Here row 0 is INV-501 and row 1 is INV-502.
     */
    static Activity pending(ScApp app, int row) throws Exception {
        InvoicesTest.invoices(app);
        Activity detail = app.tap(app.row(app.list(R.id.rv_pending_sc, PendingScFragment.class), row));
        assertEquals(ServiceChargeDetailActivity.class, detail.getClass());
        return detail;
    }

    /**
     * Scans the partner's stored invoices for the numeric id and returns null when none matches,
     * so a caller chaining get on the result would throw.
     */
    JsonObject invoice(long id) {
        for (com.google.gson.JsonElement invoice : server.user("9876543210").getAsJsonArray("invoices")) {
            if (invoice.getAsJsonObject().get("id").getAsLong() == id) {
                return invoice.getAsJsonObject();
            }
        }
        return null;
    }

    static void saveTan(ScApp app, String tan) throws InterruptedException {
        // The TAN dialog is the most recent dialog; its field is filled and saved, and settle lets
        // the request and its toast finish.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_tan)).setText(tan);
        dialog.findViewById(R.id.tv_save).performClick();
        app.settle();
    }

    @Test
    public void tdsWithTanCaptainCollectionDownloadAndBills() throws Exception {
        ScApp app = new ScApp().start();
        Activity detail = pending(app, 0);
        assertEquals("INV-501", app.text(R.id.tv_invoice_id_value));
        assertEquals("\u20b9 94.40", app.text(R.id.tv_total_amt_value));

        app.click(R.id.cb_tds);
        assertEquals(detail.getString(R.string.sc_add_tan_for_tds), AppDriver.toast());
        // A blank TAN is stopped on the device with the local prompt. The short PNE12345 passes
        // that check and is refused with the server's message.
        saveTan(app, "  ");
        assertEquals(detail.getString(R.string.sc_enter_tan), AppDriver.toast());
        saveTan(app, "PNE12345");
        assertEquals("The TAN number format is invalid.", AppDriver.toast());
        app.click(R.id.tv_tan_action);
        // This entry is reached through the TAN action after the failure; the lower-case text is
        // stored upper-cased and shown in the TDS title.
        saveTan(app, "pnea12345b");
        assertEquals("TAN updated", AppDriver.toast());
        assertEquals("PNEA12345B", server.user("9876543210").get("tan").getAsString());
        assertTrue(app.text(R.id.tv_tds_title).contains("PNEA12345B"));

        app.click(R.id.cb_tds);
        // Ticking TDS once a TAN is saved asks again for the payable amount with tds_deduction=1.
        // The total drops from 94.40 to 92.80, a deduction of 1.60 that is shown in its own row.
        assertEquals("1", server.last("GET /api/v1/invoice/501/payable").query.get("tds_deduction"));
        assertEquals("\u20b9 92.80", app.text(R.id.tv_total_amt_value));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_total_tds_amt_value).getVisibility());

        app.click(R.id.btn_request_captain);
        assertEquals("Your request has been sent to the captain", AppDriver.toast());
        assertTrue(invoice(501).has("service_charge_collection_request_date"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_request_captain).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_requested_for_captain).getVisibility());

        app.click(R.id.btn_download_invoice);
        File pdf = new File(detail.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "invoice_501.pdf");
        // ISO-8859-1 maps every byte to one char, so the binary PDF reads without decoding errors
        // and can be searched for its header and the invoice id.
        String saved = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(saved.startsWith("%PDF") && saved.contains("INV-501"));

        assertEquals(ScBillsActivity.class, app.tap(detail.findViewById(R.id.tv_total_no_transactions)).getClass());
        // Twelve bills span two pages, so the list must have loaded its second page.
        assertEquals("12 bills over two pages", 12, ScApp.count(app.list(R.id.rv_sc_bills, null)));
    }

    /** A gateway answer of success, as the checkout hands it to the app. */
    static class Paid extends PaymentData {
        /**
         * The gateway order id the success reports; it must be the order the backend issued for
         * the current attempt.
         */
        final String order;

        Paid(String order) {
            this.order = order;
        }

        @Override
        public String getOrderId() {
            return order;
        }

        @Override
        public String getPaymentId() {
            return "pay_T3st";
        }

        @Override
        public String getSignature() {
            return "signature";
        }
    }

    /** Pay: the checkout opens with the settings' key; backing out reports the failure, a success marks the invoice paid. */
    @Test
    public void payBackedOutThenPaid() throws Exception {
        ScApp app = new ScApp().start();
        Activity detail = pending(app, 1);
        app.click(R.id.btn_pay_online);
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(checkout.getExtras().toString().contains("rzp_test_placeholder"));
        // Opening the checkout stores a gateway order on the invoice, and the failure report must
        // quote that id.
        String order = invoice(502).get("gateway_order_id").getAsString();

        // The checkout can't reach its service: the user backs out and it answers cancelled. (Its own
        // result handling stops in the library's analytics under Robolectric, so the answer is handed
        // to the app's listener as the checkout hands it.)
        ((ServiceChargeDetailActivity) detail).onPaymentError(Checkout.PAYMENT_CANCELED, "Payment processing cancelled by user", null);
        app.settle();
        assertEquals(order, server.last("POST /api/v1/invoices/502/payment-failed").form.get("razorpay_order_id"));
        assertEquals(order, invoice(502).getAsJsonArray("failed_payments").get(0).getAsString());
        assertEquals(PaymentResponseActivity.class, app.follow().getClass());
        assertEquals(detail.getString(R.string.sc_payment_failed), app.text(R.id.tv_payment_status));
        assertEquals("INV-502", app.text(R.id.tv_invoice_id_value));

        // The response screen became current; pointing back at the detail lets the second pay
        // click reach its button.
        app.current = detail;
        app.click(R.id.btn_pay_online);
        // The second pay click creates a new order, so the id is read again here for Paid to carry
        // the one this attempt expects.
        String second = invoice(502).get("gateway_order_id").getAsString();
        ((ServiceChargeDetailActivity) detail).onPaymentSuccess("pay_T3st", new Paid(second));
        app.settle();
        assertEquals(PaymentResponseActivity.class, app.follow().getClass());
        assertEquals(detail.getString(R.string.sc_payment_successful), app.text(R.id.tv_payment_status));
        assertEquals("\u20b9 103.25", app.text(R.id.tv_amount_value));
        app.click(R.id.btn_done);
        // Delivering the finished screen's result makes the detail reload. Status 1 then marks the
        // invoice paid, and the payment options give way to the online-payment block.
        app.back(detail);
        assertEquals(1, invoice(502).get("status").getAsInt());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_payment_options).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_online_payment).getVisibility());
    }
}
