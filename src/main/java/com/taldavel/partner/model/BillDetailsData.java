/*
 * Wraps a single message String with a getter and setter.
 */
package com.taldavel.partner.model;

public class BillDetailsData {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
