/*
 * Binds MyKeywordsActivity's view fields to views looked up by ID and wires the add button and the
 * toolbar back icon to the activity's click methods. The constructor fills the fields from a
 * source view. unbind clears them and removes both click listeners so the activity no longer holds
 * the views. unbind may run only once, and a second call throws.
 */
package com.taldavel.partner.ui.MyKeywords;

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

public class MyKeywordsActivity_ViewBinding implements Unbinder {
  private MyKeywordsActivity target;

  private View btnAddKeywordView;

  private View ivToolbarBackView;

  @UiThread
  public MyKeywordsActivity_ViewBinding(MyKeywordsActivity target) {
    // With no source given, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeywordsActivity_ViewBinding(final MyKeywordsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_add_keyword, "field 'btnAddKeyword' and method 'onViewwClicked'");
    target.btnAddKeyword = Utils.castView(view, R.id.btn_add_keyword, "field 'btnAddKeyword'", Button.class);
    btnAddKeywordView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewwClicked();
      }
    });
    target.rvMyKeywords = Utils.findRequiredViewAsType(source, R.id.rv_my_keywords, "field 'rvMyKeywords'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    MyKeywordsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddKeyword = null;
    target.rvMyKeywords = null;
    target.tvToolbarTitle = null;
    target.ivToolbarBack = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    // Listeners are cleared so the views no longer reference the activity.
    btnAddKeywordView.setOnClickListener(null);
    btnAddKeywordView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
