/*
 * Butter Knife binding for one gallery row holder: the constructor fills the image and status icon
 * fields from the row view, and unbind sets them back to null.
 */
package com.taldavel.partner.ui.Gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Assigns and clears the view fields of one gallery ItemViewHolder.
 */
public class GalleryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ItemViewHolder target;

  public GalleryAdapter$ItemViewHolder_ViewBinding(GalleryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id, so row_gallery must contain both views.
    target.ivGalleryImage = Utils.findRequiredViewAsType(source, R.id.iv_gallery_image, "field 'ivGalleryImage'", ImageView.class);
    target.ivGalleryStatus = Utils.findRequiredViewAsType(source, R.id.iv_gallery_status, "field 'ivGalleryStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGalleryImage = null;
    target.ivGalleryStatus = null;
  }
}
