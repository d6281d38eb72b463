/*
 * Connects NotificationActivity2's annotated fields and click handlers to the views in its layout,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by id,
 * casts it into the activity field and installs debouncing click listeners that forward to the
 * activity's handlers. unbind later undoes all of this. The extra view references are kept so
 * their listeners can be removed during unbind.
 */
package com.taldavel.partner.ui.notification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class NotificationActivity2_ViewBinding implements Unbinder {
  private NotificationActivity2 target;

  private View btnGeneralView;

  private View btnPersonalView;

  private View ivBackView;

  @UiThread
  public NotificationActivity2_ViewBinding(NotificationActivity2 target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity2_ViewBinding(final NotificationActivity2 target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout; the message names the field and the handler
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_general, "field 'btnGeneral' and method 'onViewClicked'");
    target.btnGeneral = Utils.castView(view, R.id.btn_general, "field 'btnGeneral'", Button.class);
    btnGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons route to the View overload, which switches on the id; the back icon uses
        // the no-argument overload.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal' and method 'onViewClicked'");
    target.btnPersonal = Utils.castView(view, R.id.btn_personal, "field 'btnPersonal'", Button.class);
    btnPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGeneral = null;
    target.btnPersonal = null;
    target.ivBack = null;
    target.tvTitleCenter = null;

    // Listeners are cleared so the views stop calling into the released activity.
    btnGeneralView.setOnClickListener(null);
    btnGeneralView = null;
    btnPersonalView.setOnClickListener(null);
    btnPersonalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
