/*
 * Binds a GeneralFragment's two empty-state views to its fields at construction and clears them in
 * unbind. A second unbind throws IllegalStateException, because the first call sets the target
 * reference to null. rvGeneral is not part of these bindings.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  private GeneralFragment target;

  public GeneralFragment_ViewBinding(GeneralFragment target, View source) {
    this.target = target;

    target.ivEmptyNotification = Utils.findRequiredViewAsType(source, R.id.iv_empty_notification, "field 'ivEmptyNotification'", ImageView.class);
    target.tvEmptyNotification = Utils.findRequiredViewAsType(source, R.id.tv_empty_notification, "field 'tvEmptyNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyNotification = null;
    target.tvEmptyNotification = null;
  }
}
