/*
 * The one-argument constructor binds against the activity's decor view, and the two-argument one
 * looks up every field and hooks both clickable views. unbind then nulls the fields and detaches
 * the listeners in a single pass. After that pass the binding is spent.
 */
package com.taldavel.partner.ui.Gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Wires GalleryDetailActivity's fields and its shared click handler to the views of its layout,
 * and clears them again on unbind.
 */
public class GalleryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GalleryDetailActivity target;

  /**
   * Held only so unbind can remove the listener that was set on this view.
   */
  private View ivToolbarBackView;

  private View btnPopupView;

  @UiThread
  public GalleryDetailActivity_ViewBinding(GalleryDetailActivity target) {
    // The decor view holds the activity's content, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryDetailActivity_ViewBinding(final GalleryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivDetailImage = Utils.findRequiredViewAsType(source, R.id.iv_detail_image, "field 'ivDetailImage'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // Both clickable views go to onViewClicked(View), which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivstatus = Utils.findRequiredViewAsType(source, R.id.ivstatus, "field 'ivstatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_popup, "field 'btnPopup' and method 'onViewClicked'");
    target.btnPopup = Utils.castView(view, R.id.btn_popup, "field 'btnPopup'", ImageView.class);
    btnPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryDetailActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetailImage = null;
    target.tvToolbarTitle = null;
    target.ivToolbarBack = null;
    target.ivstatus = null;
    target.tvStatus = null;
    target.btnPopup = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    btnPopupView.setOnClickListener(null);
    btnPopupView = null;
  }
}
