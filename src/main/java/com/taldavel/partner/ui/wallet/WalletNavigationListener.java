/*
 * Callbacks that the wallet screens call to move through the withdrawal steps. WalletFragment
 * calls the first one, and WalletSaveaccountFragment calls the account-confirm one.
 */
package com.taldavel.partner.ui.wallet;

import com.taldavel.partner.model.wallet.BankAccountListResponse;
import com.taldavel.partner.model.wallet.NewAccountModel;

public interface WalletNavigationListener {
    /**
     * balance arrives with commas already removed, and is known to be non-zero.
     */
    void onWalletListScreenWithDrawMoneyButtonClick(String balance, boolean partial_amount_enable);
    void onVerifyOtpScreen(String type, BankAccountListResponse select_account_info, NewAccountModel newAccountModel, String amount);
    void onOptionContinueButtonClick(int option,String amount,boolean partial_amount_enable);
    /**
     * WalletSaveaccountFragment passes id 0 and a null newAccountModel, together with the chosen
     * saved account.
     */
    void onAccountWithdrawConfrmButtonClick(int id,BankAccountListResponse select_card,NewAccountModel newAccountModel,String amount);
    void onTransferSuccessFullDisplay();
}
