package com.taldavel.partner.model;

/**
 * Payload of the application status. No caller reads a field of it yet.
 */
public class TimelineStatusResponse {
}
