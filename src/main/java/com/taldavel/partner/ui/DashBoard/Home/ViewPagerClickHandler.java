/*
 * Callback contract for a click on a pager item, passing its container and position.
 */
package com.taldavel.partner.ui.DashBoard.Home;

import android.view.ViewGroup;

public interface ViewPagerClickHandler {

    void onItemCLick(ViewGroup container, int position);
}
