package com.taldavel.partner.backend;

/** The stand-in's routes for refer and earn and the wallet (rw.md, H and I). */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(PartnerBackend backend) {
    }
}
