/*
 * Tests the transactions hub: its three tabs, and on the online tab the paged list, the sort
 * toggle, search, a sort that keeps the search, and an empty search result being cleared. Each
 * check pairs what the list shows with the query parameters of the last request the fake backend
 * recorded.
 */
package com.taldavel.partner.tx;

import static com.taldavel.partner.tx.TxScreens.billIds;
import static com.taldavel.partner.tx.TxScreens.in;
import static com.taldavel.partner.tx.TxScreens.row;
import static com.taldavel.partner.tx.TxScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.Transactions.BillsActivity;
import com.taldavel.partner.ui.Transactions.OnlineBills.OnlineBillsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The transactions hub and its online bills, paged, sorted and searched. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class OnlineBillsTest {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void hubShowsItsTabsAndOnlineBillsPagedSortedAndSearched() throws Exception {
        AppDriver app = new AppDriver();
        assertEquals(BillsActivity.class, TxScreens.openTransactions(app).getClass());
        TabLayout tabs = app.current.findViewById(R.id.bills_tablayout);
        // The tab count and the second tab's label fix the tab order that the other tests rely on
        // when they select index 1 or 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Cash", tabs.getTabAt(1).getText().toString());

        // Every approved online bill, with those in a refund state, over two pages; the third is empty.
        RecyclerView list = in(app, OnlineBillsFragment.class, R.id.rv_pending_bills);
        assertEquals(15, list.getAdapter().getItemCount());
        // The last recorded request asks for page 3, past the two filled pages, and its reply
        // holds an empty bills array; no further page was requested.
        assertEquals("3", server.last("GET /api/v1/get-partner-bills").query.get("page"));
        assertTrue(server.last("GET /api/v1/get-partner-bills").reply.contains("\"bills\":[]"));
        assertEquals("Rs.200.00", ((TextView) row(list, 1001).findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(((TextView) row(list, 1001).findViewById(R.id.tv_settled_title)).getText().toString().startsWith("Settled 2026-12-02"));
        assertEquals("Refunded on 2026-12-10 17:00:00", ((TextView) row(list, 1015).findViewById(R.id.tv_refund_status)).getText().toString());

        // The sort icon toggles between two orders: the first tap puts 1011, 1012, 1010 first, and
        // the second restores the 1001 order and sends sort "asec".
        in(app, OnlineBillsFragment.class, R.id.ivSort).performClick();
        app.settle();
        assertTrue(billIds(list).startsWith("1011,1012,1010"));
        in(app, OnlineBillsFragment.class, R.id.ivSort).performClick();
        app.settle();
        assertTrue(billIds(list).startsWith("1001,1002,1003"));
        assertEquals("asec", server.last("GET /api/v1/get-partner-bills").query.get("sort"));

        EditText search = in(app, OnlineBillsFragment.class, R.id.ac_search);
        search.setText("kavya");
        // As on the cash tab, the query runs on the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals("1007", billIds(list));
        // Sorting keeps the query the box shows.
        in(app, OnlineBillsFragment.class, R.id.ivSort).performClick();
        app.settle();
        assertEquals("1007", billIds(list));
        assertEquals("kavya", server.last("GET /api/v1/get-partner-bills").query.get("search"));

        // The other tabs: the filter icon belongs to Cash alone.
        tabs.getTabAt(1).select();
        // Switching tabs loads each fragment, which is why the last cash request carries
        // is_pay_cash=1 and the report request carries limit 20.
        app.settle();
        assertTrue(shown(app.current.findViewById(R.id.iv_toolbar_menu)));
        tabs.getTabAt(2).select();
        app.settle();
        assertFalse(shown(app.current.findViewById(R.id.iv_toolbar_menu)));
        assertEquals("1", server.last("GET /api/v1/get-partner-cash-bills").query.get("is_pay_cash"));
        assertEquals("20", server.last("GET /api/v1/get-partner-settlements-details").query.get("limit"));
    }

    /** A search that finds nothing shows the empty state; clearing it brings the list back without it, and unsorted. */
    @Test
    public void emptySearchResultGivesWayToTheFullList() throws Exception {
        AppDriver app = new AppDriver();
        TxScreens.openTransactions(app);
        RecyclerView list = in(app, OnlineBillsFragment.class, R.id.rv_pending_bills);
        EditText search = in(app, OnlineBillsFragment.class, R.id.ac_search);
        // One sort is applied before the search, so that the final sort tap can show whether the
        // sort state survived clearing the search.
        in(app, OnlineBillsFragment.class, R.id.ivSort).performClick();
        app.settle();
        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertTrue(shown(in(app, OnlineBillsFragment.class, R.id.tv_looks_like_empty)));
        assertFalse(shown(list));

        // Clearing the box reloads the list without any search action: setText("") alone brings
        // back all 15 rows, while a query needs IME_ACTION_SEARCH.
        search.setText("");
        app.settle();
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(shown(list));
        assertFalse(shown(in(app, OnlineBillsFragment.class, R.id.tv_looks_like_empty)));
        // The list came back unsorted, so sorting starts again from the first order.
        in(app, OnlineBillsFragment.class, R.id.ivSort).performClick();
        app.settle();
        assertEquals("desc", server.last("GET /api/v1/get-partner-bills").query.get("sort"));
    }
}
