/*
 * Binds GuideActivity's banner. The constructor finds the required cbPic view in source and
 * assigns it; unbind clears that field and the stored target.
 */
package com.belvevio.myapplication.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belvevio.myapplication.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cbPic = Utils.findRequiredViewAsType(source, R.id.cbPic, "field 'cbPic'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbPic = null;

    this.target = null;
  }
}
