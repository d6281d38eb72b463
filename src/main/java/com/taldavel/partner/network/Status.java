/*
 * States a network request can be reported in, including three failure kinds.
 */
package com.taldavel.partner.network;

public enum Status {
    SUCCESS,
    LOADING,
    ERROR,
    FAILURE,
    NO_INTERNET
}
