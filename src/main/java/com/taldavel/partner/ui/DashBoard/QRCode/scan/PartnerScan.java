package com.taldavel.partner.ui.DashBoard.QRCode.scan;

/**
 * A partner QR scan as QrActivity keeps it. QrActivity only declares a field of this type and
 * never fills it, so it carries nothing yet.
 */
public class PartnerScan {
}
