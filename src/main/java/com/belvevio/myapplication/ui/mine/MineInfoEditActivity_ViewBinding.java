/*
 * Binds MineInfoEditActivity's edit box and OK button and sends OK clicks to the activity's
 * no-argument onClick(). unbind, allowed only once, clears both fields and removes the button's
 * listener so it no longer holds the activity.
 */
package com.belvevio.myapplication.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class MineInfoEditActivity_ViewBinding<T extends MineInfoEditActivity> implements Unbinder {
  protected T target;

  private View btnOkView;

  @UiThread
  public MineInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etChange = Utils.findRequiredViewAsType(source, R.id.etChange, "field 'etChange'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The View argument is dropped because the target method takes none. The debouncing base
        // class has already filtered out a quick repeat tap.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChange = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
