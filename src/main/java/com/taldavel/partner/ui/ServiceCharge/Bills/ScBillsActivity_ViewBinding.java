/*
 * Finds ScBillsActivity's three view fields by id under a root view, and sends debounced taps on
 * the toolbar back icon to onViewClicked. unbind may run only once: it nulls those fields and
 * detaches the listener.
 */
package com.taldavel.partner.ui.ServiceCharge.Bills;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Binds ScBillsActivity's views and routes the toolbar back icon to onViewClicked.
 */
public class ScBillsActivity_ViewBinding implements Unbinder {
  private ScBillsActivity target;

  /**
   * The only reference to the back icon, which unbind needs in order to remove the listener.
   */
  private View ivToolbarBackView;

  @UiThread
  public ScBillsActivity_ViewBinding(ScBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScBillsActivity_ViewBinding(final ScBillsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, at any of these makes the constructor throw.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvScBills = Utils.findRequiredViewAsType(source, R.id.rv_sc_bills, "field 'rvScBills'", RecyclerView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
    // The back icon is bound only for its click handler and gets no field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this method, so the fields and the listener are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScBillsActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvScBills = null;
    target.tvEmptyTextMsg = null;

    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
