package com.taldavel.partner.ui.DashBoard.Notification;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Binds BaseFragment's tab buttons, toolbar title, menu button and child container, and wires the
 * tab and menu clicks. unbind releases them and may be called only once.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View btnPersonalView;

  private View btnGeneralView;

  private View btnPopupView;

  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the id is missing from the layout or has the
    // wrong view type.
    view = Utils.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal' and method 'onViewClicked'");
    target.btnPersonal = Utils.castView(view, R.id.btn_personal, "field 'btnPersonal'", Button.class);
    btnPersonalView = view;
    // The debouncing listener drops repeat taps that come before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tab buttons share onViewClicked(View), which switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_general, "field 'btnGeneral' and method 'onViewClicked'");
    target.btnGeneral = Utils.castView(view, R.id.btn_general, "field 'btnGeneral'", Button.class);
    btnGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_popup, "field 'btnPopup' and method 'onViewClicked'");
    target.btnPopup = Utils.castView(view, R.id.btn_popup, "field 'btnPopup'", ImageView.class);
    btnPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The menu button maps to the no-argument onViewClicked overload.
        target.onViewClicked();
      }
    });
    target.fragContainer = Utils.findRequiredViewAsType(source, R.id.frag_container, "field 'fragContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPersonal = null;
    target.btnGeneral = null;
    target.tvToolbarTitle = null;
    target.btnPopup = null;
    target.fragContainer = null;

    // Listeners are cleared so the views no longer hold a reference to the fragment.
    btnPersonalView.setOnClickListener(null);
    btnPersonalView = null;
    btnGeneralView.setOnClickListener(null);
    btnGeneralView = null;
    btnPopupView.setOnClickListener(null);
    btnPopupView = null;
  }
}
