/*
 * Butter Knife binding for AddOffersActivity. The constructor fills the toolbar, form and date
 * fields from the layout and hooks five clickable views to the activity's handlers. The back icon
 * calls onVClicked, the two date labels call onViewClicked(View), the save button calls
 * onViewClicked(), and the switch calls onClicked. Each clickable view is also kept in a private
 * field here, so unbind can detach its listener after nulling the activity's fields. Construct it
 * after setContentView and unbind it once.
 */
package com.taldavel.partner.ui.MyOffers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Wires AddOffersActivity's fields and click handlers to the views of its layout, and clears them
 * again on unbind.
 */
public class AddOffersActivity_ViewBinding implements Unbinder {
  private AddOffersActivity target;

  /**
   * These five views are kept only so unbind can clear their listeners.
   */
  private View ivToolbarBackView;

  private View tvAddStartDateView;

  private View tvAddEndDateView;

  private View btnSaveOfferView;

  private View switchButtonView;

  @UiThread
  public AddOffersActivity_ViewBinding(AddOffersActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOffersActivity_ViewBinding(final AddOffersActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the message names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onVClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Plain fields with no listener are looked up and cast in one call.
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    // The start and end labels pass the tapped view, so the activity can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_add_start_date, "field 'tvAddStartDate' and method 'onViewClicked'");
    target.tvAddStartDate = Utils.castView(view, R.id.tv_add_start_date, "field 'tvAddStartDate'", TextView.class);
    tvAddStartDateView = view;
    // Both date labels go to onViewClicked(View), which picks the date by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_date, "field 'tvAddEndDate' and method 'onViewClicked'");
    target.tvAddEndDate = Utils.castView(view, R.id.tv_add_end_date, "field 'tvAddEndDate'", TextView.class);
    tvAddEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although the description names onViewClicked, this listener calls the overload that takes no
    // view.
    view = Utils.findRequiredView(source, R.id.btn_save_offer, "field 'btnSaveOffer' and method 'onViewClicked'");
    target.btnSaveOffer = Utils.castView(view, R.id.btn_save_offer, "field 'btnSaveOffer'", Button.class);
    btnSaveOfferView = view;
    // The save button calls the no-argument overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvStartingDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_starting_date_title, "field 'tvStartingDateTitle'", TextView.class);
    target.tvEndDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_date_title, "field 'tvEndDateTitle'", TextView.class);
    // The switch gets a click listener and not a checked-change listener, so its handler runs on a
    // tap but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.switchButton, "field 'switchButton' and method 'onClicked'");
    target.switchButton = Utils.castView(view, R.id.switchButton, "field 'switchButton'", SwitchCompat.class);
    switchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the old target usable after the field is cleared below.
    AddOffersActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, eleven in all.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.clToolbar = null;
    target.etTitle = null;
    target.etDescription = null;
    target.tvAddStartDate = null;
    target.tvAddEndDate = null;
    target.btnSaveOffer = null;
    target.tvStartingDateTitle = null;
    target.tvEndDateTitle = null;
    target.switchButton = null;

    // All five listeners are detached, so the views no longer hold the activity through their
    // anonymous classes.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvAddStartDateView.setOnClickListener(null);
    tvAddStartDateView = null;
    tvAddEndDateView.setOnClickListener(null);
    tvAddEndDateView = null;
    btnSaveOfferView.setOnClickListener(null);
    btnSaveOfferView = null;
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
  }
}
