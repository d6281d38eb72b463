/*
 * Wires the row views of MyOutletsAdapter.ItemViewHolder: the constructor finds each view by id in
 * the row and stores it on the holder, and unbind sets those fields back to null.
 */
package com.taldavel.partner.ui.MyOutlets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class MyOutletsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyOutletsAdapter.ItemViewHolder target;

  public MyOutletsAdapter$ItemViewHolder_ViewBinding(MyOutletsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class; the quoted text names the field in that error.
    target.ivOutlet = Utils.findRequiredViewAsType(source, R.id.iv_outlet, "field 'ivOutlet'", ImageView.class);
    target.tvOutletName = Utils.findRequiredViewAsType(source, R.id.tv_outlet_name, "field 'tvOutletName'", TextView.class);
    target.tvOutletCategory = Utils.findRequiredViewAsType(source, R.id.tv_outlet_category, "field 'tvOutletCategory'", TextView.class);
    target.tvOutletOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_outlet_owner_name, "field 'tvOutletOwnerName'", TextView.class);
    target.tvOutletAddress = Utils.findRequiredViewAsType(source, R.id.tv_outlet_address, "field 'tvOutletAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rl_outlate_click = Utils.findRequiredViewAsType(source, R.id.rl_outlate_click, "field 'rl_outlate_click'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOutletsAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOutlet = null;
    target.tvOutletName = null;
    target.tvOutletCategory = null;
    target.tvOutletOwnerName = null;
    target.tvOutletAddress = null;
    target.tvStatus = null;
    target.rl_outlate_click = null;
  }
}
