/*
 * Wires the tv_skip view found under the source view to FragmentServiceCharge.onViewClicked with a
 * debouncing listener; a missing tv_skip id makes construction throw.
 */
package com.taldavel.partner.ui.Walkthrough;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class FragmentServiceCharge_ViewBinding implements Unbinder {
    private FragmentServiceCharge target;

    private View tvSkip;

    public FragmentServiceCharge_ViewBinding(final FragmentServiceCharge target, View source) {
        this.target = target;

        tvSkip = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
        tvSkip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind works only once: target is nulled before the listener is removed, so any repeat
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvSkip.setOnClickListener(null);
        tvSkip = null;
    }
}
