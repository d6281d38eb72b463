/*
 * Wraps a response whose only content is a message string.
 */
package com.taldavel.partner.model;

public class PlainMessageResponse {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
