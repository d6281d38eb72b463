package com.taldavel.partner.model.reward_model;

/**
 * Bare reply of the winning reward call. No caller reads a field of it yet.
 */
public class WinningRewardResponse {
}
