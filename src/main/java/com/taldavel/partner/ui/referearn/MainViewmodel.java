/*
 * Empty ViewModel subclass that holds no state or logic.
 */
package com.taldavel.partner.ui.referearn;

import androidx.lifecycle.ViewModel;

public class MainViewmodel extends ViewModel {
}
