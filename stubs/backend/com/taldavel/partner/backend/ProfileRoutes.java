package com.taldavel.partner.backend;

/** The stand-in's routes for profile, settings and QR (profile.md). */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(PartnerBackend backend) {
    }
}
