/*
 * Butter Knife binding for one keyword row holder: the constructor takes the keyword text and
 * delete icon from the row view, and unbind nulls both fields.
 */
package com.taldavel.partner.ui.MyKeywords;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Assigns and clears the view fields of one keyword ItemViewHolder.
 */
public class KeywordsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private KeywordsAdapter.ItemViewHolder target;

  public KeywordsAdapter$ItemViewHolder_ViewBinding(KeywordsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if row_my_keywords lacks the id, and the thrown error names the field.
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.ivDeleteKeyword = Utils.findRequiredViewAsType(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
  }

  @Override
  public void unbind() {
    KeywordsAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyword = null;
    target.ivDeleteKeyword = null;
  }
}
