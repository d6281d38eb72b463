/*
 * Butter Knife binding for MyOffersActivity. The constructor puts the toolbar, list and
 * empty-state views into the activity's fields and sends clicks on the back icon and the add
 * button to onViewClicked and onAddOfferClicked. The two clickable views are also kept here, so
 * unbind can remove their listeners after it nulls the activity's fields. It must run after
 * setContentView, because init reads these fields right away.
 */
package com.taldavel.partner.ui.MyOffers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Wires MyOffersActivity's fields and click handlers to the views of its layout, and clears them
 * again on unbind.
 */
public class MyOffersActivity_ViewBinding implements Unbinder {
  private MyOffersActivity target;

  /**
   * Kept so unbind can reach the view after target.ivToolbarBack is nulled.
   */
  private View ivToolbarBackView;

  private View btnAddOfferView;

  @UiThread
  public MyOffersActivity_ViewBinding(MyOffersActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOffersActivity_ViewBinding(final MyOffersActivity target, View source) {
    this.target = target;

    View view;
    // Throws if activity_my_offers has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // Debounced: a second tap before the listener re-enables is dropped, so a quick double tap
    // cannot run handleBackPress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvMyOffers = Utils.findRequiredViewAsType(source, R.id.rv_my_offers, "field 'rvMyOffers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_offer, "field 'btnAddOffer' and method 'onAddOfferClicked'");
    target.btnAddOffer = Utils.castView(view, R.id.btn_add_offer, "field 'btnAddOffer'", Button.class);
    btnAddOfferView = view;
    // Debounced the same way, which keeps a double tap from starting AddOffersActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOfferClicked();
      }
    });
    // The three empty-state views are needed by onListEmpty and reloadOffers, which toggle their
    // visibility.
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOffersActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields set in the constructor are cleared.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.rvMyOffers = null;
    target.btnAddOffer = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    // Removing the listeners stops the views from holding the activity once it is unbound.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    btnAddOfferView.setOnClickListener(null);
    btnAddOfferView = null;
  }
}
