/*
 * Connects the list, empty image and two empty-state texts of a WspProvisionalFragment to its
 * fields by id, and clears them again in unbind. A second unbind finds no target and throws.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspProvisional;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class WspProvisionalFragment_ViewBinding implements Unbinder {
  private WspProvisionalFragment target;

  @UiThread
  public WspProvisionalFragment_ViewBinding(WspProvisionalFragment target, View source) {
    this.target = target;

    // The lookup fails with a message naming the field when the layout lacks the id or holds
    // another view type there.
    target.rvWspcredited = Utils.findRequiredViewAsType(source, R.id.rv_wspcredited, "field 'rvWspcredited'", RecyclerView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WspProvisionalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWspcredited = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;
  }
}
