/*
 * Tests of claiming the prize on the card at position 3, using the RewardCardsTest helpers to open
 * the rewards screen and tap cards. The claim screen's select-address button first opens the
 * saved-address list; tapping a row chooses it and comes back, and the same button then sends the
 * claim. The second test deletes the only saved address, sees a stale claim refused, adds an
 * address through the form, then destroys the rewards screen with instrumentation lifecycle calls
 * while a list load or a save is still pending. Those late replies must be handled without a
 * screen, and the save must still reach the backend.
 */
package com.taldavel.partner.rewards;

import static com.taldavel.partner.rewards.RewardCardsTest.openRewards;
import static com.taldavel.partner.rewards.RewardCardsTest.tapCard;
import static com.taldavel.partner.rewards.RewardCardsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Claiming a won prize to a saved address, and the saved addresses (list, delete, add). */
@RunWith(RobolectricTestRunner.class)
public class RewardClaimTest {

    /**
     * A new rule per test method, so the address deleted and added in one test never shows in the
     * other.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Built with the test object, and so new for each test method, in step with the rule.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Looks up the list on app.current, so it only works while the saved-address list is the
     * current screen.
     */
    private RecyclerView addresses() {
        return app.current.findViewById(R.id.recyleview_save_address);
    }

    /** Taps the address at the position of the saved-address list, which chooses it and goes back. */
    private void chooseAddress(int position) throws InterruptedException {
        // The tap lands on the row's ll_click area, and settle runs before the claim screen is
        // read.
        addresses().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_click).performClick();
        app.settle();
    }

    @Test
    public void claimingAPrizeToAChosenAddressShowsItClaimed() throws Exception {
        // An earlier visit, left by the back arrow and ended by the host, must not hear the later claim.
        Activity dashboard = app.signIn();
        app.click(R.id.home_rewards);
        Activity first = app.follow();
        app.click(R.id.iv_toolbar_back);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(first);
        host.callActivityOnStop(first);
        host.callActivityOnDestroy(first);
        app.current = dashboard;
        app.click(R.id.home_rewards);
        Activity rewards = app.follow();
        // Card 3 holds the claimable prize, so the tap opens the claim screen in the rewards
        // screen.
        tapCard(app, rewards, 3);
        assertEquals("Wireless Earbuds", app.text(R.id.tv_claim_title));
        app.click(R.id.btn_claim_select_address);
        chooseAddress(0);
        assertEquals("12 Lake View MG Road Indiranagar Bengaluru Karnataka 560038", app.text(R.id.tv_claim_select_address));

        // With an address chosen, the same button now sends the claim; address_id 7 is the id of
        // the seeded address chosen at row 0.
        app.click(R.id.btn_claim_select_address);
        assertEquals("7", server.last("POST /v1/partner/winnings/404/claim").form.get("address_id"));
        // Dismissing the message lets row 3 of the card list show the prize as claimed, which also
        // matches the backend's is_claimed flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_msg_box_ok).performClick();
        app.settle();
        RecyclerView list = rewards.findViewById(R.id.recyclerView_scrathcwin);
        assertEquals(app.context.getString(R.string.prize_claimed), text(list.findViewHolderForAdapterPosition(3).itemView, R.id.tv_claimed));
        assertTrue(server.user("9876543210").getAsJsonArray("cards").get(3).getAsJsonObject().get("is_claimed").getAsBoolean());
    }

    @Test
    public void addressesAreDeletedCheckedAndAdded() throws Exception {
        Activity rewards = openRewards(app);
        tapCard(app, rewards, 3);
        app.click(R.id.btn_claim_select_address);
        // The seeded partner has exactly one saved address, so deleting it leaves the list empty.
        assertEquals(1, addresses().getAdapter().getItemCount());
        addresses().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_delete_address).performClick();
        app.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // The deletion reached the backend, and the list screen now shows its empty view.
        assertEquals(0, server.user("9876543210").getAsJsonArray("addresses").size());
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.ll_emptyScreen).getVisibility());

        // A new claim screen comes filled with the address last listed, now deleted: the claim is refused.
        rewards.onBackPressed();
        // Two back presses bring the driver back to the card list before card 3 is tapped again.
        rewards.onBackPressed();
        tapCard(app, rewards, 3);
        app.click(R.id.btn_claim_select_address);
        // The new claim screen still carries the deleted address, and the claim is refused with
        // this toast.
        assertEquals("Choose a saved delivery address", AppDriver.toast());

        // An empty address list, then another claim screen.
        app.click(R.id.tv_claim_change_address);
        rewards.onBackPressed();
        rewards.onBackPressed();
        tapCard(app, rewards, 3);

        // Add an address: Save waits for every field but the landmark, and the server checks the pincode.
        app.click(R.id.tv_claim_change_address);
        app.click(R.id.button_addaddress);
        String[] form = {"Asha Rao", "9876500001", "4 Hill Road", "2nd Cross", "Jayanagar", "Bengaluru", "Karnataka"};
        int[] fields = {R.id.edt_full_name, R.id.edt_mobile_number, R.id.edt_house, R.id.edt_street, R.id.edt_area, R.id.edt_city, R.id.edt_state};
        // fields and form are paired by index, so both arrays must stay the same length and order.
        for (int i = 0; i < fields.length; i++) {
            app.type(fields[i], form[i]);
        }
        // A five-digit pincode already enables Save, so its length is only checked after the tap,
        // where the reply is refused.
        assertFalse("the pincode is still missing", app.current.findViewById(R.id.button_save_address).isEnabled());
        app.type(R.id.edt_pincode, "56001");
        assertTrue(app.current.findViewById(R.id.button_save_address).isEnabled());
        app.click(R.id.button_save_address);
        assertEquals("Enter a valid 6-digit pincode", AppDriver.toast());
        app.type(R.id.edt_pincode, "560011");
        app.click(R.id.button_save_address);
        // The new address is the only one, so it sits at index 0 both in the backend and in the
        // list.
        assertEquals("Asha Rao", server.user("9876543210").getAsJsonArray("addresses").get(0).getAsJsonObject().get("full_name").getAsString());
        assertEquals("Asha Rao", text(addresses().findViewHolderForAdapterPosition(0).itemView, R.id.textview_title));

        chooseAddress(0);
        assertEquals("4 Hill Road 2nd Cross Jayanagar Bengaluru Karnataka 560011", app.text(R.id.tv_claim_select_address));

        // The screen closed while the address list is on its way: the late list finds no screen and is dropped.
        app.current.findViewById(R.id.tv_claim_change_address).performClick();
        ((FragmentActivity) rewards).getSupportFragmentManager().executePendingTransactions();
        // The rewards screen is destroyed after the address list was requested and before settle
        // lets its reply arrive.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(rewards);
        host.callActivityOnStop(rewards);
        host.callActivityOnDestroy(rewards);
        app.settle();

        // The screen closed while a new address is being saved: the late reply is dropped.
        rewards = app.open(new android.content.Intent(app.context, rewards.getClass()));
        // A fresh rewards screen is opened from an intent, since the previous one has been
        // destroyed.
        tapCard(app, rewards, 3);
        app.click(R.id.tv_claim_change_address);
        app.click(R.id.button_addaddress);
        for (int i = 0; i < fields.length; i++) {
            app.type(fields[i], form[i]);
        }
        app.type(R.id.edt_pincode, "560011");
        // The save is clicked straight on the view, and the screen is destroyed before any settle,
        // so the save's reply arrives with no screen.
        app.current.findViewById(R.id.button_save_address).performClick();
        host.callActivityOnPause(rewards);
        host.callActivityOnStop(rewards);
        host.callActivityOnDestroy(rewards);
        app.settle();
        // Two addresses: the earlier one plus this save, which the backend kept even though the
        // screen was gone.
        assertEquals(2, server.user("9876543210").getAsJsonArray("addresses").size());
    }
}
