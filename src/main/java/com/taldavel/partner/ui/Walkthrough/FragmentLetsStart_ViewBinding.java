/*
 * Finds the required btn_lets_get_started view and sends its clicks to
 * FragmentLetsStart.onViewClicked through a DebouncingOnClickListener; the lookup throws if the
 * layout lacks that id, naming the method in the message.
 */
package com.taldavel.partner.ui.Walkthrough;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class FragmentLetsStart_ViewBinding implements Unbinder {
    private FragmentLetsStart target;

    private View btnLetsGetStarted;

    public FragmentLetsStart_ViewBinding(final FragmentLetsStart target, View source) {
        this.target = target;

        btnLetsGetStarted = Utils.findRequiredView(source, R.id.btn_lets_get_started, "method 'onViewClicked'");
        btnLetsGetStarted.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The null check on target makes unbind single-use, and detaching the listener releases
        // the fragment captured by the anonymous callback.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnLetsGetStarted.setOnClickListener(null);
        btnLetsGetStarted = null;
    }
}
