/*
 * Tests the report tab: its full list, narrowing that list with the Material date range picker by
 * tapping two days and confirming, and widening it again with the close icon. picker() finds the
 * picker dialog, and tapDay walks its calendar grids so each day is chosen through the grid's own
 * item click.
 */
package com.taldavel.partner.tx;

import static com.taldavel.partner.tx.TxScreens.in;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.Transactions.Report.ReportFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;

/** The report of approved bills, narrowed to the dates picked and widened again. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void reportIsNarrowedToThePickedDates() throws Exception {
        AppDriver app = new AppDriver();
        TxScreens.openTransactions(app);
        ((TabLayout) app.current.findViewById(R.id.bills_tablayout)).getTabAt(2).select();
        app.settle();
        RecyclerView rows = in(app, ReportFragment.class, R.id.rv_report);
        // Fourteen rows are shown before any range is picked.
        assertEquals(14, rows.getAdapter().getItemCount());

        // ibdate opens the picker, which the fragment shows through its child fragment manager
        // under the tag that picker() looks for.
        in(app, ReportFragment.class, R.id.ibdate).performClick();
        app.settle();
        tapDay(app, LocalDate.of(2026, 12, 3));
        tapDay(app, LocalDate.of(2026, 12, 5));
        // The first tapped day starts the range and the second ends it; confirming sends from_date
        // and to_date, and the list narrows to five rows with the close icon shown.
        picker(app).getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        app.settle();
        assertEquals("2026-12-03", server.last("GET /api/v1/get-partner-settlements-details").query.get("from_date"));
        assertEquals("2026-12-05", server.last("GET /api/v1/get-partner-settlements-details").query.get("to_date"));
        rows = in(app, ReportFragment.class, R.id.rv_report);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(TxScreens.shown(in(app, ReportFragment.class, R.id.icclose)));

        // The close icon drops the range and brings back all 14 rows.
        in(app, ReportFragment.class, R.id.icclose).performClick();
        app.settle();
        assertEquals(14, ((RecyclerView) in(app, ReportFragment.class, R.id.rv_report)).getAdapter().getItemCount());
    }

    /**
     * Searches the activity's fragments for the ReportFragment and returns the picker from its
     * child manager by tag. With no picker showing, findFragmentByTag gives null and the caller's
     * getDialog call throws a NullPointerException.
     */
    private DialogFragment picker(AppDriver app) {
        for (Fragment fragment : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportFragment) {
                return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER");
            }
        }
        throw new AssertionError("no report");
    }

    /** Taps the day in the picker's calendar, as a finger does. */
    private void tapDay(AppDriver app, LocalDate day) throws InterruptedException {
        // The picker's day cells hold each day's start in UTC milliseconds, so the date is
        // converted at midnight UTC; Long.equals matches only a Long of exactly that value.
        long millis = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        // Each shown month is its own GridView, so every grid in the dialog's view tree is
        // searched, and the first match is clicked.
        for (GridView grid : grids(picker(app).getDialog().getWindow().getDecorView())) {
            for (int position = 0; position < grid.getAdapter().getCount(); position++) {
                if (Long.valueOf(millis).equals(grid.getAdapter().getItem(position))) {
                    // performItemClick with a null view still runs the grid's item click listener
                    // for that position, which is how the picker records the day.
                    grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
                    app.settle();
                    return;
                }
            }
        }
        // A day outside every shown month fails the test instead of leaving the range unchanged.
        throw new AssertionError("no day " + day + " in the picker");
    }

    /**
     * Walks the view tree depth first, collecting GridViews; it does not look inside a GridView's
     * own children, and a plain View adds nothing.
     */
    private static java.util.List<GridView> grids(View view) {
        java.util.List<GridView> found = new java.util.ArrayList<>();
        if (view instanceof GridView) {
            found.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(grids(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
