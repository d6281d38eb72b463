/*
 * Binds the earning-list screen's list, title, empty-text and back views onto an
 * EarningListActivity, and releases them again. The constructor finds each required view in a
 * source view and stores it in the activity's fields. It also attaches a debounced click listener
 * to the back image that calls back(). unbind() reverses this once: it clears the fields, detaches
 * the listener and drops the references, and a second call throws.
 */
package com.taldavel.partner.ui.referearn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class EarningListActivity_ViewBinding implements Unbinder {
  private EarningListActivity target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole activity
   * layout.
   */
  public EarningListActivity_ViewBinding(EarningListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarningListActivity_ViewBinding(final EarningListActivity target, View source) {
    this.target = target;

    View view;
    target.rvEarning = Utils.findRequiredViewAsType(source, R.id.rv_earning, "field 'rvEarning'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    // The view is kept in imgBackView so unbind() can remove this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EarningListActivity target = this.target;
    // target is nulled just below, so any repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEarning = null;
    target.txtTitle = null;
    target.txtEmpty = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
