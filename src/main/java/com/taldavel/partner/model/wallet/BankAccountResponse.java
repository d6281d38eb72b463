/*
 * Has no fields, so Gson drops every key of JSON mapped into it.
 */
package com.taldavel.partner.model.wallet;

public class BankAccountResponse {
}
