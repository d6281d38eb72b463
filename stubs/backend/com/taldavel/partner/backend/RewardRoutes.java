package com.taldavel.partner.backend;

/** The stand-in's routes for rewards (rw.md, G). */
final class RewardRoutes {

    private RewardRoutes() {
    }

    static void register(PartnerBackend backend) {
    }
}
