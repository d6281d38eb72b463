package com.taldavel.partner.model;

/**
 * Payload of the captain collection request for an invoice. No caller reads a field of it yet.
 */
public class RequestCaptainResponseData {
}
