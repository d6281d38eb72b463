/*
 * Single-method callback interface; implementers respond when onclickSteptwo is called.
 */
package com.taldavel.partner.ui.authentication.quick_registration;

public interface onClickquickReg {
    void onclickSteptwo();
}
