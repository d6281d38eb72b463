/*
 * Finds the view with id vp_walkthrough as a ViewPager and stores it in
 * WalkthroughActivity.vpWalkthrough; the one-argument constructor searches from the activity
 * window's decor view.
 */
package com.taldavel.partner.ui.Walkthrough;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class WalkthroughActivity_ViewBinding implements Unbinder {
    private WalkthroughActivity target;

    public WalkthroughActivity_ViewBinding(WalkthroughActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalkthroughActivity_ViewBinding(WalkthroughActivity target, View source) {
        this.target = target;

        target.vpWalkthrough = Utils.findRequiredViewAsType(source, R.id.vp_walkthrough, "field 'vpWalkthrough'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WalkthroughActivity target = this.target;
        // unbind may run once: it nulls this.target, so a repeat throws, then clears the
        // activity's pager field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpWalkthrough = null;
    }
}
