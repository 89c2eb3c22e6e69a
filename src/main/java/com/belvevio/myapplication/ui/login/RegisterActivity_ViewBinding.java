/*
 * Binds RegisterActivity's annotated fields to views found in the source hierarchy and routes
 * clicks from five views to the activity. ivBox, btn_obtion_secret, tvAgreement and btn_next all
 * call onClick with the clicked view, so the activity's switch on the view id decides what
 * happens. ivBack calls backClick. Each clickable view is kept in its own field until unbind,
 * which clears the activity's fields, detaches every listener and then drops the target. unbind
 * may run only once.
 */
package com.belvevio.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131296622;

  private View view2131296355;

  private View view2131297145;

  private View view2131296354;

  private View view2131296618;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws if the id is missing from the layout or the view has the wrong
    // type, so binding fails early instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.ivBox, "field 'ivBox' and method 'onClick'");
    target.ivBox = Utils.castView(view, R.id.ivBox, "field 'ivBox'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the activity's switch identify which of the four views was
        // clicked.
        target.onClick(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.et_text_code = Utils.findRequiredViewAsType(source, R.id.et_text_code, "field 'et_text_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_obtion_secret, "field 'btn_obtion_secret' and method 'onClick'");
    target.btn_obtion_secret = Utils.castView(view, R.id.btn_obtion_secret, "field 'btn_obtion_secret'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack has no field in the activity and is bound only for its click, so only the listener
    // has to be removed later.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'backClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBox = null;
    target.etAccount = null;
    target.et_text_code = null;
    target.btn_obtion_secret = null;
    target.tvAgreement = null;
    target.btn_next = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;

    this.target = null;
  }
}
