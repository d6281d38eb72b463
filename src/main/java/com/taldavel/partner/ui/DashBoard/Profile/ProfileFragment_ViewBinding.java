/*
 * Connects ProfileFragment's view fields to the views in a layout and wires four click handlers,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by its R.id inside
 * source and assigns it to the matching field on the target; a missing view or one of the wrong
 * type makes the lookup throw, with the quoted field name in the message. The four clickable views
 * are also kept in fields of this class so that unbind can detach their listeners. unbind may run
 * once, after which every field set in the constructor is null again.
 */
package com.taldavel.partner.ui.DashBoard.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ProfileFragment target;

  /**
   * Holds the tv_upload_image view so unbind can remove its click listener.
   */
  private View view7f0a07c7;

  /**
   * Holds the iv_location_help_icon view so unbind can remove its click listener.
   */
  private View view7f0a03b5;

  /**
   * Holds the tv_change_store_location view so unbind can remove its click listener.
   */
  private View view7f0a06a0;

  /**
   * Holds the tv_verify_pan view so unbind can remove its click listener.
   */
  private View view7f0a07cd;

  /**
   * source must contain every id listed below. Lookups run in order, so if one throws, the fields
   * assigned before it stay set on target and the listeners after that point are never attached.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; the quoted string is used only in the
    // exception message when the view is absent or has the wrong type.
    target.networkStateView = Utils.findRequiredViewAsType(source, R.id.network_state, "field 'networkStateView'", ConstraintLayout.class);
    target.ivNetworkState = Utils.findRequiredViewAsType(source, R.id.iv_network_state, "field 'ivNetworkState'", ImageView.class);
    target.tvNetworkState = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tvNetworkState'", TextView.class);
    target.tvRefreshView = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefreshView'", TextView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    // A view with a click handler is first fetched untyped and kept in a field here, then cast for
    // the target, so the same View object can have its listener removed later.
    view7f0a07c7 = Utils.findRequiredView(source, R.id.tv_upload_image, "field 'tvUploadImage' and method 'pickImage'");
    target.tvUploadImage = Utils.castView(view7f0a07c7, R.id.tv_upload_image, "field 'tvUploadImage'", TextView.class);
    // DebouncingOnClickListener ignores repeat clicks that arrive before it resets, so a quick
    // double tap runs pickImage once.
    view7f0a07c7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    target.tvTitleCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_title_company_name, "field 'tvTitleCompanyName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTitleCommission = Utils.findRequiredViewAsType(source, R.id.tv_title_commission, "field 'tvTitleCommission'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvTitleCotegory = Utils.findRequiredViewAsType(source, R.id.tv_title_cotegory, "field 'tvTitleCotegory'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTitleOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_title_owner_name, "field 'tvTitleOwnerName'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvTitleEmail = Utils.findRequiredViewAsType(source, R.id.tv_title_email, "field 'tvTitleEmail'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvTitleMobile = Utils.findRequiredViewAsType(source, R.id.tv_title_mobile, "field 'tvTitleMobile'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTitleLandmark = Utils.findRequiredViewAsType(source, R.id.tv_title_landmark, "field 'tvTitleLandmark'", TextView.class);
    target.tvLandmark = Utils.findRequiredViewAsType(source, R.id.tv_landmark, "field 'tvLandmark'", TextView.class);
    target.tvTitleChangeStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_title_change_store_location, "field 'tvTitleChangeStoreLocation'", TextView.class);
    // Clicks on the help icon call onHelpClick on the fragment.
    view7f0a03b5 = Utils.findRequiredView(source, R.id.iv_location_help_icon, "field 'ivLocationHelpIcon' and method 'onHelpClick'");
    target.ivLocationHelpIcon = Utils.castView(view7f0a03b5, R.id.iv_location_help_icon, "field 'ivLocationHelpIcon'", ImageView.class);
    view7f0a03b5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    target.tvChangeLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_change_location_hint, "field 'tvChangeLocationHint'", TextView.class);
    // This view is cast to Button, so the layout must declare a Button or subclass under that id;
    // its click calls onViewwClicked, a different method from the onViewClicked bound for
    // tv_verify_pan.
    view7f0a06a0 = Utils.findRequiredView(source, R.id.tv_change_store_location, "field 'tvChangeStoreLocation' and method 'onViewwClicked'");
    target.tvChangeStoreLocation = Utils.castView(view7f0a06a0, R.id.tv_change_store_location, "field 'tvChangeStoreLocation'", Button.class);
    view7f0a06a0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewwClicked();
      }
    });
    target.tvLocationAlreadyUpdatedMsg = Utils.findRequiredViewAsType(source, R.id.tv_location_already_updated_msg, "field 'tvLocationAlreadyUpdatedMsg'", TextView.class);
    // These two buttons are bound as fields only; no listener is attached to them here.
    target.btnResetStoreocation = Utils.findRequiredViewAsType(source, R.id.btn_request_reset_store_location, "field 'btnResetStoreocation'", Button.class);
    target.btnViewonMap = Utils.findRequiredViewAsType(source, R.id.btn_view_on_map, "field 'btnViewonMap'", Button.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlProfileRootview = Utils.findRequiredViewAsType(source, R.id.rl_profile_rootview, "field 'rlProfileRootview'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.tvPanValue = Utils.findRequiredViewAsType(source, R.id.tv_pan_value, "field 'tvPanValue'", TextView.class);
    // Clicks on tv_verify_pan call onViewClicked on the fragment.
    view7f0a07cd = Utils.findRequiredView(source, R.id.tv_verify_pan, "field 'tvVerifyPan' and method 'onViewClicked'");
    target.tvVerifyPan = Utils.castView(view7f0a07cd, R.id.tv_verify_pan, "field 'tvVerifyPan'", TextView.class);
    view7f0a07cd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTanValue = Utils.findRequiredViewAsType(source, R.id.tv_tan_value, "field 'tvTanValue'", TextView.class);
    target.iv_view_wallet = Utils.findRequiredViewAsType(source, R.id.iv_view_wallet, "field 'iv_view_wallet'", ImageView.class);
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
    // tv_update_ifsc is cast to the app's CustomTextView, so a plain TextView under that id fails
    // the cast; tv_reject_reason below follows the same rule.
    target.tv_update_ifsc = Utils.findRequiredViewAsType(source, R.id.tv_update_ifsc, "field 'tv_update_ifsc'", CustomTextView.class);
    target.tv_edit_nominees = Utils.findRequiredViewAsType(source, R.id.tv_edit_nominees, "field 'tv_edit_nominees'", TextView.class);
    target.tv_edit_bankdetail = Utils.findRequiredViewAsType(source, R.id.tv_edit_bankdetail, "field 'tv_edit_bankdetail'", TextView.class);
    target.tv_edit_kyc = Utils.findRequiredViewAsType(source, R.id.tv_edit_kyc, "field 'tv_edit_kyc'", TextView.class);
    target.tv_edit_profile = Utils.findRequiredViewAsType(source, R.id.tv_edit_profile, "field 'tv_edit_profile'", TextView.class);
    target.tv_nominee_name = Utils.findRequiredViewAsType(source, R.id.tv_nominee_name, "field 'tv_nominee_name'", TextView.class);
    target.tv_nominee_relation = Utils.findRequiredViewAsType(source, R.id.tv_nominee_relation, "field 'tv_nominee_relation'", TextView.class);
    target.tv_nominee_age = Utils.findRequiredViewAsType(source, R.id.tv_nominee_age, "field 'tv_nominee_age'", TextView.class);
    target.tv_gst_value = Utils.findRequiredViewAsType(source, R.id.tv_gst_value, "field 'tv_gst_value'", TextView.class);
    target.tv_kyc_status = Utils.findRequiredViewAsType(source, R.id.tv_kyc_status, "field 'tv_kyc_status'", TextView.class);
    target.ivBankStatus = Utils.findRequiredViewAsType(source, R.id.iv_bankstatustext, "field 'ivBankStatus'", ImageView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", CustomTextView.class);
    // findRequiredView with no cast, so any View type under view_reject is accepted.
    target.view_reject = Utils.findRequiredView(source, R.id.view_reject, "field 'view_reject'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the work below, so a second call finds
    // null and throws instead of clearing twice.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the fragment holding no reference to the old view tree.
    target.networkStateView = null;
    target.ivNetworkState = null;
    target.tvNetworkState = null;
    target.tvRefreshView = null;
    target.ivUserPic = null;
    target.tvUploadImage = null;
    target.tvTitleCompanyName = null;
    target.tvCompanyName = null;
    target.tvTitleCommission = null;
    target.tvCommission = null;
    target.tvTitleCotegory = null;
    target.tvCategory = null;
    target.tvTitleOwnerName = null;
    target.tvOwnerName = null;
    target.tvTitleEmail = null;
    target.tvEmail = null;
    target.tvTitleMobile = null;
    target.tvMobile = null;
    target.tvTitleLandmark = null;
    target.tvLandmark = null;
    target.tvTitleChangeStoreLocation = null;
    target.ivLocationHelpIcon = null;
    target.tvChangeLocationHint = null;
    target.tvChangeStoreLocation = null;
    target.tvLocationAlreadyUpdatedMsg = null;
    target.btnResetStoreocation = null;
    target.btnViewonMap = null;
    target.tvNodata = null;
    target.rlProfileRootview = null;
    target.tvToolbarTitle = null;
    target.clToolbar = null;
    target.tvPanValue = null;
    target.tvVerifyPan = null;
    target.tvTanValue = null;
    target.iv_view_wallet = null;
    target.tv_wallet_balance = null;
    target.tv_update_ifsc = null;
    target.tv_edit_nominees = null;
    target.tv_edit_bankdetail = null;
    target.tv_edit_kyc = null;
    target.tv_edit_profile = null;
    target.tv_nominee_name = null;
    target.tv_nominee_relation = null;
    target.tv_nominee_age = null;
    target.tv_gst_value = null;
    target.tv_kyc_status = null;
    target.ivBankStatus = null;
    target.tvRejectReason = null;
    target.view_reject = null;

    // Each listener captures target, so it is removed from its view before the field is cleared;
    // otherwise the views would keep the fragment reachable.
    view7f0a07c7.setOnClickListener(null);
    view7f0a07c7 = null;
    view7f0a03b5.setOnClickListener(null);
    view7f0a03b5 = null;
    view7f0a06a0.setOnClickListener(null);
    view7f0a06a0 = null;
    view7f0a07cd.setOnClickListener(null);
    view7f0a07cd = null;
  }
}
