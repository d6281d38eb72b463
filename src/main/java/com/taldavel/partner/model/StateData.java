package com.taldavel.partner.model;

/**
 * One state of the state list. No caller reads a field of it yet.
 */
public class StateData {
}
