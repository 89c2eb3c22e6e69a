/*
 * Binds RechargeActivity's annotated views and click handler: the constructor looks up each
 * required view in source, assigns it to the target's fields and routes clicks on ivBox,
 * tvAgreement and btnRecharge to onViewClicked through debouncing listeners. The three clicked
 * views are kept so unbind can detach their listeners; unbind then nulls every bound field and the
 * target, so a second call throws. btnRecharge is wired for clicks only and has no field on the
 * target.
 */
package com.belvevio.myapplication.ui.wallet.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View ivBoxClickView;

  private View tvAgreementClickView;

  private View btnRechargeClickView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'tvCash'", TextView.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rvRecharge, "field 'rvRecharge'", RecyclerView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    // findRequiredView throws when the id is absent from source, so the layout and the bound
    // fields must stay in sync; the raw view is kept because the listener needs it too.
    view = Utils.findRequiredView(source, R.id.ivBox, "field 'ivBox' and method 'onViewClicked'");
    target.ivBox = Utils.castView(view, R.id.ivBox, "field 'ivBox'", ImageView.class);
    ivBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'onViewClicked'");
    btnRechargeClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCash = null;
    target.rvRecharge = null;
    target.tvRecharge = null;
    target.ivBox = null;
    target.tvAgreement = null;

    // Detaching each listener stops later clicks from reaching an activity whose fields are
    // already null.
    ivBoxClickView.setOnClickListener(null);
    ivBoxClickView = null;
    tvAgreementClickView.setOnClickListener(null);
    tvAgreementClickView = null;
    btnRechargeClickView.setOnClickListener(null);
    btnRechargeClickView = null;

    this.target = null;
  }
}
