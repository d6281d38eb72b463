package com.taldavel.partner.model;

/**
 * Payload of the lead registration. The view model posts an empty instance with the loading,
 * error and failure states; nothing reads a field of it.
 */
public class LinkRegisterData {
}
