/*
 * Connects ParterOnBoardActivity to its layout. The constructor finds the review label, the review
 * text and the registration button by id, stores them in the activity's fields, and attaches a
 * debounced listener that calls onViewClicked(). unbind() nulls the fields and detaches the
 * listener, and it can run only once.
 */
package com.taldavel.partner.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class ParterOnBoardActivity_ViewBinding implements Unbinder {
  private ParterOnBoardActivity target;

  private View registrationView;

  /**
   * Binds against the decor view, so it must run after setContentView, which is the order onCreate
   * uses.
   */
  public ParterOnBoardActivity_ViewBinding(ParterOnBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParterOnBoardActivity_ViewBinding(final ParterOnBoardActivity target, View source) {
    this.target = target;

    target.labelReview = Utils.findRequiredViewAsType(source, R.id.label_review, "field 'labelReview'", TextView.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_registration, "field 'btnRegistration' and method 'onViewClicked'");
    target.btnRegistration = Utils.castView(view, R.id.btn_registration, "field 'btnRegistration'", Button.class);
    // Kept so that unbind() can clear the listener after the activity's field has been nulled.
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParterOnBoardActivity target = this.target;
    // A second unbind() throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelReview = null;
    target.review = null;
    target.btnRegistration = null;

      registrationView.setOnClickListener(null);
      registrationView = null;
  }
}
