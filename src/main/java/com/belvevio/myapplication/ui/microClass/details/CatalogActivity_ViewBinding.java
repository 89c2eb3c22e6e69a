/*
 * Butter Knife binding for CatalogActivity: the constructor looks up rvBase in the given view and
 * assigns it to the activity's field, and unbind sets that field and the stored target to null, so
 * a second unbind throws IllegalStateException.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class CatalogActivity_ViewBinding<T extends CatalogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CatalogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rvBase, "field 'rvBase'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBase = null;

    this.target = null;
  }
}
