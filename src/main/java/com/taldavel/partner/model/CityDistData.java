package com.taldavel.partner.model;

/**
 * Cities and districts of one state. No caller reads a field of it yet.
 */
public class CityDistData {
}
