package com.taldavel.partner.backend;

/** The stand-in's routes for dashboard, home and notifications (dash.md). */
final class DashRoutes {

    private DashRoutes() {
    }

    static void register(PartnerBackend backend) {
    }
}
