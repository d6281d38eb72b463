/*
 * Ties nine address-form text fields of an AddaddresskFragment to its changedTextOnEditChange
 * method, and later detaches them. The constructor finds each field in the source view by its
 * R.id, keeps the view and a new TextWatcher in a field pair, and registers the watcher. Only
 * onTextChanged does anything: it forwards the field's current text. unbind must follow the
 * constructor and run only once. It drops the target, removes each watcher from the view it was
 * added to, and nulls both fields of every pair; a second call throws IllegalStateException.
 */
package com.taldavel.partner.ui.Rewards.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class AddaddresskFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives every text change. It stays non-null until unbind, which treats null as
   * the sign that the bindings were already cleared.
   */
  private AddaddresskFragment target;

  /**
   * Each view field is paired with the watcher field below it, so unbind can remove exactly the
   * watcher instance the constructor added to that view. The same pattern repeats for all nine
   * pairs.
   */
  private View view7f0a01d1;

  private TextWatcher view7f0a01d1TextWatcher;

  private View view7f0a01d8;

  private TextWatcher view7f0a01d8TextWatcher;

  private View view7f0a01d3;

  private TextWatcher view7f0a01d3TextWatcher;

  private View view7f0a01ef;

  private TextWatcher view7f0a01efTextWatcher;

  private View view7f0a01d6;

  private TextWatcher view7f0a01d6TextWatcher;

  private View view7f0a01be;

  private TextWatcher view7f0a01beTextWatcher;

  private View view7f0a01c7;

  private TextWatcher view7f0a01c7TextWatcher;

  private View view7f0a01ee;

  private TextWatcher view7f0a01eeTextWatcher;

  private View view7f0a01e4;

  private TextWatcher view7f0a01e4TextWatcher;

  /**
   * Each of the nine fields is handled in the same three steps: find the view, create a watcher,
   * register the watcher.
   */
  @UiThread
  public AddaddresskFragment_ViewBinding(final AddaddresskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id, and the
    // description string names the binding in that error. A field missing from the layout
    // therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.edt_full_name, "method 'changedTextOnEditChange'");
    // The view is kept so unbind can cast it back to TextView and remove the watcher. Registration
    // casts it to TextView, so the view with this id must be a TextView or a subclass, else
    // ClassCastException.
    view7f0a01d1 = view;
    // The anonymous watcher captures the final target parameter, not the field. It keeps calling
    // the fragment until unbind removes it from the view.
    view7f0a01d1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable and throws IllegalStateException if it is
        // not one. The start, before and count arguments are dropped, so the fragment only sees
        // the whole current text.
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      // Left empty because only onTextChanged is bound; TextWatcher still requires all three
      // methods.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d1TextWatcher);
    // The mobile number field, and each field after it, repeats the same steps. All nine forward
    // to the same method, so the call alone does not say which field changed.
    view = Utils.findRequiredView(source, R.id.edt_mobile_number, "method 'changedTextOnEditChange'");
    view7f0a01d8 = view;
    view7f0a01d8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d8TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_house, "method 'changedTextOnEditChange'");
    view7f0a01d3 = view;
    view7f0a01d3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d3TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_street, "method 'changedTextOnEditChange'");
    view7f0a01ef = view;
    view7f0a01efTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01efTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_landmark, "method 'changedTextOnEditChange'");
    view7f0a01d6 = view;
    view7f0a01d6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d6TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_area, "method 'changedTextOnEditChange'");
    view7f0a01be = view;
    view7f0a01beTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01beTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_city, "method 'changedTextOnEditChange'");
    view7f0a01c7 = view;
    view7f0a01c7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01c7TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_state, "method 'changedTextOnEditChange'");
    view7f0a01ee = view;
    view7f0a01eeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01eeTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_pincode, "method 'changedTextOnEditChange'");
    view7f0a01e4 = view;
    view7f0a01e4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "changedTextOnEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01e4TextWatcher);
  }

  @Override
  public void unbind() {
    // After a first unbind every view field is null, so without this guard a second call would
    // throw NullPointerException at the first removeTextChangedListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the listeners, so the guard above trips on any later call.
    target = null;

    ((TextView) view7f0a01d1).removeTextChangedListener(view7f0a01d1TextWatcher);
    // The watcher and view are nulled only after the watcher is removed; every pair below follows
    // the same remove-then-null order.
    view7f0a01d1TextWatcher = null;
    view7f0a01d1 = null;
    ((TextView) view7f0a01d8).removeTextChangedListener(view7f0a01d8TextWatcher);
    view7f0a01d8TextWatcher = null;
    view7f0a01d8 = null;
    ((TextView) view7f0a01d3).removeTextChangedListener(view7f0a01d3TextWatcher);
    view7f0a01d3TextWatcher = null;
    view7f0a01d3 = null;
    ((TextView) view7f0a01ef).removeTextChangedListener(view7f0a01efTextWatcher);
    view7f0a01efTextWatcher = null;
    view7f0a01ef = null;
    ((TextView) view7f0a01d6).removeTextChangedListener(view7f0a01d6TextWatcher);
    view7f0a01d6TextWatcher = null;
    view7f0a01d6 = null;
    ((TextView) view7f0a01be).removeTextChangedListener(view7f0a01beTextWatcher);
    view7f0a01beTextWatcher = null;
    view7f0a01be = null;
    ((TextView) view7f0a01c7).removeTextChangedListener(view7f0a01c7TextWatcher);
    view7f0a01c7TextWatcher = null;
    view7f0a01c7 = null;
    ((TextView) view7f0a01ee).removeTextChangedListener(view7f0a01eeTextWatcher);
    view7f0a01eeTextWatcher = null;
    view7f0a01ee = null;
    ((TextView) view7f0a01e4).removeTextChangedListener(view7f0a01e4TextWatcher);
    view7f0a01e4TextWatcher = null;
    view7f0a01e4 = null;
  }
}
