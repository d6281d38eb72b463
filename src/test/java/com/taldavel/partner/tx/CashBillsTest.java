/*
 * Tests the cash tab of the transactions screen: listing, filtering through the toolbar menu,
 * searching and sorting, and answering cash payments from list rows, from the cash bill details
 * screen and from the payment confirmation screen opened by a push intent. After each answer, the
 * bill's status is read back from the fake backend's stored records. The 4000dp-tall screen lets
 * the list lay out every row, so row() finds each one.
 */
package com.taldavel.partner.tx;

import static com.taldavel.partner.tx.TxScreens.billIds;
import static com.taldavel.partner.tx.TxScreens.in;
import static com.taldavel.partner.tx.TxScreens.pick;
import static com.taldavel.partner.tx.TxScreens.row;
import static com.taldavel.partner.tx.TxScreens.shown;
import static com.taldavel.partner.tx.TxScreens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Transactions.CashTransaction.CashBillDetailsActivity;
import com.taldavel.partner.ui.Transactions.CashTransaction.CashtransactionFragment;
import com.taldavel.partner.ui.Transactions.CashTransaction.PaymentConfirmationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cash bills, their filter, and a cash payment confirmed or rejected from each of its three screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CashBillsTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * The filter is a local broadcast, and the broadcast manager is one for the whole run: screens
     * of earlier tests, never destroyed, would still hear it. Each test starts with a new one.
     */
    @Before
    public void forgetEarlierScreens() throws Exception {
        // Reflection is needed because mInstance is a private static field; setting it to null
        // makes the next getInstance build a manager with no receivers. If the field were renamed,
        // getDeclaredField would throw NoSuchFieldException and every test here would fail.
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Cash bill records are matched on bill_id, the same number the list rows carry, and the
     * stored status is returned; a missing bill fails with an AssertionError.
     */
    private int status(int billId) {
        for (JsonElement bill : server.user("9876543210").getAsJsonArray("bills")) {
            if (bill.getAsJsonObject().get("bill_id").getAsInt() == billId) {
                return bill.getAsJsonObject().get("status").getAsInt();
            }
        }
        throw new AssertionError("no bill " + billId);
    }

    /**
     * Selects tab index 1, the Cash tab, and settles so that its fragment loads. The fragment
     * class is passed to in() because the online fragment uses the same rv_pending_bills id.
     */
    private RecyclerView openCashTab(AppDriver app) throws Exception {
        TxScreens.openTransactions(app);
        ((TabLayout) app.current.findViewById(R.id.bills_tablayout)).getTabAt(1).select();
        app.settle();
        return in(app, CashtransactionFragment.class, R.id.rv_pending_bills);
    }

    /** The cash tab lists every cash bill; the filter narrows it to pending, rejected, then none. */
    @Test
    public void cashBillsAreFilteredByStatus() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView list = openCashTab(app);
        // billIds joins the row ids in display order, so order is checked as well as content.
        assertEquals("2001,2002,2003,2004,2005,2006,2007", billIds(list));
        assertTrue(shown(row(list, 2001).findViewById(R.id.ll_cash_status)));
        assertFalse(shown(row(list, 2005).findViewById(R.id.ll_cash_status)));

        app.click(R.id.iv_toolbar_menu);
        // pick chooses a menu item by id; the pending filter sends status 0 and leaves rows 2001
        // to 2004.
        pick(app, R.id.pending);
        assertEquals("2001,2002,2003,2004", billIds(list));
        assertEquals("0", server.last("GET /api/v1/get-partner-cash-bills").query.get("status"));
        app.click(R.id.iv_toolbar_menu);
        pick(app, R.id.rejected);
        assertEquals("2007", billIds(list));
        app.click(R.id.iv_toolbar_menu);
        pick(app, R.id.none);
        // The none filter brings back all seven rows.
        assertEquals(7, list.getAdapter().getItemCount());

        // A search, then a sort that keeps it.
        EditText search = in(app, CashtransactionFragment.class, R.id.ac_search);
        search.setText("rao");
        // The search runs on the keyboard's search action, not on the text change alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals("2005,2006", billIds(list));
        // A sort after the search keeps the two results, and the last request still carries
        // search=rao, so the sort request reuses the box's text.
        in(app, CashtransactionFragment.class, R.id.ivSort).performClick();
        app.settle();
        assertEquals("2005,2006", billIds(list));
        assertEquals("rao", server.last("GET /api/v1/get-partner-cash-bills").query.get("search"));
    }

    /** From the list and the details: one payment confirmed and one rejected on their rows, a third confirmed on its details. */
    @Test
    public void cashPaymentsAreAnsweredFromTheListAndTheDetails() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView list = openCashTab(app);
        row(list, 2001).findViewById(R.id.tv_confirm).performClick();
        app.settle();
        tapInDialog(app, R.id.ok);
        assertEquals(1, status(2001));
        assertTrue(shown(row(list, 2001).findViewById(R.id.iv_status)));
        assertFalse(shown(row(list, 2001).findViewById(R.id.ll_cash_status)));
        // Reject on a row goes through the same ok dialog and stores status 2.
        row(list, 2002).findViewById(R.id.tv_reject).performClick();
        app.settle();
        tapInDialog(app, R.id.ok);
        assertEquals(2, status(2002));

        row(list, 2003).findViewById(R.id.tv_view_bills).performClick();
        assertEquals(CashBillDetailsActivity.class, app.follow().getClass());
        assertEquals("Order #2003", app.text(R.id.tv_toolbar_title));
        assertEquals("Pending", app.text(R.id.tv_status_value));
        // On the details screen, accept sends a PUT to update-cash-pay-status with bill_id in the
        // query, and the screen then finishes.
        app.click(R.id.accept);
        tapInDialog(app, R.id.ok);
        assertEquals(1, status(2003));
        assertEquals("2003", server.last("PUT /api/v1/update-cash-pay-status").query.get("bill_id"));
        assertTrue(app.current.isFinishing());
    }

    /**
     * From the confirmation screen: a payment, opened from its push message, is rejected; the list
     * opened before still offers it, and confirming it there shows the server's refusal.
     */
    @Test
    public void cashPaymentIsRejectedFromItsConfirmationScreen() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView list = openCashTab(app);
        // The hub is kept because the push intent moves the driver to other screens, while the
        // list stays bound to the hub's fragment.
        Activity hub = app.current;

        // A launch intent for the app's own package, carrying segment and payload extras, opens
        // the app as a push message would; the status check below shows that this payment belongs
        // to bill 2004.
        app.open(app.context.getPackageManager().getLaunchIntentForPackage(app.context.getPackageName())
                .putExtra("segment", "cash-bill").putExtra("payload", "{\"id\":123}"));
        assertEquals(PaymentConfirmationActivity.class, app.follow().getClass());
        assertEquals("1300.00", app.text(R.id.tv_text_rupee));
        app.click(R.id.reject);
        tapInDialog(app, R.id.ok);
        assertEquals(2, status(2004));
        // Rejecting on the confirmation screen moves the app on to the dashboard.
        assertEquals(DashboardActivity.class, app.follow().getClass());

        app.current = hub;
        // Confirming the row that still offers it must not overwrite the earlier rejection: the
        // backend's refusal arrives as a toast and the status stays 2.
        row(list, 2004).findViewById(R.id.tv_confirm).performClick();
        app.settle();
        tapInDialog(app, R.id.ok);
        assertEquals("This cash payment has already been answered", AppDriver.toast());
        assertEquals(2, status(2004));
    }
}
