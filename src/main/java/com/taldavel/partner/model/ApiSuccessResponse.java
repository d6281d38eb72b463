package com.taldavel.partner.model;

/**
 * Bare reply of the partner OTP check. No caller reads a field of it yet.
 */
public class ApiSuccessResponse {
}
