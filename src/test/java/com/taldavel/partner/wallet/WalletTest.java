/*
 * Walks WalletActivity's withdrawal flow through AppDriver while BackendRule answers the calls.
 * Partners reach the wallet from the dashboard's extra, a push notification and the profile tab.
 * From there they filter transactions, pick or delete a saved bank account, enter a new account
 * checked by IFSC, and confirm with an OTP. The helpers must run in order: walletIntent and
 * openWallet sign in first, toSavedAccount and openNewAccountForm start on the wallet screen, and
 * confirmWithOtp starts on the confirmation screen. Results are checked both on screen and in the
 * records the server keeps (server.user, server.backend.state), so each flow shows what was
 * stored.
 */
package com.taldavel.partner.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.firebase.MyFirebaseMessagingService;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.wallet.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The wallet and the withdrawal of the seeded partner 9876543210 (KYC verified, balance
 * 1520.75, minimum 500, two saved accounts), opened from the dashboard's wallet extra, a push and
 * the profile; and a partner without KYC (9876543270).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The key of this partner's stored record and of the OTP map, so the balance and OTP checks
     * depend on it.
     */
    private static final String MOBILE = "9876543210";

    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    /** Signs in and opens the wallet through the dashboard's "wallet" extra. */
    private void openWallet() throws Exception {
        // Starts the found intent directly, so app.current becomes the wallet rather than the
        // dashboard.
        app.open(walletIntent());
    }

    /** Opens the wallet and goes on to withdraw to a new account. */
    private void openNewAccountForm() throws Exception {
        openWallet();
        app.click(R.id.tv_withdraw_money);
        app.click(R.id.radio1);
        app.click(R.id.button_continue);
    }

    /** Signs in and returns the wallet's intent that the dashboard's "wallet" extra starts. */
    private Intent walletIntent() throws Exception {
        app.signIn();
        Activity dashboard = app.open(new Intent(app.context, DashboardActivity.class).putExtra("wallet", "wallet"));
        // The wallet is started last, over the dashboard's own first screens.
        Intent next;
        // Takes started intents off the queue until one names WalletActivity; an intent with no
        // component counts as a miss. If none matches, the queue runs out, next becomes null, and
        // the loop condition throws.
        do {
            next = shadowOf(dashboard).getNextStartedActivity();
        } while (!WalletActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        return next;
    }

    private RecyclerView list(int id) {
        return app.current.findViewById(id);
    }

    private View row(int id, int position) {
        // Looks the row up by adapter position; an unbound position gives null and throws here.
        return list(id).findViewHolderForAdapterPosition(position).itemView;
    }

    private String balance(String amount) {
        // Builds the balance text as the rupee_symbol string, a space, then the amount, e.g.
        // balance("1020.75").
        return app.context.getString(R.string.rupee_symbol) + " " + amount;
    }

    private JsonObject wallet() {
        // Reads the stored user, so a check sees what the server kept rather than what the screen
        // shows.
        return server.user(MOBILE).getAsJsonObject("wallet");
    }

    /** From the confirmation screen: sends the OTP and enters the one the stand-in made (or the one given). */
    private void confirmWithOtp(String otp) throws Exception {
        app.click(R.id.button_proceed);
        // With null, the OTP the backend stored for MOBILE is entered; a given code lets a test
        // enter a wrong one.
        enterOtp(otp != null ? otp : sentOtp());
    }

    private void enterOtp(String otp) throws Exception {
        app.type(R.id.txt_pin_entry, otp);
        app.click(R.id.btn_otp_verify);
    }

    private String sentOtp() {
        // Reads the backend's otps map for MOBILE; before any OTP is sent get gives null and
        // getAsString throws.
        return server.backend.state().getAsJsonObject("otps").get(MOBILE).getAsString();
    }

    /** From the wallet: withdraw the amount to the first saved account, up to the confirmation screen. */
    private void toSavedAccount(String amount) throws Exception {
        app.click(R.id.tv_withdraw_money);
        app.type(R.id.edt_amount, amount);
        app.click(R.id.radio0);
        app.click(R.id.button_continue);
        row(R.id.recyclerView_save_account, 0).performClick();
        // The row is clicked directly, so settle lets the selection take effect before
        // save-continue moves on.
        app.settle();
        app.click(R.id.button_save_continue);
    }

    @Test
    public void walletShowsTheBalanceAndTransactionsFilteredByType() throws Exception {
        openWallet();
        assertEquals(balance("1520.75"), app.text(R.id.text_wallet_balance));
        assertEquals(3, list(R.id.rv_wallet).getAdapter().getItemCount());

        app.click(R.id.ll_filter);
        // The filter dialog is found by its fragment tag, not by view id.
        DialogFragment filter = (DialogFragment) ((FragmentActivity) app.current).getSupportFragmentManager()
                .findFragmentByTag("MyDialogFragment");
        filter.getView().findViewById(R.id.rb_wallet_filter_debits).performClick();
        app.settle();
        // Choosing debits reloads the list with type 1 in the transactions query, which leaves one
        // of the three rows.
        assertEquals("1", server.last("GET /v1/transactions").query.get("type"));
        assertEquals(1, list(R.id.rv_wallet).getAdapter().getItemCount());
        assertEquals("Debit success", ((TextView) row(R.id.rv_wallet, 0).findViewById(R.id.textview_status)).getText().toString());

        // Back from the withdraw option the list keeps the filter, until all is chosen again.
        app.click(R.id.tv_withdraw_money);
        // Going back from the withdraw option must keep the debit filter: still one row.
        app.current.onBackPressed();
        app.settle();
        assertEquals(1, list(R.id.rv_wallet).getAdapter().getItemCount());
        app.click(R.id.ll_filter);
        filter = (DialogFragment) ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentByTag("MyDialogFragment");
        // Choosing all again reloads the three rows.
        filter.getView().findViewById(R.id.rb_wallet_filter_all).performClick();
        app.settle();
        assertEquals(3, list(R.id.rv_wallet).getAdapter().getItemCount());
    }

    @Test
    public void savedAccountIsDeletedAndAnotherGetsTheWithdrawal() throws Exception {
        openWallet();
        app.click(R.id.tv_withdraw_money);
        // The amount field starts filled with the whole balance.
        assertEquals("1520.75", app.text(R.id.edt_amount));
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.radio0).getVisibility());
        app.type(R.id.edt_amount, "500");
        app.click(R.id.radio0);
        app.click(R.id.button_continue);

        // Two saved accounts; the second is deleted.
        assertEquals(2, list(R.id.recyclerView_save_account).getAdapter().getItemCount());
        row(R.id.recyclerView_save_account, 1).findViewById(R.id.img_delete).performClick();
        app.settle();
        // The deletion is checked in the stored bank_accounts as well as in the list.
        assertEquals(1, server.user(MOBILE).getAsJsonArray("bank_accounts").size());
        assertEquals(1, list(R.id.recyclerView_save_account).getAdapter().getItemCount());

        // The remaining account, the OTP sent and entered, the withdrawal made.
        row(R.id.recyclerView_save_account, 0).performClick();
        app.settle();
        app.click(R.id.button_save_continue);
        // The typed 500 comes back with two decimals on the confirmation screen.
        assertEquals("500.00", app.text(R.id.text_amount));
        confirmWithOtp(null);
        // The account left after the deletion has id 5 in the seed, and the withdraw form sends it
        // as bank_account_id.
        assertEquals("5", server.last("POST /v2/withdraw").form.get("bank_account_id"));
        assertEquals(app.context.getString(R.string.wallet_withdraw_success), AppDriver.toast());
        // 1520.75 − 500 = 1020.75; the new pending withdrawal is a fourth transaction and comes
        // first in the list.
        assertEquals(balance("1020.75"), app.text(R.id.text_wallet_balance));
        assertEquals(4, list(R.id.rv_wallet).getAdapter().getItemCount());
        assertEquals("Withdraw pending", ((TextView) row(R.id.rv_wallet, 0).findViewById(R.id.textview_status)).getText().toString());
    }

    @Test
    public void newAccountIsCheckedByIfscAndTakesTheWholeBalance() throws Exception {
        openNewAccountForm();
        assertEquals("1520.75", app.text(R.id.edt_amount));
        app.type(R.id.edt_amount, "600");
        app.type(R.id.edt_account_name, "Anil Kumar");
        app.type(R.id.edt_acc_number, "91234567890");
        app.type(R.id.edt_pan, "ABCDE1234F");
        app.type(R.id.edt_ifsc, "ICIC0009999");
        app.click(R.id.text_validate);
        // ICIC0009999 is refused with a toast; ICIC0002211 is accepted and fills in the bank name.
        assertEquals("The IFSC code is invalid", AppDriver.toast());
        app.type(R.id.edt_ifsc, "ICIC0002211");
        app.click(R.id.text_validate);
        assertEquals("ICICI Bank", app.text(R.id.edt_bank_name));
        // A lone decimal point is no amount.
        app.type(R.id.edt_amount, ".");
        // The lone point gives the alert_amount error on the input layout rather than a toast.
        app.click(R.id.btn_with_draw_money);
        assertEquals(app.context.getString(R.string.alert_amount),
                ((TextInputLayout) app.current.findViewById(R.id.input_layout_amount)).getError().toString());
        app.type(R.id.edt_amount, "600");
        app.click(R.id.btn_with_draw_money);
        assertEquals("600.00", app.text(R.id.text_amount));

        // Back on the form, the limit is still the balance, not the amount sent on.
        app.current.onBackPressed();
        app.settle();
        // After going back, the full 1520.75, more than the 600 sent on before, is still accepted.
        app.type(R.id.edt_amount, "1520.75");
        app.click(R.id.btn_with_draw_money);
        assertEquals("1520.75", app.text(R.id.text_amount));
        confirmWithOtp(null);
        // The new account goes out by its IFSC. The balance drops to 0.00 and the server keeps a
        // third account.
        assertEquals("ICIC0002211", server.last("POST /v2/withdraw").form.get("bank_ifsc"));
        assertEquals(balance("0.00"), app.text(R.id.text_wallet_balance));
        assertEquals(3, server.user(MOBILE).getAsJsonArray("bank_accounts").size());

        // An empty wallet offers no withdrawal.
        app.click(R.id.tv_withdraw_money);
        // With 0.00 left, tapping withdraw shows balance_empty instead of opening the options.
        assertEquals(app.context.getString(R.string.balance_empty), AppDriver.toast());
    }

    /** The form left while a refused IFSC lookup is on its way: the refusal is dropped, and the app goes on. */
    @Test
    public void ifscRefusedAfterTheFormIsLeftIsDropped() throws Exception {
        openNewAccountForm();
        app.type(R.id.edt_ifsc, "ICIC0009999");
        // performClick does not settle, so the back press comes while the IFSC request is still
        // pending.
        app.current.findViewById(R.id.text_validate).performClick();
        app.current.onBackPressed();
        app.settle();
        // The request did reach the server, yet no toast shows, and continuing again gives a form
        // filled with the balance.
        assertEquals("ICIC0009999", server.last("POST /v1/validate-ifsc").form.get("ifsc"));
        assertNull(AppDriver.toast());
        app.click(R.id.button_continue);
        assertEquals("1520.75", app.text(R.id.edt_amount));
    }

    @Test
    public void withdrawalIsRefusedWithAWrongOtpAboveTheBalanceAndBelowTheMinimum() throws Exception {
        openWallet();
        // 5000 is above the 1520.75 balance; the server only refuses it once the OTP checks out.
        toSavedAccount("5000");
        app.click(R.id.button_proceed);
        // A wrong code is refused first, and the OTP sent earlier is still accepted on the retry.
        enterOtp("000000");
        assertEquals("The OTP is invalid", AppDriver.toast());
        enterOtp(sentOtp());
        assertEquals("The amount is more than your wallet balance", AppDriver.toast());

        // Three back presses lead back to the screen holding edt_amount, where 100 replaces 5000.
        for (int step = 0; step < 3; step++) {
            app.current.onBackPressed();
            app.settle();
        }
        app.type(R.id.edt_amount, "100");
        app.click(R.id.button_continue);
        row(R.id.recyclerView_save_account, 0).performClick();
        app.settle();
        app.click(R.id.button_save_continue);
        confirmWithOtp(null);
        // 100 is below the 500 minimum. After both refusals the stored balance and the three
        // seeded transactions stay unchanged.
        assertEquals("The minimum withdrawal is ₹500", AppDriver.toast());
        assertEquals("1520.75", wallet().get("balance").getAsString());
        assertEquals(3, server.user(MOBILE).getAsJsonArray("wallet_transactions").size());
    }

    @Test
    public void withdrawalGoesOnWhenTheScreenIsRebuiltOnEachStep() throws Exception {
        // Built with ActivityController instead of app.open so that recreate can be called; setup
        // takes the activity through create, start and resume.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, walletIntent()).setup();
        app.current = wallet.get();
        app.settle();
        app.click(R.id.tv_withdraw_money);
        app.type(R.id.edt_amount, "500");
        app.click(R.id.radio0);
        app.click(R.id.button_continue);

        // As after a rotation: the restored step alone is shown, with what it was given.
        rebuild(wallet);
        // After recreate only one child sits in the container, so the first step is not added
        // again under the restored one.
        assertEquals(1, ((ViewGroup) app.current.findViewById(R.id.container)).getChildCount());
        row(R.id.recyclerView_save_account, 0).performClick();
        app.settle();
        app.click(R.id.button_save_continue);
        rebuild(wallet);
        assertEquals("500.00", app.text(R.id.text_amount));
        app.click(R.id.button_proceed);
        rebuild(wallet);
        // The OTP screen restored after the rebuild still accepts the code sent before it.
        enterOtp(sentOtp());
        assertEquals(app.context.getString(R.string.wallet_withdraw_success), AppDriver.toast());
        assertEquals(balance("1020.75"), app.text(R.id.text_wallet_balance));
    }

    private void rebuild(ActivityController<WalletActivity> wallet) throws InterruptedException {
        // recreate swaps in a new instance built from the saved state; app.current must point at
        // it, or clicks go to the destroyed one.
        wallet.recreate();
        app.current = wallet.get();
        app.settle();
    }

    /** Delivers a push for the wallet, as the host does, and opens what its notification opens. */
    private void openWalletFromPush() throws Exception {
        Bundle push = new Bundle();
        push.putString("segment", "wallet");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Wallet");
        push.putString("gcm.n.body", "Commission credited");
        // The message goes to a service instance built by Robolectric, which posts a notification
        // as on a device.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager notifications = (NotificationManager) app.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent of the first posted notification's PendingIntent is opened, as a tap on
        // the notification would.
        app.open(shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent());
        assertEquals(WalletActivity.class, app.current.getClass());
    }

    @Test
    public void verifiedPartnerReachesTheWithdrawalFromThePushAndTheProfile() throws Exception {
        // signIn returns the dashboard, which is kept so the test can switch back after the push
        // flow.
        Activity dashboard = app.signIn();
        openWalletFromPush();
        app.click(R.id.tv_withdraw_money);
        assertEquals("1520.75", app.text(R.id.edt_amount));

        // app.current is reset by hand so the next clicks reach the dashboard's profile tab.
        app.current = dashboard;
        app.click(R.id.tab5);
        app.click(R.id.iv_view_wallet);
        assertEquals(WalletActivity.class, app.follow().getClass());
        app.click(R.id.tv_withdraw_money);
        assertEquals("1520.75", app.text(R.id.edt_amount));
    }

    @Test
    public void partnerWithoutKycIsRefusedFromThePush() throws Exception {
        app.signIn("9876543270", "Partner@123");
        openWalletFromPush();
        // This partner shows 800.00 but, without KYC, withdraw gives kyc_msg.
        assertEquals(balance("800.00"), app.text(R.id.text_wallet_balance));
        app.click(R.id.tv_withdraw_money);
        assertEquals(app.context.getString(R.string.kyc_msg), AppDriver.toast());
        // server.last gives null when no matching call was recorded, so the refusal comes before
        // any bank-account request.
        assertNull(server.last("GET /v1/bank-accounts"));
    }
}
