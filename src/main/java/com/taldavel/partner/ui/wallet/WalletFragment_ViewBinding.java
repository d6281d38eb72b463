/*
 * Binds WalletFragment's annotated fields to the views under a given source view and wires its
 * withdraw and back click handlers. Each lookup is by id and must succeed, and the error text
 * names the field or method that needed the view. References to the two clickable views are kept
 * so that unbind can detach their listeners and null every bound field. Unbind works once; a
 * second call throws.
 */
package com.taldavel.partner.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Holds the withdraw view so unbind can remove its listener.
   */
  private View view7f0a07de;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f0a03da;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ll_emptyScreen = Utils.findRequiredViewAsType(source, R.id.ll_emptyScreen, "field 'll_emptyScreen'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'recyclerView'", RecyclerView.class);
    target.textWalletBalance = Utils.findRequiredViewAsType(source, R.id.text_wallet_balance, "field 'textWalletBalance'", CustomTextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.text_my_trans = Utils.findRequiredViewAsType(source, R.id.text_my_trans, "field 'text_my_trans'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_money, "field 'tv_withdraw_money' and method 'onWithDrawMoneyButtonClick'");
    target.tv_withdraw_money = Utils.castView(view, R.id.tv_withdraw_money, "field 'tv_withdraw_money'", CustomTextView.class);
    view7f0a07de = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, which stops a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithDrawMoneyButtonClick();
      }
    });
    target.ll_reward_info = Utils.findRequiredViewAsType(source, R.id.ll_reward_info, "field 'll_reward_info'", LinearLayout.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    target.btn_popup = Utils.findRequiredViewAsType(source, R.id.btn_popup, "field 'btn_popup'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tv_withdraw_text = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_text, "field 'tv_withdraw_text'", CustomTextView.class);
    // The back view gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBackPress'");
    view7f0a03da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ll_emptyScreen = null;
    target.recyclerView = null;
    target.textWalletBalance = null;
    target.llFilter = null;
    target.shimmerFrameLayout = null;
    target.text_my_trans = null;
    target.tv_withdraw_money = null;
    target.ll_reward_info = null;
    target.iv_info = null;
    target.btn_popup = null;
    target.tvInfo = null;
    target.tv_withdraw_text = null;

    // Listeners are detached so the views no longer reference the fragment after unbind.
    view7f0a07de.setOnClickListener(null);
    view7f0a07de = null;
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
  }
}
