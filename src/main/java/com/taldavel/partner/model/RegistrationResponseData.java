package com.taldavel.partner.model;

/**
 * Payload of the vendor registration. No caller reads a field of it yet.
 */
public class RegistrationResponseData {
}
