package com.taldavel.partner.model;

/**
 * Bare reply of the partner send-OTP call. No caller reads a field of it yet.
 */
public class OtpResponse {
}
