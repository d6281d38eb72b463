package com.taldavel.partner.ui.wallet;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.model.wallet.BankAccountListResponse;
import com.taldavel.partner.model.wallet.NewAccountModel;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Hosts the wallet screens in one container: the wallet, the withdraw option, a saved or a new
 * account, the confirmation and the OTP check. Each step replaces the one before on the back
 * stack, so going back rebuilds the earlier screen and reloads its data.
 */
public class WalletActivity extends BaseActivity implements WalletNavigationListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // The wallet is the root screen and is not put on the back stack, so back from it leaves
        // the activity.
        if (savedInstanceState == null) {
            WalletFragment walletFragment = new WalletFragment();
            Bundle bundle = new Bundle();
            // The "kyc" extra is handed on unchanged; WalletFragment treats only "true" as done.
            bundle.putString("kyc", getIntent().getStringExtra("kyc"));
            walletFragment.setArguments(bundle);
            addFragment(walletFragment, R.id.container, false);
        }
    }

    /**
     * Puts the fragment in place of the current screen and remembers the step on the back stack
     * under the fragment's simple class name.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onWalletListScreenWithDrawMoneyButtonClick(String balance, boolean partial_amount_enable) {
        WithdrawOptionFragment fragment = new WithdrawOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", balance);
        bundle.putBoolean("partial_amount_enable", partial_amount_enable);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * Option 0 withdraws to a saved account, any other option to a new one.
     */
    @Override
    public void onOptionContinueButtonClick(int option, String amount, boolean partial_amount_enable) {
        if (option == 0) {
            WalletSaveaccountFragment fragment = new WalletSaveaccountFragment();
            fragment.setamount(amount);
            replaceFragment(fragment);
        } else {
            NewAccountFragment fragment = new NewAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("amount", amount);
            bundle.putBoolean("partial_amount_enable", partial_amount_enable);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
    }

    /**
     * id is 0 for a saved account (select_card) and 1 for a new one (newAccountModel). It becomes
     * the confirmation screen's type, which picks the argument it reads.
     */
    @Override
    public void onAccountWithdrawConfrmButtonClick(int id, BankAccountListResponse select_card, NewAccountModel newAccountModel, String amount) {
        WithDrawWithConfirmFragment fragment = new WithDrawWithConfirmFragment();
        fragment.settype(String.valueOf(id));
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putParcelable("save_bank_info", select_card);
        bundle.putParcelable("new_bank_info", newAccountModel);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * The confirmation screen passes its type first and the amount last.
     */
    @Override
    public void onVerifyOtpScreen(String type, BankAccountListResponse select_account_info, NewAccountModel newAccountModel, String amount) {
        verifyOtpFragment fragment = new verifyOtpFragment();
        fragment.settype(type);
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putParcelable("save_bank_info", select_account_info);
        bundle.putParcelable("new_bank_info", newAccountModel);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * Clears every withdrawal step, which brings the wallet back; rebuilding it reloads the
     * balance and the transactions.
     */
    @Override
    public void onTransferSuccessFullDisplay() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Toast.makeText(this, getString(R.string.wallet_withdraw_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * On the wallet itself, back goes the same way as its toolbar back, which returns to the
     * dashboard when the screen was opened from a link or a notification.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && current instanceof WalletFragment) {
            ((WalletFragment) current).onBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
