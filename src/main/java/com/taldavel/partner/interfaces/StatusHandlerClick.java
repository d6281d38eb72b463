/*
 * Declares two click callbacks: one takes positions, a flag and a CashTransactionModel.Bill, the
 * other a long id.
 */
package com.taldavel.partner.interfaces;

import com.taldavel.partner.model.CashTransactionModel;

public interface StatusHandlerClick {

    void onStatusClick(int position, int flag_check, int position_of_sub_array, CashTransactionModel.Bill result);

    void onPaymentDetailClick(long specific_id);
}
