/*
 * Empty ViewModel subclass in the profile package; it adds no fields or methods.
 */
package com.taldavel.partner.ui.DashBoard.Profile;

import androidx.lifecycle.ViewModel;

public class ProfileViewModel extends ViewModel {

}
