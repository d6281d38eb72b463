package com.taldavel.partner.model;

/**
 * One pending application in the list POST /vendors returns. No caller reads a field of it yet.
 */
public class PendingApplicationData {
}
