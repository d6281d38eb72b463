/*
 * Drives the app from its home tile into the service points screen, then into the credited
 * summary, then into one credited entry's transaction detail. Each screen's text is checked
 * against the fake backend that BackendRule supplies.
 */
package com.taldavel.partner.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service points from the home tile, and their summary of what was credited. */
@RunWith(RobolectricTestRunner.class)
public class WspTest {

    /**
     * JUnit builds a new test instance for each test, and with it a new BackendRule, so the
     * requests recorded here belong to this test alone.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void pointsHistoryAndCreditedSummary() throws Exception {
        ScApp app = new ScApp().start();
        Activity wsp = app.tile(0, R.id.home_wsp_points);
        assertEquals(WspActivity.class, wsp.getClass());
        assertEquals("48.50", app.text(R.id.tv_wsp_points));
        assertEquals(2, ScApp.count(app.list(R.id.rv_wsp_history, null)));

        app.tap(wsp.findViewById(R.id.btn_view_summary));
        assertEquals("148.5 " + wsp.getString(R.string.wsp_count), app.text(R.id.tv_count));
        RecyclerView credited = app.list(R.id.rv_wspcredited, null);
        // Twelve rows span two pages of the summary, and the next assertion checks that the app
        // also asked for page 3 and received an empty data array.
        assertEquals("both pages of the summary", 12, ScApp.count(credited));
        assertEquals("-5.00", app.text(app.row(credited, 4), R.id.tv_wsp_amnt));
        assertTrue("a page past the end is empty", server.backend.requests().stream().anyMatch(r -> r.path.equals("/v1/summary")
                && "3".equals(r.query.get("page")) && r.reply.equals("{\"data\":[]}")));

        // app.tap returns the activity that the tap opened, so comparing its class shows which
        // screen the first credited row leads to before its invoice id is read.
        assertEquals(ServiceChargeDetailActivity.class, app.tap(app.row(credited, 0).findViewById(R.id.tv_view_transaction)).getClass());
        assertEquals("INV-513", app.text(R.id.tv_invoice_id_value));
    }
}
