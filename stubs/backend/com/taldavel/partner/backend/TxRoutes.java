package com.taldavel.partner.backend;

/** The stand-in's routes for transactions (tx.md). */
final class TxRoutes {

    private TxRoutes() {
    }

    static void register(PartnerBackend backend) {
    }
}
