/*
 * Routes clicks on the text_validate_code view to the fragment's onViewClicked through a
 * debouncing listener. unbind detaches that listener and drops both references, and it may run
 * only once: a second call throws.
 */
package com.taldavel.partner.ui.authentication.registration.self_registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  /**
   * Kept so unbind can remove the click listener it set in the constructor.
   */
  private View view7f0a061c;

  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    // OnClick annotated methods
    view7f0a061c = Utils.findRequiredView(source, R.id.text_validate_code, "method 'onViewClicked'");
    view7f0a061c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a061c.setOnClickListener(null);
    view7f0a061c = null;
  }
}
