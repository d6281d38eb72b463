/*
 * LoginConstant is an empty class with no fields or methods.
 */
package com.taldavel.partner.ui.authentication;

public class LoginConstant {
}
