/*
 * Binds WePlusFragment's pager and tab layout. The constructor finds both required views in source
 * and assigns them to the target; unbind sets both fields and the stored target to null.
 */
package com.belvevio.myapplication.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class WePlusFragment_ViewBinding<T extends WePlusFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WePlusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.vpWePlus = Utils.findRequiredViewAsType(source, R.id.vpWePlus, "field 'vpWePlus'", ViewPager.class);
    target.tlWePlus = Utils.findRequiredViewAsType(source, R.id.tlWePlus, "field 'tlWePlus'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpWePlus = null;
    target.tlWePlus = null;

    this.target = null;
  }
}
