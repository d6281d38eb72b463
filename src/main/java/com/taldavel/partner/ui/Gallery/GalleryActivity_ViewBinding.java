/*
 * Butter Knife binding for GalleryActivity. The constructor looks up each required view by id,
 * casts it into the activity's field, and hooks the back icon and upload button to onViewClicked
 * and onUploadClicked. It keeps those two clickable views in its own fields so that unbind can
 * detach their listeners after the activity's fields are nulled. Construct it once the layout is
 * set, and unbind it only once.
 */
package com.taldavel.partner.ui.Gallery;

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

/**
 * Wires GalleryActivity's fields and click handlers to the views of its layout, and clears them
 * again on unbind.
 */
public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Held so unbind can remove the listener even after target.ivToolbarBack has been set to null.
   */
  private View ivToolbarBackView;

  private View btnUploadImageView;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Lookup and cast in one call, for views that only need a field and no listener.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_image, "field 'btnUploadImage' and method 'onUploadClicked'");
    target.btnUploadImage = Utils.castView(view, R.id.btn_upload_image, "field 'btnUploadImage'", Button.class);
    btnUploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClicked();
      }
    });
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that are being torn down.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.rvGallery = null;
    target.btnUploadImage = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous class.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    btnUploadImageView.setOnClickListener(null);
    btnUploadImageView = null;
  }
}
