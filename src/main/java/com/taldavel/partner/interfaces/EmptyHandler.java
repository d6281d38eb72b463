/*
 * Single no-argument callback, onListEmpty, that implementers must provide.
 */
package com.taldavel.partner.interfaces;

public interface EmptyHandler {

    void onListEmpty();
}
