/*
 * Holds a single deducted amount, which is 0.0 until set.
 */
package com.taldavel.partner.model;

public class TdsDeductData {
    double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
