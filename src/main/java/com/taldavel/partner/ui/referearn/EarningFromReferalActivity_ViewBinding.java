/*
 * Connects EarningFromReferalActivity to its layout: each bound field is assigned the view found
 * under a root, and five views get click listeners that call viewDetails, next, referal, knowMore
 * and back. unbind must run at most once; it nulls the fields, detaches each listener and drops
 * the kept references.
 */
package com.taldavel.partner.ui.referearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class EarningFromReferalActivity_ViewBinding implements Unbinder {
  private EarningFromReferalActivity target;

  /**
   * The five view fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131363855;

  private View view2131362744;

  private View view2131363167;

  private View view2131363833;

  private View view2131362617;

  public EarningFromReferalActivity_ViewBinding(EarningFromReferalActivity target) {
    // Roots the lookups at the decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public EarningFromReferalActivity_ViewBinding(final EarningFromReferalActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.txtEarnings = Utils.findRequiredViewAsType(source, R.id.txt_earnings, "field 'txtEarnings'", CustomTextView.class);
    target.txtTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'txtTotalCount'", CustomTextView.class);
    target.txtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'txtToday'", CustomTextView.class);
    target.txtMtd = Utils.findRequiredViewAsType(source, R.id.txt_mtd, "field 'txtMtd'", CustomTextView.class);
    target.txtYtd = Utils.findRequiredViewAsType(source, R.id.txt_ytd, "field 'txtYtd'", CustomTextView.class);
    target.txtProvisional = Utils.findRequiredViewAsType(source, R.id.txt_provisional, "field 'txtProvisional'", CustomTextView.class);
    target.txtConfirmed = Utils.findRequiredViewAsType(source, R.id.txt_confirmed, "field 'txtConfirmed'", CustomTextView.class);
    // A view that is both a field and a click target is found once, then castView checks its type
    // before assignment, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.txt_view_details, "field 'txtViewDetails' and method 'viewDetails'");
    target.txtViewDetails = Utils.castView(view, R.id.txt_view_details, "field 'txtViewDetails'", CustomTextView.class);
    view2131363855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails();
      }
    });
    target.txt_freeze = Utils.findRequiredViewAsType(source, R.id.txt_freeze, "field 'txt_freeze'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'next'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131362744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.ivReferalGif = Utils.findRequiredViewAsType(source, R.id.iv_referal_gif, "field 'ivReferalGif'", ImageView.class);
    // rl_referal, txt_know_more and img_back have listeners but no field on the activity, so they
    // are reachable here only through the kept references.
    view = Utils.findRequiredView(source, R.id.rl_referal, "method 'referal'");
    view2131363167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referal();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_know_more, "method 'knowMore'");
    view2131363833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.knowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131362617 = view;
    // Each listener is a debouncing one, so a fast double tap runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EarningFromReferalActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtEarnings = null;
    target.txtTotalCount = null;
    target.txtToday = null;
    target.txtMtd = null;
    target.txtYtd = null;
    target.txtProvisional = null;
    target.txtConfirmed = null;
    target.txtViewDetails = null;
    target.txt_freeze = null;
    target.ivNext = null;
    target.ivReferalGif = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131363855.setOnClickListener(null);
    view2131363855 = null;
    view2131362744.setOnClickListener(null);
    view2131362744 = null;
    view2131363167.setOnClickListener(null);
    view2131363167 = null;
    view2131363833.setOnClickListener(null);
    view2131363833 = null;
    view2131362617.setOnClickListener(null);
    view2131362617 = null;
  }
}
