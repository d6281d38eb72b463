package com.taldavel.partner;

/**
 * Ids of the bindable properties and layout variables. No layout declares a variable, so only the
 * whole-object id is here.
 */
public class BR {
    public static int _all = 0;
}
