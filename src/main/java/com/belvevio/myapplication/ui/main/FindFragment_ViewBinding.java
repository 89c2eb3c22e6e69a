/*
 * Binds FindFragment's tab layout and pager. The constructor looks up both required views in
 * source and assigns them to the target's fields; unbind clears them and drops the target.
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

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tlFind = Utils.findRequiredViewAsType(source, R.id.tlWePlus, "field 'tlFind'", TabLayout.class);
    target.vpFind = Utils.findRequiredViewAsType(source, R.id.vpFind, "field 'vpFind'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlFind = null;
    target.vpFind = null;

    this.target = null;
  }
}
