/*
 * Wires a ReplyBar to the layout it inflated into itself. It copies eight views into the bar's
 * fields and puts click listeners on five of them. Each of those listeners forwards to
 * onViewClicked, which switches on the view id. The five clickable views are also kept here, so
 * unbind can null the bar's fields, detach every listener and then mark itself cleared.
 */
package com.belvevio.myapplication.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class ReplyBar_ViewBinding<T extends ReplyBar> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can remove the listeners from the five clickable views.
   */
  private View boundFlBack;
  private View boundTvEdit;
  private View boundTvCancel;
  private View boundTvSend;
  private View boundVCancel;

  @UiThread
  public ReplyBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast. The message
    // names both uses, so a missing id or a wrong type fails at bind time with a clear error.
    view = Utils.findRequiredView(source, R.id.flBack, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.flBack, "field 'flBack'", FrameLayout.class);
    boundFlBack = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap on send from
    // posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    boundTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNormal, etSend and flEdit have no click handler, so a single typed lookup is enough.
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.llNormal, "field 'llNormal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    boundTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    boundTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSend = Utils.findRequiredViewAsType(source, R.id.etSend, "field 'etSend'", EditText.class);
    target.flEdit = Utils.findRequiredViewAsType(source, R.id.flEdit, "field 'flEdit'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.vCancel, "field 'vCancel' and method 'onViewClicked'");
    // vCancel is declared as a plain View, so the found view is assigned with no cast.
    target.vCancel = view;
    boundVCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvEdit = null;
    target.llNormal = null;
    target.tvCancel = null;
    target.tvSend = null;
    target.etSend = null;
    target.flEdit = null;
    target.vCancel = null;

    // Detaching the listeners stops the views from calling back into a bar whose fields are now
    // null.
    boundFlBack.setOnClickListener(null);
    boundFlBack = null;
    boundTvEdit.setOnClickListener(null);
    boundTvEdit = null;
    boundTvCancel.setOnClickListener(null);
    boundTvCancel = null;
    boundTvSend.setOnClickListener(null);
    boundTvSend = null;
    boundVCancel.setOnClickListener(null);
    boundVCancel = null;

    this.target = null;
  }
}
