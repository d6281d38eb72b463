/*
 * Covers a bill's details screen, reached from the online list or from a push message, along with
 * the refund detail screen's reject and accept paths and approving or rejecting a pending bill.
 * Each test drives screens through AppDriver, then checks the test user's bill records held by the
 * fake backend, so it sees what the app's requests stored rather than only what the screen shows.
 * The 4000dp-tall screen lets each RecyclerView lay out far more rows, so row() can reach views
 * for bills deep in a list.
 */
package com.taldavel.partner.tx;

import static com.taldavel.partner.tx.TxScreens.dialogText;
import static com.taldavel.partner.tx.TxScreens.in;
import static com.taldavel.partner.tx.TxScreens.row;
import static com.taldavel.partner.tx.TxScreens.shown;
import static com.taldavel.partner.tx.TxScreens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.ui.Transactions.OnlineBills.OnlineBillsFragment;
import com.taldavel.partner.ui.Transactions.OnlineBills.RefundDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A bill's details from the online list, its refund answered, a pending bill approved or rejected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class BillDetailsTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Finds a stored bill by its own id field, a different number from the order number that row()
     * looks rows up by (order 1012 is checked through bill 112). An unknown id fails the test with
     * an AssertionError.
     */
    private JsonObject bill(long id) {
        for (com.google.gson.JsonElement bill : server.user("9876543210").getAsJsonArray("bills")) {
            if (bill.getAsJsonObject().get("id").getAsLong() == id) {
                return bill.getAsJsonObject();
            }
        }
        throw new AssertionError("no bill " + id);
    }

    /** "View bill" on an online row opens its details. */
    @Test
    public void viewBillShowsTheDetails() throws Exception {
        AppDriver app = new AppDriver();
        TxScreens.openTransactions(app);
        // The click starts the details activity, and app.follow switches the driver to it and
        // returns it for the class check.
        row(in(app, OnlineBillsFragment.class, R.id.rv_pending_bills), 1003).findViewById(R.id.tv_view_bills).performClick();
        assertEquals(BillDetailsActivity.class, app.follow().getClass());
        assertEquals("Order #1003", app.text(R.id.tv_toolbar_title));
        assertEquals("Rs.350.00", app.text(R.id.tv_bill_amt_value));
        assertEquals("Approved", app.text(R.id.tv_status_value));
        assertEquals("2026-12-04 18:00:00", app.text(R.id.tv_settled_value));
        assertFalse("no image slider for a bill without images", shown(app.current.findViewById(R.id.slider)));
        assertFalse(shown(app.current.findViewById(R.id.cl_reject_approve)));
    }

    /** A refund is refused without a comment, rejected with one, and another accepted; a refunded bill shows when. */
    @Test
    public void refundsAreAnswered() throws Exception {
        AppDriver app = new AppDriver();
        TxScreens.openTransactions(app);
        // The hub is kept because each refund screen finishes after answering, while the next row
        // is clicked on the list that still lives in the hub; app.current is reset to it before
        // each of those steps.
        android.app.Activity hub = app.current;
        RecyclerView list = in(app, OnlineBillsFragment.class, R.id.rv_pending_bills);

        row(list, 1012).findViewById(R.id.tv_view_detail).performClick();
        assertEquals(RefundDetailActivity.class, app.follow().getClass());
        assertEquals("The order was never delivered", app.text(R.id.tv_customer_comment));
        // The first reject has no comment, so only the toast appears; after a comment is typed,
        // reject opens a confirmation dialog instead.
        app.click(R.id.btn_reject);
        assertEquals("Please Enter Your Comment", AppDriver.toast());
        app.type(R.id.et_description, "The order was delivered and signed for");
        app.click(R.id.btn_reject);
        tapInDialog(app, R.id.btn_dialog_yes);
        // The record changes only once the dialog's yes button is tapped: status becomes 6 and the
        // typed comment is saved as refund_partner_comment.
        assertEquals(6, bill(112).get("status").getAsInt());
        assertEquals("The order was delivered and signed for", bill(112).get("refund_partner_comment").getAsString());
        assertTrue(app.current.isFinishing());

        app.current = hub;
        row(list, 1013).findViewById(R.id.tv_view_detail).performClick();
        app.follow();
        app.click(R.id.btn_accept);
        tapInDialog(app, R.id.btn_dialog_yes);
        // Accepting stores status 7 and gives refunded_at a non-null value.
        assertEquals(7, bill(113).get("status").getAsInt());
        assertFalse(bill(113).get("refunded_at").isJsonNull());

        app.current = hub;
        row(list, 1015).findViewById(R.id.tv_view_detail).performClick();
        app.follow();
        // A bill that is already refunded shows when, and hides the accept and reject bar.
        assertEquals("Refunded on 2026-12-10 17:00:00", app.text(R.id.tv_refun_requested_date));
        assertFalse(shown(app.current.findViewById(R.id.ll_reject_approve)));
    }

    /** A pending bill, opened from its push message, is approved. */
    @Test
    public void pendingBillIsApproved() throws Exception {
        AppDriver app = new AppDriver();
        // openFromPush opens the app as a push message with segment "bill" and id 116 would, and
        // returns the screen it lands on.
        assertEquals(BillDetailsActivity.class, TxScreens.openFromPush(app, "bill", 116).getClass());
        assertEquals("Pending", app.text(R.id.tv_status_value));
        assertTrue(shown(app.current.findViewById(R.id.ll_note)));
        app.click(R.id.btn_approve);
        // Approve asks through a dialog, and tvOk confirms it; after that the record's status is
        // 1, and a second dialog shows the transaction number and the congrats view.
        tapInDialog(app, R.id.tvOk);
        assertEquals(1, bill(116).get("status").getAsInt());
        assertEquals("Txn #1016", dialogText(R.id.tv_transaction_id));
        assertTrue(shown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_congrats)));
        // Relaunching and following the start lands on home, whose sales total now includes the
        // approved bill.
        app.launch();
        app.follow();
        assertEquals("home's sales take in the approved bill", "₹ 11605.00", app.text(R.id.tvTotalSalesValue));
    }

    /** A pending bill is rejected with a typed reason, after an empty one is refused; the info icon shows its popup at once. */
    @Test
    public void pendingBillIsRejectedWithAReason() throws Exception {
        AppDriver app = new AppDriver();
        TxScreens.openFromPush(app, "bill", 117);
        app.click(R.id.btn_reject);
        // The reasons dialog is held in a variable so that its views stay usable after other
        // dialogs open on top of it.
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Submitting with nothing selected or typed shows the toast and leaves the record at
        // status 0.
        reasons.findViewById(R.id.btn_submit).performClick();
        app.settle();
        assertEquals(app.current.getString(R.string.please_select_or_write_a_reason_for_rejection), AppDriver.toast());
        assertEquals(0, bill(117).get("status").getAsInt());

        // The info icon opens a second dialog at once: the latest dialog is now a different one
        // that is showing, while the reasons dialog is still reachable through the saved
        // reference.
        reasons.findViewById(R.id.iv_rejection_info).performClick();
        app.settle();
        assertTrue(ShadowDialog.getLatestDialog() != reasons && ShadowDialog.getLatestDialog().isShowing());

        ((EditText) reasons.findViewById(R.id.et_rejection_reason)).setText("Receipt is unreadable");
        // With a typed reason, submit posts status "2", and the backend stores status 2 with the
        // reason as remark.
        reasons.findViewById(R.id.btn_submit).performClick();
        app.settle();
        assertEquals(2, bill(117).get("status").getAsInt());
        assertEquals("Receipt is unreadable", bill(117).get("remark").getAsString());
        assertEquals("2", server.last("POST /api/v1/bill-status").form.get("status"));
    }
}
