package com.taldavel.partner.model;

/**
 * Payload of the OTP check under /verify-otp. No caller reads a field of it yet.
 */
public class User {
}
