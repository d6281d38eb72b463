/*
 * Connects LocateYourStoreActivity to its layout. The constructor looks up the toolbar title, the
 * back icon and the locate button by id and stores them in the activity's fields. It then attaches
 * debounced click listeners that call locate() and onCancelClicked(). unbind() reverses this by
 * nulling those fields and detaching both listeners, and it may run only once per binding.
 */
package com.taldavel.partner.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class LocateYourStoreActivity_ViewBinding implements Unbinder {
  private LocateYourStoreActivity target;

  private View btnLocateView;
  private View btnCancelView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public LocateYourStoreActivity_ViewBinding(LocateYourStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocateYourStoreActivity_ViewBinding(final LocateYourStoreActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_locate, "field 'mLocate' and method 'locate'");
    target.mLocate = Utils.castView(view, R.id.btn_locate, "field 'mLocate'", Button.class);
    // Held so that unbind() can detach the listener after the activity's field has been nulled.
    btnLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
                              @Override
                              public void doClick(View view) {
                                target.locate();
                              }
      });
      view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
      // The cancel button has no field on the activity, so this reference is the only one unbind()
      // can use to detach its listener.
      btnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onCancelClicked();
        }
      });
  }

  @Override
  public void unbind() {
    LocateYourStoreActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail fast instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivToolbarBack = null;
    target.mLocate = null;

      btnLocateView.setOnClickListener(null);
      btnLocateView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
  }
}
