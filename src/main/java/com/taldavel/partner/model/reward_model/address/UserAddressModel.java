package com.taldavel.partner.model.reward_model.address;

/**
 * Bare reply of saving a delivery address. No caller reads a field of it yet.
 */
public class UserAddressModel {
}
