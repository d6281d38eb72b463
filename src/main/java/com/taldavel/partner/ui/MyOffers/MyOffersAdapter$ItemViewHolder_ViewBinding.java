/*
 * Butter Knife binding for one offer row holder. The constructor fills the title, description,
 * validity and status text fields from the row view, and unbind sets all four back to null. Once
 * unbound, the holder's fields must not be used.
 */
package com.taldavel.partner.ui.MyOffers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Assigns and clears the view fields of one offer ItemViewHolder.
 */
public class MyOffersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyOffersAdapter.ItemViewHolder target;

  public MyOffersAdapter$ItemViewHolder_ViewBinding(MyOffersAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, and the thrown error names the field, so
    // the layout must contain all four views.
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'tvOfferTitle'", TextView.class);
    target.tvOfferDescription = Utils.findRequiredViewAsType(source, R.id.tv_offer_description, "field 'tvOfferDescription'", TextView.class);
    target.tvOfferValidity = Utils.findRequiredViewAsType(source, R.id.tv_offer_validity, "field 'tvOfferValidity'", TextView.class);
    target.tvOfferStatus = Utils.findRequiredViewAsType(source, R.id.tv_offer_status, "field 'tvOfferStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOffersAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared, because no listeners are set in this binding.
    target.tvOfferTitle = null;
    target.tvOfferDescription = null;
    target.tvOfferValidity = null;
    target.tvOfferStatus = null;
  }
}
