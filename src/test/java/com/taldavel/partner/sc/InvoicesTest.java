/*
 * Checks the service-charge invoice screen's three tabs (pending, paid online and reversed), each
 * list loading page after page. It also covers a reversed invoice's detail and the paid tab's
 * search, sort and empty state. Every test enters through the pending-invoice button on the
 * service points screen. A tab must be selected and settled before its list is looked up. The paid
 * and reversed tabs share the list id rv_paidsc, so the fragment class is what tells their lists
 * apart.
 */
package com.taldavel.partner.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.ServiceCharge.OnlineSC.OnlineScFragment;
import com.taldavel.partner.ui.ServiceCharge.OnlineSC.PendingScFragment;
import com.taldavel.partner.ui.ServiceCharge.Reversed.ReversedFragment;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service-charge invoices by tab, reached from the service points' pending-invoice button. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /** Opens the invoices the way the WSP screen does (the home tile waits on the dashboard's pending block). */
    static Activity invoices(ScApp app) throws Exception {
        // Grid page 0 holds the service points tile, and the pending-invoice button there opens
        // the invoice screen.
        Activity wsp = app.tile(0, R.id.home_wsp_points);
        Activity invoices = app.tap(wsp.findViewById(R.id.btn_view_pending_invoice));
        assertEquals(ServiceChargeActivity.class, invoices.getClass());
        return invoices;
    }

    static void tab(ScApp app, int position) throws InterruptedException {
        ((TabLayout) app.current.findViewById(R.id.sc_tablayout)).getTabAt(position).select();
        app.settle();
    }

    @Test
    public void eachTabListsItsInvoicesPageAfterPage() throws Exception {
        ScApp app = new ScApp().start();
        invoices(app);
        RecyclerView pending = app.list(R.id.rv_pending_sc, PendingScFragment.class);
        assertEquals("12 pending over two pages", 12, ScApp.count(pending));
        assertEquals("INV-501", app.text(app.row(pending, 0), R.id.tv_invoice_id_value));

        tab(app, 1);
        RecyclerView paid = app.list(R.id.rv_paidsc, OnlineScFragment.class);
        assertEquals("paid online only", 11, ScApp.count(paid));
        // Every request for paid invoices must have asked for online ones only; requests for other
        // statuses pass this check as they are.
        assertTrue(server.backend.requests().stream().allMatch(r -> !"paid".equals(r.query.get("status"))
                || "1".equals(r.query.get("is_online"))));

        tab(app, 2);
        RecyclerView reversed = app.list(R.id.rv_paidsc, ReversedFragment.class);
        assertEquals(11, ScApp.count(reversed));
        assertEquals("Duplicate invoice", app.text(app.row(reversed, 1), R.id.tv_reason));
        // Eleven reversed invoices span two pages, and the request for page 3 came back with an
        // empty invoices array, so loading went on until a page was empty.
        assertTrue(server.backend.requests().stream().anyMatch(r -> "reversed".equals(r.query.get("status"))
                && "3".equals(r.query.get("page")) && r.reply.contains("\"invoices\":[]")));
    }

    /** A reversed invoice opens with its reason and reversed amount, and can't be paid. */
    @Test
    public void reversedInvoiceShowsWhyAndCannotBePaid() throws Exception {
        ScApp app = new ScApp().start();
        invoices(app);
        tab(app, 2);
        app.tap(app.row(app.list(R.id.rv_paidsc, ReversedFragment.class), 0));
        assertEquals("INV-525", app.text(R.id.tv_invoice_id_value));
        assertEquals("Bill cancelled by customer", app.text(R.id.tv_reason_value));
        // The reversed amount is shown negative, with a minus before the rupee sign.
        assertEquals("- \u20b9 12.50", app.text(R.id.tv_reverse_value));
        assertEquals(View.GONE, app.current.findViewById(R.id.ll_payment_options).getVisibility());
    }

    /** Search, sort and the empty state of the paid tab (the reversed tab has the same code). */
    @Test
    public void searchSortAndEmptyResult() throws Exception {
        ScApp app = new ScApp().start();
        invoices(app);
        tab(app, 1);
        // The paid fragment is found by its type, so its own search box and sort icon are used and
        // not views from another tab.
        OnlineScFragment fragment = (OnlineScFragment) ((androidx.fragment.app.FragmentActivity) app.current)
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OnlineScFragment).findFirst().get();
        EditText search = fragment.getView().findViewById(R.id.ac_search_paidsc);
        // The lower-case query still finds INV-515, so the match ignores case.
        search.setText("inv-515");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        RecyclerView paid = app.list(R.id.rv_paidsc, OnlineScFragment.class);
        assertEquals(1, ScApp.count(paid));
        assertEquals("INV-515", app.text(app.row(paid, 0), R.id.tv_invoice_id_value));

        search.setText("INV-999");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        View empty = fragment.getView().findViewById(R.id.tv_empty_text_msg);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("the box stays for another search", View.VISIBLE, search.getVisibility());

        // Clearing the box reloads all 11 rows without a search action and hides the empty
        // message.
        search.setText("");
        app.settle();
        paid = app.list(R.id.rv_paidsc, OnlineScFragment.class);
        assertEquals(11, ScApp.count(paid));
        assertEquals("the empty message goes with the reloaded list", View.GONE, empty.getVisibility());

        fragment.getView().findViewById(R.id.ivSort).performClick();
        app.settle();
        paid = app.list(R.id.rv_paidsc, OnlineScFragment.class);
        // The first sort tap asks the backend for descending order, which puts INV-523 first. A
        // second tap puts INV-513 first and leaves the count unchanged.
        assertEquals("desc", server.last("GET /api/v1/invoices").query.get("sort"));
        assertEquals("highest charge first", "INV-523", app.text(app.row(paid, 0), R.id.tv_invoice_id_value));
        fragment.getView().findViewById(R.id.ivSort).performClick();
        app.settle();
        paid = app.list(R.id.rv_paidsc, OnlineScFragment.class);
        assertEquals("INV-513", app.text(app.row(paid, 0), R.id.tv_invoice_id_value));
        assertEquals(11, ScApp.count(paid));
    }
}
