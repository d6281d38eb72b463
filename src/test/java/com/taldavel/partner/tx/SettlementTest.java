/*
 * Tests the settlements screen reached from home's unsettled frame: its unsettled total, the
 * settled and pending filter, and paying the total through the Razorpay checkout. pay() inspects
 * the intent that would start the checkout, which Robolectric only records. The tests then call
 * the activity's PaymentResultWithDataListener methods the way the checkout would, and check the
 * fulfil request along with the payment and settlement records the backend stored.
 */
package com.taldavel.partner.tx;

import static com.taldavel.partner.tx.TxScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.backend.PartnerBackend;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.PaymentResponseActivity;
import com.taldavel.partner.ui.Transactions.Settlement.SettlementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Settlements with the unsettled total, their filter, and paying the total through the checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class SettlementTest {

    /**
     * Method and path of the request that reports a checkout result; both payment tests read its
     * form from the last such request.
     */
    private static final String FULFIL = "POST /api/v1/settlements/901/fulfill-unsettled-payment";

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Reads the row count from rv_unsettled, so app.current must be the settlements screen, or
     * findViewById returns null.
     */
    private int count(AppDriver app) {
        return ((RecyclerView) app.current.findViewById(R.id.rv_unsettled)).getAdapter().getItemCount();
    }

    /** Taps Pay on the settlements screen: the checkout opens with the placeholder key and the order. */
    private void pay(AppDriver app) throws Exception {
        app.click(R.id.button_pay_amount);
        // The amount posted is the total shown on the screen, formatted with two decimals: 1134.00
        // here, against the screen's 1134.0.
        assertEquals("1134.00", server.last("POST /api/v1/settlements/initiate-unsettled-payment").form.get("amount"));
        // getNextStartedActivityForResult takes the intent that startActivityForResult recorded.
        // Its extras are checked through their string form, which finds the key and order id
        // wherever they sit in the bundle.
        ShadowActivity.IntentForResult checkout = shadowOf(app.current).getNextStartedActivityForResult();
        assertEquals("com.razorpay.CheckoutActivity", checkout.intent.getComponent().getClassName());
        assertTrue(String.valueOf(checkout.intent.getExtras()).contains("rzp_test_placeholder"));
        assertTrue(String.valueOf(checkout.intent.getExtras()).contains("order_tx901"));
    }

    /** The screen shows the unsettled total over every settlement; the filter picks settled, then pending ones. */
    @Test
    public void settlementsShowTheUnsettledTotalAndAreFiltered() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.click(R.id.unsettled_frame);
        assertEquals(SettlementActivity.class, app.follow().getClass());
        assertEquals("1134.0", app.text(R.id.tv_text_rupee));
        assertEquals(12, count(app));

        app.click(R.id.iv_toolbar_menu);
        pick(app, R.id.settled);
        assertEquals(9, count(app));
        // The settled filter sends settled_status=1 and leaves 9 of the 12 rows; pending leaves 3,
        // and since 9 + 3 = 12, each settlement falls under one of the two filters.
        assertEquals("1", server.last("GET /api/v1/get-partner-settlements").query.get("settled_status"));
        app.click(R.id.iv_toolbar_menu);
        pick(app, R.id.pending);
        assertEquals(3, count(app));
    }

    /** The user backs out of the checkout; the failure reaches the server and the failed result shows. */
    @Test
    public void backingOutOfTheCheckoutReportsTheFailure() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.click(R.id.unsettled_frame);
        app.follow();
        pay(app);

        // The checkout reports the back-out as it does to its listener: cancelled, with no data.
        ((PaymentResultWithDataListener) app.current).onPaymentError(Checkout.PAYMENT_CANCELED, "Payment Cancelled", new PaymentData());
        app.settle();
        PartnerBackend.Request report = server.last(FULFIL);
        assertEquals("1", report.form.get("payment_failed"));
        assertEquals("order_tx901", report.form.get("razorpay_order_id"));
        assertEquals(PaymentResponseActivity.class, app.follow().getClass());
        assertEquals(app.current.getString(R.string.sc_payment_failed), app.text(R.id.tv_payment_status));
        assertEquals("failed", payment().get("status").getAsString());
        // After the failure, all three settlements with status "0" remain unsettled.
        assertEquals(3, unsettled());
    }

    /** The checkout answers paid (delivered by the test); every settlement is settled and Pay is off. */
    @Test
    public void paidCheckoutSettlesEverySettlement() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = app.signIn();
        app.click(R.id.unsettled_frame);
        app.follow();
        pay(app);

        // The checkout reports a payment made, as it does to its listener.
        PaymentData paid = new PaymentData() {
            @Override
            public String getPaymentId() {
                return "pay_T901";
            }

            @Override
            public String getOrderId() {
                return "order_tx901";
            }

            @Override
            public String getSignature() {
                return "sig901";
            }
        };
        ((PaymentResultWithDataListener) app.current).onPaymentSuccess("pay_T901", paid);
        app.settle();
        assertEquals("0", server.last(FULFIL).form.get("payment_failed"));
        assertEquals("pay_T901", server.last(FULFIL).form.get("razorpay_payment_id"));
        assertEquals(PaymentResponseActivity.class, app.follow().getClass());
        assertEquals(app.current.getString(R.string.sc_payment_successful), app.text(R.id.tv_payment_status));
        assertEquals("paid", payment().get("status").getAsString());
        // After success, no settlement still has status "0".
        assertEquals(0, unsettled());

        // The home activity kept from signIn becomes current again; tab1 shows a zero total there,
        // and reopening settlements shows 0.0 with Pay disabled.
        app.current = home;
        app.click(R.id.tab1);
        assertEquals("home follows the payment", "0.00", app.text(R.id.tv_text_rupee));
        app.click(R.id.unsettled_frame);
        app.follow();
        assertEquals("0.0", app.text(R.id.tv_text_rupee));
        assertFalse(app.current.findViewById(R.id.button_pay_amount).isEnabled());
    }

    /**
     * Returns the first stored settlement payment, which the pay flow has created by this point.
     */
    private JsonObject payment() {
        return server.user("9876543210").getAsJsonArray("settlement_payments").get(0).getAsJsonObject();
    }

    /**
     * Counts settlements whose stored status, read as a string, is "0": 3 after the failed payment
     * and 0 after the paid one.
     */
    private int unsettled() {
        int count = 0;
        for (JsonElement settlement : server.user("9876543210").getAsJsonArray("settlements")) {
            count += settlement.getAsJsonObject().get("status").getAsString().equals("0") ? 1 : 0;
        }
        return count;
    }
}
