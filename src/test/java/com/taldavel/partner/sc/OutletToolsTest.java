/*
 * Covers four tools opened from the home grid: keywords, offers, outlets and reviews. Adds and
 * edits go through their dialogs or forms. Each test checks both the message shown and the
 * partner's stored lists on the backend. first reads the head entry, since new items appear at the
 * top. Dates are set in the date picker dialog and confirmed with its positive button, so the
 * screen's own listener runs.
 */
package com.taldavel.partner.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.MyOffers.AddOffersActivity;
import com.taldavel.partner.ui.MyOutlets.MyOutletDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Keywords, offers, outlets and reviews from the home grid's tiles. */
@RunWith(RobolectricTestRunner.class)
public class OutletToolsTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Returns the head entry of the named list in the partner's stored record; it throws if that
     * list is empty.
     */
    JsonObject first(String list) {
        return server.user("9876543210").getAsJsonArray(list).get(0).getAsJsonObject();
    }

    static void addKeyword(ScApp app, String keyword) throws InterruptedException {
        app.click(R.id.btn_add_keyword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_keyword)).setText(keyword);
        dialog.findViewById(R.id.tv_save).performClick();
        app.settle();
    }

    @Test
    public void keywordsAddAndDelete() throws Exception {
        ScApp app = new ScApp().start();
        Activity keywords = app.tile(2, R.id.home_my_keywords);
        assertEquals(12, ScApp.count(app.list(R.id.rv_my_keywords, null)));
        // An empty keyword is stopped on the device. Spaces pass that check and get the server's
        // required-field error, and Dairy is refused as already taken.
        addKeyword(app, "");
        assertEquals(keywords.getString(R.string.enter_your_keyword), AppDriver.toast());
        addKeyword(app, "   ");
        assertEquals("The keyword field is required.", AppDriver.toast());
        addKeyword(app, "Dairy");
        assertEquals("The keyword has already been taken.", AppDriver.toast());

        // A new keyword lands at the head of both the stored list and the shown list, taking the
        // count from 12 to 13.
        addKeyword(app, "Organic food");
        assertEquals(keywords.getString(R.string.added_succes), AppDriver.toast());
        assertEquals("Organic food", first("keywords").get("keyword").getAsString());
        RecyclerView list = app.list(R.id.rv_my_keywords, null);
        assertEquals(13, ScApp.count(list));
        View row = app.row(list, 0);
        assertEquals("Organic food", app.text(row, R.id.tv_keyword));

        // Deleting that top row brings back grocery as the stored head and 12 rows.
        row.findViewById(R.id.iv_delete_keyword).performClick();
        app.settle();
        assertEquals(keywords.getString(R.string.deleted_success), AppDriver.toast());
        assertEquals("grocery", first("keywords").get("keyword").getAsString());
        assertEquals(12, ScApp.count(app.list(R.id.rv_my_keywords, null)));
    }

    static void pick(ScApp app, int field, int year, int month, int day) throws InterruptedException {
        app.click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is December: 2026, 11, 20 is sent as
        // 2026-12-20.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    @Test
    public void offersAddAndEdit() throws Exception {
        ScApp app = new ScApp().start();
        Activity offers = app.tile(2, R.id.home_offers);
        assertEquals(12, ScApp.count(app.list(R.id.rv_my_offers, null)));

        assertEquals(AddOffersActivity.class, app.tap(offers.findViewById(R.id.btn_add_offer)).getClass());
        app.type(R.id.et_title, "Festive 10% off");
        app.type(R.id.et_description, "On bills above Rs 1000");
        pick(app, R.id.tv_add_start_date, 2026, 11, 20);
        // An end date of 5 December, before the 20 December start, is refused by the server; 31
        // December then passes.
        pick(app, R.id.tv_add_end_date, 2026, 11, 5);
        app.click(R.id.btn_save_offer);
        assertEquals("The end date must be a date after or equal to start date.", AppDriver.toast());
        pick(app, R.id.tv_add_end_date, 2026, 11, 31);
        app.click(R.id.btn_save_offer);
        assertEquals("2026-12-20", server.last("POST /api/v1/offers").form.get("start_date"));
        assertEquals("Festive 10% off", first("offers").get("title").getAsString());
        // The stored record keeps the end date as day/month/year.
        assertEquals("31/12/2026", first("offers").get("offer_end_date").getAsString());
        app.back(offers);
        RecyclerView list = app.list(R.id.rv_my_offers, null);
        assertEquals(13, ScApp.count(list));
        assertEquals("Festive 10% off", app.text(app.row(list, 0), R.id.tv_offer_title));

        // Row 1 is the seeded offer just below the new one; the form opens filled in, with the
        // update label on its save button.
        app.tap(app.row(list, 1));
        assertEquals("Offer 1: 5% off", app.text(R.id.et_title));
        assertEquals(offers.getString(R.string.update), app.text(R.id.btn_save_offer));
        app.type(R.id.et_title, "Offer 1: 7% off");
        app.click(R.id.btn_save_offer);
        assertEquals("Offer Edited Successfully!", AppDriver.toast());
        JsonObject edited = server.user("9876543210").getAsJsonArray("offers").get(1).getAsJsonObject();
        assertEquals("Offer 1: 7% off", edited.get("title").getAsString());
        // Editing only the title keeps the stored start date.
        assertEquals("01/12/2026", edited.get("offer_start_date").getAsString());
    }

    @Test
    public void outletsAndARejectedOutletsDetail() throws Exception {
        ScApp app = new ScApp().start();
        app.tile(2, R.id.home_my_outlets);
        RecyclerView list = app.list(R.id.rv_my_outlets, null);
        assertEquals(12, ScApp.count(list));
        // Row 3 is a rejected outlet, and its click area is a view inside the row, not the row
        // itself.
        assertEquals(MyOutletDetailActivity.class, app.tap(app.row(list, 3).findViewById(R.id.rl_outlate_click)).getClass());
        assertEquals("Sample Store - Camp", app.text(R.id.tv_outlet_name));
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.ll_rejection).getVisibility());
        assertEquals("Store photo is not clear", app.text(R.id.tv_rejection_reason));
    }

    @Test
    public void reviewsWithTheirAverage() throws Exception {
        ScApp app = new ScApp().start();
        Activity reviews = app.tile(1, R.id.home_ratings);
        // The average and the review count are read from the header as the backend's twelve
        // reviews give them.
        assertEquals("3.8", app.text(R.id.tv_rating));
        assertEquals("12 " + reviews.getString(R.string.reviews_and_ratings), app.text(R.id.tv_total_review_ratings));
        RecyclerView list = app.list(R.id.rv_reviews_ratings, null);
        assertEquals(12, ScApp.count(list));
        assertEquals("Rohan Mehta", app.text(app.row(list, 1), R.id.tv_reviewer_name));
        // The reviews screen must still be open after it loads.
        assertFalse(app.current.isFinishing());
    }
}
