/*
 * Binds RechargeAdapterItem's three views from source and forwards debounced clicks on flRecharge
 * to onViewClicked without passing the view. unbind detaches that listener, nulls the fields and
 * the target, and throws if it is called again. flRecharge is looked up once and kept both as a
 * field and as the listener holder, so unbind can clear it.
 */
package com.belvevio.myapplication.ui.wallet.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class RechargeAdapterItem_ViewBinding<T extends RechargeAdapterItem> implements Unbinder {
  protected T target;

  private View flRechargeClickView;

  @UiThread
  public RechargeAdapterItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'tvCash'", TextView.class);
    target.tvRMB = Utils.findRequiredViewAsType(source, R.id.tvRMB, "field 'tvRMB'", TextView.class);
    // A missing id in the item layout makes this lookup throw, with the field and method named in
    // the message.
    view = Utils.findRequiredView(source, R.id.flRecharge, "field 'flRecharge' and method 'onViewClicked'");
    target.flRecharge = Utils.castView(view, R.id.flRecharge, "field 'flRecharge'", FrameLayout.class);
    flRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCash = null;
    target.tvRMB = null;
    target.flRecharge = null;

    flRechargeClickView.setOnClickListener(null);
    flRechargeClickView = null;

    this.target = null;
  }
}
