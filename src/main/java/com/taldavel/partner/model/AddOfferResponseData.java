package com.taldavel.partner.model;

/**
 * Data of the add-offer response; callers only look at the status and message.
 */
public class AddOfferResponseData {
}
