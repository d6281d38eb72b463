/*
 * Wires a ChangeLanguageActivity's layout to the activity in one pass. The constructor looks up
 * twenty-two language labels and a continue button by id, assigns the labels to the activity's
 * fields and attaches a listener to all twenty-three views. Two sets of references result: the
 * activity's fields and this class's own view fields. unbind clears the activity's set first, then
 * uses its own set to detach the listeners. A missing id or a label of the wrong type throws
 * during construction, so a layout change without matching ids shows up as soon as the screen
 * opens.
 */
package com.taldavel.partner.ui.ChangeLanguage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Binds the large and small label of every language of a ChangeLanguageActivity, and the continue
 * button. Every label and the button click through to onViewClicked(View), which tells them apart
 * by id. unbind releases them all and may run only once.
 */
public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind reads null
   * here as the sign that it already ran.
   */
  private ChangeLanguageActivity target;
  /**
   * Each label's view is kept here as well as in the activity. unbind nulls the activity's fields
   * before it detaches the listeners, and without these it would have nothing left to detach them
   * from.
   */
  private View tvHindiView;
  private View tvEnglishView;
  private View tvAssameseView;
  private View tvBengaliView;
  private View tvGujaratiView;
  private View tvKannadaView;
  private View tvMalayalamView;
  private View tvMarathiView;
  private View tvOriaView;
  private View tvTamilView;
  private View tvTeluguView;
  private View tvEnglishSmallView;
  private View tvHindiSmallView;
  private View tvAssameseSmallView;
  private View tvBengaliSmallView;
  private View tvGujaratiSmallView;
  private View tvKannadaSmallView;
  private View tvMalayalamSmallView;
  private View tvMarathiSmallView;
  private View tvOriaSmallView;
  private View tvTamilSmallView;
  private View tvTeluguSmallView;

  private View btnContinueView;

  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
    // Looks views up through the decor view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source only needs to be a view whose subtree holds all twenty-three ids; target is final so
   * the anonymous listeners below can call it.
   */
  public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target, View source) {
    this.target = target;

    // Reused for every lookup, so after each block it points at the next view found; that is why
    // each view is copied into its own field at once.
    View view;
    // Each label is both a field and a click target, so it is looked up once as View and then
    // cast. The listener passes the clicked view on, since one handler serves every id.
    view = Utils.findRequiredView(source, R.id.tv_hindi, "field 'tvHindi' and method 'onViewClicked'");
    // castView throws IllegalStateException, with the field name in the message, when the view
    // with this id is not a TextView, so a wrong widget type in the layout fails here.
    target.tvHindi = Utils.castView(view, R.id.tv_hindi, "field 'tvHindi'", TextView.class);
    tvHindiView = view;
    // The debouncing listener drops a click that arrives before the main thread runs the re-enable
    // it posts after each handled click. This holds across all debounced views, so a fast double
    // tap, or two labels tapped at once, reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, the same object as tvHindiView, so the handler gets the
        // id it switches on.
        target.onViewClicked(p0);
      }
    });
    // English follows Hindi among the large labels; each large label is bound in the order its
    // field is declared.
    view = Utils.findRequiredView(source, R.id.tv_english, "field 'tvEnglish' and method 'onViewClicked'");
    target.tvEnglish = Utils.castView(view, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    tvEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assamese, "field 'tvAssamese' and method 'onViewClicked'");
    target.tvAssamese = Utils.castView(view, R.id.tv_assamese, "field 'tvAssamese'", TextView.class);
    tvAssameseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bengali, "field 'tvBengali' and method 'onViewClicked'");
    target.tvBengali = Utils.castView(view, R.id.tv_bengali, "field 'tvBengali'", TextView.class);
    tvBengaliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is spelled tv_Gujarati with a capital G, like tv_Kannada below; resource ids are
    // case-sensitive, so the layout must use exactly this spelling or the lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_Gujarati, "field 'tvGujarati' and method 'onViewClicked'");
    target.tvGujarati = Utils.castView(view, R.id.tv_Gujarati, "field 'tvGujarati'", TextView.class);
    tvGujaratiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as every label above: one lookup, one cast, one stored view and one listener
    // forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_Kannada, "field 'tvKannada' and method 'onViewClicked'");
    target.tvKannada = Utils.castView(view, R.id.tv_Kannada, "field 'tvKannada'", TextView.class);
    tvKannadaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_malayalam, "field 'tvMalayalam' and method 'onViewClicked'");
    target.tvMalayalam = Utils.castView(view, R.id.tv_malayalam, "field 'tvMalayalam'", TextView.class);
    tvMalayalamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marathi, "field 'tvMarathi' and method 'onViewClicked'");
    target.tvMarathi = Utils.castView(view, R.id.tv_marathi, "field 'tvMarathi'", TextView.class);
    tvMarathiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oria, "field 'tvOria' and method 'onViewClicked'");
    target.tvOria = Utils.castView(view, R.id.tv_oria, "field 'tvOria'", TextView.class);
    tvOriaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tamil, "field 'tvTamil' and method 'onViewClicked'");
    target.tvTamil = Utils.castView(view, R.id.tv_tamil, "field 'tvTamil'", TextView.class);
    tvTamilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Telugu closes the eleven large labels; the small ones follow in their own field order.
    view = Utils.findRequiredView(source, R.id.tv_telugu, "field 'tvTelugu' and method 'onViewClicked'");
    target.tvTelugu = Utils.castView(view, R.id.tv_telugu, "field 'tvTelugu'", TextView.class);
    tvTeluguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The small labels start with English, then Hindi, the reverse of the large ones; the order
    // does not change behaviour, since each view is found by its id.
    view = Utils.findRequiredView(source, R.id.tv_english_small, "field 'tvEnglishSmall' and method 'onViewClicked'");
    target.tvEnglishSmall = Utils.castView(view, R.id.tv_english_small, "field 'tvEnglishSmall'", TextView.class);
    tvEnglishSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hindi_small, "field 'tvHindiSmall' and method 'onViewClicked'");
    target.tvHindiSmall = Utils.castView(view, R.id.tv_hindi_small, "field 'tvHindiSmall'", TextView.class);
    tvHindiSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assamese_small, "field 'tvAssameseSmall' and method 'onViewClicked'");
    target.tvAssameseSmall = Utils.castView(view, R.id.tv_assamese_small, "field 'tvAssameseSmall'", TextView.class);
    tvAssameseSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bengali_small, "field 'tvBengaliSmall' and method 'onViewClicked'");
    target.tvBengaliSmall = Utils.castView(view, R.id.tv_bengali_small, "field 'tvBengaliSmall'", TextView.class);
    tvBengaliSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The small Gujarati and Kannada ids keep the same capital letter as the large ones:
    // tv_Gujarati_small and tv_Kannada_small.
    view = Utils.findRequiredView(source, R.id.tv_Gujarati_small, "field 'tvGujaratiSmall' and method 'onViewClicked'");
    target.tvGujaratiSmall = Utils.castView(view, R.id.tv_Gujarati_small, "field 'tvGujaratiSmall'", TextView.class);
    tvGujaratiSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Kannada_small, "field 'tvKannadaSmall' and method 'onViewClicked'");
    target.tvKannadaSmall = Utils.castView(view, R.id.tv_Kannada_small, "field 'tvKannadaSmall'", TextView.class);
    tvKannadaSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_malayalam_small, "field 'tvMalayalamSmall' and method 'onViewClicked'");
    target.tvMalayalamSmall = Utils.castView(view, R.id.tv_malayalam_small, "field 'tvMalayalamSmall'", TextView.class);
    tvMalayalamSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marathi_small, "field 'tvMarathiSmall' and method 'onViewClicked'");
    target.tvMarathiSmall = Utils.castView(view, R.id.tv_marathi_small, "field 'tvMarathiSmall'", TextView.class);
    tvMarathiSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oria_small, "field 'tvOriaSmall' and method 'onViewClicked'");
    target.tvOriaSmall = Utils.castView(view, R.id.tv_oria_small, "field 'tvOriaSmall'", TextView.class);
    tvOriaSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tamil_small, "field 'tvTamilSmall' and method 'onViewClicked'");
    target.tvTamilSmall = Utils.castView(view, R.id.tv_tamil_small, "field 'tvTamilSmall'", TextView.class);
    tvTamilSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the twenty-two labels; after this block every label field of the activity is
    // non-null.
    view = Utils.findRequiredView(source, R.id.tv_telugu_small, "field 'tvTeluguSmall' and method 'onViewClicked'");
    target.tvTeluguSmall = Utils.castView(view, R.id.tv_telugu_small, "field 'tvTeluguSmall'", TextView.class);
    tvTeluguSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The continue button has no field; only its view is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    btnContinueView = view;
    // Same listener as the labels, so the continue button's clicks also go through the shared
    // debounce and reach onViewClicked with the button as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two steps, activity fields first and listeners second, and leaves
   * this binding holding no views.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so the activity's fields can still be cleared through it
    // after this.target is set to null.
    ChangeLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails at the check above instead of running
    // again, even if this call throws partway through.
    this.target = null;

    // All twenty-two label fields are nulled in the activity; the button has no field there, so it
    // appears only in the listener step below.
    target.tvHindi = null;
    target.tvEnglish = null;
    target.tvAssamese = null;
    target.tvBengali = null;
    target.tvGujarati = null;
    target.tvKannada = null;
    target.tvMalayalam = null;
    target.tvMarathi = null;
    target.tvOria = null;
    target.tvTamil = null;
    target.tvTelugu = null;
    target.tvEnglishSmall = null;
    target.tvHindiSmall = null;
    target.tvAssameseSmall = null;
    target.tvBengaliSmall = null;
    target.tvGujaratiSmall = null;
    target.tvKannadaSmall = null;
    target.tvMalayalamSmall = null;
    target.tvMarathiSmall = null;
    target.tvOriaSmall = null;
    target.tvTamilSmall = null;
    target.tvTeluguSmall = null;

    // Listeners are detached so the views no longer hold the activity.
    tvHindiView.setOnClickListener(null);
    // Each stored view is dropped right after its listener is removed, so the binding ends holding
    // no view.
    tvHindiView = null;
    tvEnglishView.setOnClickListener(null);
    tvEnglishView = null;
    tvAssameseView.setOnClickListener(null);
    tvAssameseView = null;
    tvBengaliView.setOnClickListener(null);
    tvBengaliView = null;
    tvGujaratiView.setOnClickListener(null);
    tvGujaratiView = null;
    tvKannadaView.setOnClickListener(null);
    tvKannadaView = null;
    tvMalayalamView.setOnClickListener(null);
    tvMalayalamView = null;
    tvMarathiView.setOnClickListener(null);
    tvMarathiView = null;
    tvOriaView.setOnClickListener(null);
    tvOriaView = null;
    tvTamilView.setOnClickListener(null);
    tvTamilView = null;
    tvTeluguView.setOnClickListener(null);
    tvTeluguView = null;
    tvEnglishSmallView.setOnClickListener(null);
    tvEnglishSmallView = null;
    tvHindiSmallView.setOnClickListener(null);
    tvHindiSmallView = null;
    tvAssameseSmallView.setOnClickListener(null);
    tvAssameseSmallView = null;
    tvBengaliSmallView.setOnClickListener(null);
    tvBengaliSmallView = null;
    tvGujaratiSmallView.setOnClickListener(null);
    tvGujaratiSmallView = null;
    tvKannadaSmallView.setOnClickListener(null);
    tvKannadaSmallView = null;
    tvMalayalamSmallView.setOnClickListener(null);
    tvMalayalamSmallView = null;
    tvMarathiSmallView.setOnClickListener(null);
    tvMarathiSmallView = null;
    tvOriaSmallView.setOnClickListener(null);
    tvOriaSmallView = null;
    tvTamilSmallView.setOnClickListener(null);
    tvTamilSmallView = null;
    tvTeluguSmallView.setOnClickListener(null);
    tvTeluguSmallView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
