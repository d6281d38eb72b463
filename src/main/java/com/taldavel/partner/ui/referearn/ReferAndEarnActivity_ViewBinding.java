/*
 * Binds ReferAndEarnActivity's views and its three click targets. The constructor looks up five
 * required views into the activity's fields and wires back, copy-code and refer taps, through
 * debounced listeners, to back(), llCopyCode() and refer(). Each clickable view is kept in a field
 * so unbind() can detach its listener. unbind() clears the fields and references and throws if
 * called twice.
 */
package com.taldavel.partner.ui.referearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class ReferAndEarnActivity_ViewBinding implements Unbinder {
  private ReferAndEarnActivity target;

  private View imgBackView;

  private View llCopyCodeView;

  private View txtReferView;

  /**
   * Searches the whole window's decor view for every id.
   */
  public ReferAndEarnActivity_ViewBinding(ReferAndEarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferAndEarnActivity_ViewBinding(final ReferAndEarnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view is of
    // another type, rather than leaving a null field.
    target.txtTermsConditions = Utils.findRequiredViewAsType(source, R.id.txt_terms_conditions, "field 'txtTermsConditions'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.txtReferCode = Utils.findRequiredViewAsType(source, R.id.txt_refer_code, "field 'txtReferCode'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.ivEarnReferGif = Utils.findRequiredViewAsType(source, R.id.iv_earn_refer_gif, "field 'ivEarnReferGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    // The debounced listener forwards the tap to the activity; the same pattern repeats for copy
    // and refer below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_code, "method 'llCopyCode'");
    llCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCopyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_refer, "method 'refer'");
    txtReferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refer();
      }
    });
  }

  @Override
  public void unbind() {
    ReferAndEarnActivity target = this.target;
    // Because target is nulled first, a second unbind() call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTermsConditions = null;
    target.txtTitle = null;
    target.txtReferCode = null;
    target.txtPoints = null;
    target.ivEarnReferGif = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llCopyCodeView.setOnClickListener(null);
    llCopyCodeView = null;
    txtReferView.setOnClickListener(null);
    txtReferView = null;
  }
}
