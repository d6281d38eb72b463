/*
 * Binds ReferredActivity's list, no-match image, title and count views, and routes back taps to
 * back(). The constructor finds each required view in the source and assigns it to the activity's
 * fields. unbind() reverses this and removes the back listener, and it throws if called twice.
 */
package com.taldavel.partner.ui.referearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class ReferredActivity_ViewBinding implements Unbinder {
  private ReferredActivity target;

  private View imgBackView;

  /**
   * The source is the window's decor view, so ids are searched across the whole layout.
   */
  public ReferredActivity_ViewBinding(ReferredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferredActivity_ViewBinding(final ReferredActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, at bind time.
    target.rvReferred = Utils.findRequiredViewAsType(source, R.id.rv_referred, "field 'rvReferred'", RecyclerView.class);
    target.ivNoMatch = Utils.findRequiredViewAsType(source, R.id.iv_no_match, "field 'ivNoMatch'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.txtReferCount = Utils.findRequiredViewAsType(source, R.id.txt_refer_count, "field 'txtReferCount'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    // The debounced listener's view is kept in imgBackView so unbind() can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ReferredActivity target = this.target;
    // target is nulled next, so repeat calls reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReferred = null;
    target.ivNoMatch = null;
    target.txtTitle = null;
    target.txtReferCount = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
