/*
 * Single callback that hands one String value to the implementer.
 */
package com.taldavel.partner.interfaces;

public interface SatelemtnValueHandler {

    void getSatelementValue(String value);
}
