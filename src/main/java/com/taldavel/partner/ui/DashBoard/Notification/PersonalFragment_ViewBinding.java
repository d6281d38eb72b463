/*
 * Connects PersonalFragment's view fields to views in its inflated layout, and routes taps on the
 * no-network panel and the retry button to the fragment's handlers. The constructor looks up each
 * view by id, failing when a required one is absent, and keeps the clickable views so unbind can
 * detach their listeners. unbind clears the fragment's fields and listeners and may run only once.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View llNoNetworkView;

  private View btnRetryView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.rvPersonal = Utils.findRequiredViewAsType(source, R.id.rv_personal, "field 'rvPersonal'", RecyclerView.class);
    target.ivEmptyNotification = Utils.findRequiredViewAsType(source, R.id.iv_empty_notification, "field 'ivEmptyNotification'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
    // The no-network panel is both a bound field and a click target, so it is looked up once, cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onViewClicked'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    llNoNetworkView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
    // triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClicked'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Nulling target first makes any second unbind throw instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonal = null;
    target.ivEmptyNotification = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;
    target.llNoNetwork = null;

    // Removing the listeners stops clicks from reaching the fragment after its fields have been
    // cleared.
    llNoNetworkView.setOnClickListener(null);
    llNoNetworkView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
