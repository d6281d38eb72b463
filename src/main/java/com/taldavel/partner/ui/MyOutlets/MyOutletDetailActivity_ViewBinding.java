/*
 * Connects a MyOutletDetailActivity to its views. The constructor finds each view by id and
 * assigns it to the activity's package-visible field. It also attaches a debounced click listener
 * to the back arrow that calls onViewClicked. unbind undoes this: it nulls every field, removes
 * the click listener and drops the references held here. After that, the activity's view fields
 * must not be used.
 */
package com.taldavel.partner.ui.MyOutlets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Wires MyOutletDetailActivity's fields and back click to the views of its layout, and clears
 * them again on unbind.
 */
public class MyOutletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind uses null to detect a repeated call.
   */
  private MyOutletDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View ivToolbarBackView;

  @UiThread
  public MyOutletDetailActivity_ViewBinding(MyOutletDetailActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOutletDetailActivity_ViewBinding(final MyOutletDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, and names the field in the error if it
    // is not.
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining view is found and type-checked in one call. Only the back arrow needs the
    // two-step form, because its view is also kept for the listener.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivOutletImage = Utils.findRequiredViewAsType(source, R.id.iv_outlet_image, "field 'ivOutletImage'", ImageView.class);
    target.tvOutletName = Utils.findRequiredViewAsType(source, R.id.tv_outlet_name, "field 'tvOutletName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.llRejection = Utils.findRequiredViewAsType(source, R.id.ll_rejection, "field 'llRejection'", LinearLayout.class);
    target.tvRejectedAt = Utils.findRequiredViewAsType(source, R.id.tv_rejected_at, "field 'tvRejectedAt'", TextView.class);
    target.tvRejectionReason = Utils.findRequiredViewAsType(source, R.id.tv_rejection_reason, "field 'tvRejectionReason'", TextView.class);
    target.tvContactPersonName = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_name, "field 'tvContactPersonName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvPendingScCount = Utils.findRequiredViewAsType(source, R.id.tv_pending_sc_count, "field 'tvPendingScCount'", TextView.class);
    target.tvPendingSc = Utils.findRequiredViewAsType(source, R.id.tv_pending_sc, "field 'tvPendingSc'", TextView.class);
    target.tvMonthlyEarning = Utils.findRequiredViewAsType(source, R.id.tv_monthly_earning, "field 'tvMonthlyEarning'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOutletDetailActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivOutletImage = null;
    target.tvOutletName = null;
    target.tvStatus = null;
    target.tvCreatedAt = null;
    target.llRejection = null;
    target.tvRejectedAt = null;
    target.tvRejectionReason = null;
    target.tvContactPersonName = null;
    target.tvContactNumber = null;
    target.tvPendingScCount = null;
    target.tvPendingSc = null;
    target.tvMonthlyEarning = null;

    // Detaching the listener drops its reference to the activity.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
