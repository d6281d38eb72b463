/*
 * Connects WspCreditedFragment's list field and empty-state fields to views in its layout, and
 * clears them again later. ButterKnife.bind in onCreateView creates this object, and onDestroyView
 * calls the Unbinder that bind returns.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class WspCreditedFragment_ViewBinding implements Unbinder {
  private WspCreditedFragment target;

  /**
   * If any of the four ids is missing from the layout, or is of another type,
   * IllegalStateException is thrown with a message that names the field.
   */
  @UiThread
  public WspCreditedFragment_ViewBinding(WspCreditedFragment target, View source) {
    this.target = target;

    target.rvWspcredited = Utils.findRequiredViewAsType(source, R.id.rv_wspcredited, "field 'rvWspcredited'", RecyclerView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WspCreditedFragment target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWspcredited = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;
  }
}
