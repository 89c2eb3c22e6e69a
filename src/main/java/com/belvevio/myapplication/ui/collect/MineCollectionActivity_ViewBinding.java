/*
 * Copies the tab strip and pager from the inflated layout into the activity's fields, and nulls
 * them again on unbind. findRequiredViewAsType fails at bind time if either id is absent or has
 * another view type. The quoted field names are used in that error message.
 */
package com.belvevio.myapplication.ui.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class MineCollectionActivity_ViewBinding<T extends MineCollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlBase = Utils.findRequiredViewAsType(source, R.id.tlBase, "field 'tlBase'", TabLayout.class);
    target.vpBase = Utils.findRequiredViewAsType(source, R.id.vpBase, "field 'vpBase'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlBase = null;
    target.vpBase = null;

    this.target = null;
  }
}
