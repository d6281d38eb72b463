package com.taldavel.partner.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.Rewards.RewardVoucherDetailActivity;
import com.taldavel.partner.ui.Rewards.claimprice.ClaimedPrizeDetailActivity;
import com.taldavel.partner.ui.Rewards.claimprice.ScratchClaimFragment;
import com.taldavel.partner.ui.Rewards.scratch.ScratchWinMainActivity;
import com.taldavel.partner.ui.Rewards.spin.SpinMainActivity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The reward cards from the home tile, paged, where a tap on each kind of card leads, scratch and spin. */
@RunWith(RobolectricTestRunner.class)
public class RewardCardsTest {

    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    /** Signs in and taps the rewards tile on the home page; returns the rewards screen. */
    static Activity openRewards(AppDriver app) throws Exception {
        app.signIn();
        app.click(R.id.home_rewards);
        Activity rewards = app.follow();
        assertEquals(ScratchWinMainActivity.class, rewards.getClass());
        return rewards;
    }

    /** Scrolls the list to the card and taps it. */
    static void tapCard(AppDriver app, Activity rewards, int position) throws InterruptedException {
        app.current = rewards;
        RecyclerView list = rewards.findViewById(R.id.recyclerView_scrathcwin);
        list.scrollToPosition(position);
        app.settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_card_click).performClick();
        app.settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsArePagedAndEachKindOpensItsScreen() throws Exception {
        Activity rewards = openRewards(app);
        RecyclerView list = rewards.findViewById(R.id.recyclerView_scrathcwin);
        assertEquals("page 2 follows page 1", 12, list.getAdapter().getItemCount());

        // An unused card opens the scratch dialog on the card's image.
        tapCard(app, rewards, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.scratchCardLayout_main).getVisibility());
        dialog.findViewById(R.id.img_dig_close).performClick();

        // A spin-wheel card opens the wheel.
        tapCard(app, rewards, 1);
        assertEquals(SpinMainActivity.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());

        // A won voucher opens its voucher.
        tapCard(app, rewards, 2);
        Activity voucher = app.follow();
        assertEquals(RewardVoucherDetailActivity.class, voucher.getClass());
        assertEquals("FUEL-100-QP", app.text(R.id.tv_voucher_code));
        assertEquals(app.context.getString(R.string.rupee_symbol) + " 100", app.text(R.id.tv_voucher_value));

        // A won prize that can be claimed opens the claim screen.
        tapCard(app, rewards, 3);
        assertTrue(((FragmentActivity) rewards).getSupportFragmentManager().findFragmentById(R.id.container) instanceof ScratchClaimFragment);
        rewards.onBackPressed();
        app.settle();

        // A claimed prize opens its claim.
        tapCard(app, rewards, 4);
        Activity claimed = app.follow();
        assertEquals(ClaimedPrizeDetailActivity.class, claimed.getClass());
        assertEquals("12 Lake View MG Road Indiranagar Bengaluru 560038", app.text(R.id.tv_claim_address));
        assertEquals("Claimed on 2026-11-21", app.text(R.id.tv_claim_date));

        // Any other won card shows its prize in the dialog, without scratching.
        tapCard(app, rewards, 5);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.scratchCardLayout_main).getVisibility());
        assertEquals(app.context.getString(R.string.rupee_symbol) + " 15", text(dialog.getWindow().getDecorView(), R.id.textview_scratched_win_value));
    }

    @Test
    public void scratchingACardRevealsItsPrizeAndActivatesIt() throws Exception {
        Activity rewards = openRewards(app);
        tapCard(app, rewards, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals("Shopping voucher", text(root, R.id.textview_scratch_win_text));
        assertEquals(app.context.getString(R.string.rupee_symbol) + " 250", text(root, R.id.textview_scratch_win_value));

        View card = dialog.findViewById(R.id.scratchCardLayout_main);
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        app.settle();
        assertNotNull(server.last("POST /v1/partner/cards/401/activate"));
        assertEquals("won-card", server.user("9876543210").getAsJsonArray("cards").get(0).getAsJsonObject().get("card_type").getAsString());
        assertEquals(app.context.getString(R.string.congratalation), text(root, R.id.tv_scratch_winprice_note));

        // The won voucher's link opens the voucher.
        dialog.findViewById(R.id.scrach_voucher_detail).performClick();
        app.settle();
        app.current = rewards;
        app.follow();
        assertEquals("SHOP-250-XK", app.text(R.id.tv_voucher_code));
    }

    @Test
    public void spinningStopsOnTheWinningOptionAndActivatesTheCard() throws Exception {
        Activity rewards = openRewards(app);
        tapCard(app, rewards, 1);
        Activity spin = app.follow();
        app.click(R.id.play);
        app.settle();
        app.settle();
        assertNotNull(server.last("POST /v1/partner/cards/402/activate"));
        // The winning option (id 2) is slot 1 of 3: the wheel ends turned to 240 degrees.
        ViewGroup wheel = spin.findViewById(R.id.luckyWheel);
        assertEquals(240f, wheel.getChildAt(0).getRotation() % 360f, 0.01f);
        assertEquals(app.context.getString(R.string.congo) + "\n\nCash reward\n" + app.context.getString(R.string.rupee_symbol) + " 20", app.text(R.id.tv_spin_winprice_text));
        assertEquals(app.context.getString(R.string.share_with_friends), app.text(R.id.play));

        // Closing hands the activated card back to the list, whose row shows the prize won.
        app.click(R.id.img_spin_close);
        shadowOf(rewards).receiveResult(spin.getIntent(), shadowOf(spin).getResultCode(), shadowOf(spin).getResultIntent());
        app.settle();
        RecyclerView list = rewards.findViewById(R.id.recyclerView_scrathcwin);
        assertEquals("Cash reward " + app.context.getString(R.string.rupee_symbol) + " 20", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_scratch_card_title));

        // A wheel of one option spins too.
        tapCard(app, rewards, 11);
        app.follow();
        app.click(R.id.play);
        app.settle();
        app.settle();
        JsonObject card = server.user("9876543210").getAsJsonArray("cards").get(11).getAsJsonObject();
        assertEquals("won-card", card.get("card_type").getAsString());

        // The system back hands the card back as close does; spun again, the server refuses it.
        Activity wheelOfOne = app.current;
        wheelOfOne.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(wheelOfOne).getResultCode());
        tapCard(app, rewards, 11);
        app.follow();
        app.click(R.id.play);
        app.settle();
        app.settle();
        assertEquals("This card has already been opened", AppDriver.toast());
    }
}
