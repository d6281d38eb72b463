package com.taldavel.partner.model;

/**
 * One vendor category. No caller reads a field of it yet.
 */
public class CategoryData {
}
