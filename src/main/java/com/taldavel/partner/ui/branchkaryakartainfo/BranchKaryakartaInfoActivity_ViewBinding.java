/*
 * Looks up views from the BranchKaryakartaInfoActivity layout, stores them in the activity's
 * fields and wires five clickable views to activity handlers through debounced listeners. The
 * constructor does all the binding at once. unbind undoes it: it nulls the activity fields,
 * detaches the listeners and drops the references this binder holds. The binder keeps its own
 * handles to the clickable views because the activity has no fields for them, and unbind needs
 * those handles to remove the listeners.
 */
package com.taldavel.partner.ui.branchkaryakartainfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class BranchKaryakartaInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private BranchKaryakartaInfoActivity target;

  /**
   * Held only so unbind can detach the click listener; the same applies to the other four View
   * fields below.
   */
  private View ivBranchHeadCall;

  private View ivBranchHeadMail;

  private View ivKaryakartaCall;

  private View ivKaryakartaMail;

  private View ivToolbarBack;

  /**
   * Binds against the window's decor view, so lookups cover the whole window content of the
   * activity.
   */
  public BranchKaryakartaInfoActivity_ViewBinding(BranchKaryakartaInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils throws if an id is absent from source or, for the typed
   * lookups, if the view is not of the given class, and the quoted description names the field or
   * method in that message.
   */
  public BranchKaryakartaInfoActivity_ViewBinding(final BranchKaryakartaInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // networkStateView is kept as a plain View, while the rest are cast to ImageView or TextView.
    target.networkStateView = Utils.findRequiredView(source, R.id.network_state, "field 'networkStateView'");
    target.ivNetworkState = Utils.findRequiredViewAsType(source, R.id.iv_network_state, "field 'ivNetworkState'", ImageView.class);
    target.tvNetworkState = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tvNetworkState'", TextView.class);
    target.tvRefreshView = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefreshView'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    target.tvBranchHead = Utils.findRequiredViewAsType(source, R.id.tv_branch_head, "field 'tvBranchHead'", TextView.class);
    target.tvBranchHeadMobile = Utils.findRequiredViewAsType(source, R.id.tv_branch_head_mobile, "field 'tvBranchHeadMobile'", TextView.class);
    target.tvBranchHeadEmail = Utils.findRequiredViewAsType(source, R.id.tv_branch_head_email, "field 'tvBranchHeadEmail'", TextView.class);
    target.tvKaryakarta = Utils.findRequiredViewAsType(source, R.id.tv_karyakarta, "field 'tvKaryakarta'", TextView.class);
    target.tvKaryakartaMobile = Utils.findRequiredViewAsType(source, R.id.tv_karyakarta_mobile, "field 'tvKaryakartaMobile'", TextView.class);
    target.tvTitleBranchName = Utils.findRequiredViewAsType(source, R.id.tv_title_branch_name, "field 'tvTitleBranchName'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    // The shared local view carries each clickable view from lookup to its listener before it is
    // reassigned for the next one.
    view = Utils.findRequiredView(source, R.id.iv_branch_head_call, "method 'onClickBranchHeadCall'");
    ivBranchHeadCall = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards to the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBranchHeadCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_branch_head_mail, "method 'onClickBranchHeadMail'");
    ivBranchHeadMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBranchHeadMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_karyakarta_call, "method 'onClickKaryakartaCall'");
    ivKaryakartaCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKaryakartaCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_karyakarta_mail, "method 'onClickKaryakartaMail'");
    ivKaryakartaMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKaryakartaMail();
      }
    });
    // The toolbar back arrow is routed to onViewClicked, not to a handler named for the back
    // action.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    ivToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BranchKaryakartaInfoActivity target = this.target;
    // A second unbind fails fast here instead of touching the cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above sees the released state even if a later step
    // throws.
    this.target = null;

    target.networkStateView = null;
    target.ivNetworkState = null;
    target.tvNetworkState = null;
    target.tvRefreshView = null;
    target.tvNoData = null;
    target.tvBranchHead = null;
    target.tvBranchHeadMobile = null;
    target.tvBranchHeadEmail = null;
    target.tvKaryakarta = null;
    target.tvKaryakartaMobile = null;
    target.tvTitleBranchName = null;
    target.tvBranchName = null;
    target.tvToolbarTitle = null;
    target.tv_edit = null;
    target.tv_note = null;

    // Removing each listener drops the anonymous class that captures target, so the clickable
    // views no longer reference the activity.
    ivBranchHeadCall.setOnClickListener(null);
    ivBranchHeadCall = null;
    ivBranchHeadMail.setOnClickListener(null);
    ivBranchHeadMail = null;
    ivKaryakartaCall.setOnClickListener(null);
    ivKaryakartaCall = null;
    ivKaryakartaMail.setOnClickListener(null);
    ivKaryakartaMail = null;
    ivToolbarBack.setOnClickListener(null);
    ivToolbarBack = null;
  }
}
