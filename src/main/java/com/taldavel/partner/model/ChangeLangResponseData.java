/*
 * Empty class with no fields, so mapping any JSON into it keeps nothing.
 */
package com.taldavel.partner.model;

public class ChangeLangResponseData {
}
