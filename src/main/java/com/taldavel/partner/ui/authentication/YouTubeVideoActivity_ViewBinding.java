package com.taldavel.partner.ui.authentication;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Binds the skip button of a YouTubeVideoActivity as a field and as the click target of
 * onViewClicked. unbind releases both and may run only once.
 */
public class YouTubeVideoActivity_ViewBinding implements Unbinder {
  private YouTubeVideoActivity target;

  private View btnSkipView;

  public YouTubeVideoActivity_ViewBinding(YouTubeVideoActivity target) {
    // Looks the view up through the decor view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  public YouTubeVideoActivity_ViewBinding(final YouTubeVideoActivity target, View source) {
    this.target = target;

    View view;
    // btn_skip is both a field and a click target, so it is looked up once as View and then cast.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YouTubeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSkip = null;

    // The listener holds the activity, so it is detached here.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
