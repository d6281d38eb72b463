/*
 * Holds typed references to the nineteen views of the fragment_report_screen layout and offers
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * factories without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated variants. Those variants pass R.layout.fragment_report_screen to ViewDataBinding.
 * Every view field is public and final, filled once by the constructor.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public abstract class FragmentReportScreenBinding extends ViewDataBinding {
  /**
   * Declared as EditText, so callers read what was typed through getText.
   */
  public final EditText edtDate;

  public final ImageButton ibdate;

  public final ImageView icclose;

  public final ImageView ivEmptyImage;

  public final LinearLayout llEmptyview;

  public final LinearLayout llSpinerDateUi;

  public final LinearLayout llTitleReport;

  public final RecyclerView rvReport;

  /**
   * A HorizontalScrollView holds a single direct child and scrolls it sideways.
   */
  public final HorizontalScrollView scroller;

  /**
   * This class sets no listener on the Spinner, so selection changes reach other code only through
   * a listener added by the caller.
   */
  public final Spinner spinner;

  public final CustomTextView tvAmountTitle;

  public final CustomTextView tvAmounttopatronTitle;

  public final CustomTextView tvAmounttowindsTitle;

  public final CustomTextView tvDateTitle;

  /**
   * tvEmptyTextMsg and tvLooksLikeEmpty are plain TextView, unlike the CustomTextView title
   * fields, so only TextView methods apply to them without a cast.
   */
  public final TextView tvEmptyTextMsg;

  public final TextView tvLooksLikeEmpty;

  public final CustomTextView tvOrderidTitle;

  public final CustomTextView tvOrdertypeTitle;

  public final CustomTextView tvWindscommissionTitle;

  /**
   * Subclasses pass the nineteen views in this order, which is alphabetical by field name; each is
   * stored as received.
   */
  protected FragmentReportScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtDate, ImageButton ibdate, ImageView icclose,
      ImageView ivEmptyImage, LinearLayout llEmptyview, LinearLayout llSpinerDateUi,
      LinearLayout llTitleReport, RecyclerView rvReport, HorizontalScrollView scroller,
      Spinner spinner, CustomTextView tvAmountTitle, CustomTextView tvAmounttopatronTitle,
      CustomTextView tvAmounttowindsTitle, CustomTextView tvDateTitle, TextView tvEmptyTextMsg,
      TextView tvLooksLikeEmpty, CustomTextView tvOrderidTitle, CustomTextView tvOrdertypeTitle,
      CustomTextView tvWindscommissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtDate = edtDate;
    this.ibdate = ibdate;
    this.icclose = icclose;
    this.ivEmptyImage = ivEmptyImage;
    this.llEmptyview = llEmptyview;
    this.llSpinerDateUi = llSpinerDateUi;
    this.llTitleReport = llTitleReport;
    this.rvReport = rvReport;
    this.scroller = scroller;
    this.spinner = spinner;
    this.tvAmountTitle = tvAmountTitle;
    this.tvAmounttopatronTitle = tvAmounttopatronTitle;
    this.tvAmounttowindsTitle = tvAmounttowindsTitle;
    this.tvDateTitle = tvDateTitle;
    this.tvEmptyTextMsg = tvEmptyTextMsg;
    this.tvLooksLikeEmpty = tvLooksLikeEmpty;
    this.tvOrderidTitle = tvOrderidTitle;
    this.tvOrdertypeTitle = tvOrdertypeTitle;
    this.tvWindscommissionTitle = tvWindscommissionTitle;
  }

  @NonNull
  public static FragmentReportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportScreenBinding>inflateInternal(inflater, R.layout.fragment_report_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached with no parent layout parameters
    // applied.
    return ViewDataBinding.<FragmentReportScreenBinding>inflateInternal(inflater, R.layout.fragment_report_screen, null, false, component);
  }

  public static FragmentReportScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by the fixed layout id; the cast assumes view was inflated
    // from fragment_report_screen.
    return (FragmentReportScreenBinding)bind(component, view, R.layout.fragment_report_screen);
  }
}
