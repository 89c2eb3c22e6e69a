/*
 * Connects LevelActivity's rvLevel field to the RecyclerView with that id when it is built. unbind
 * sets the field back to null.
 */
package com.belvevio.myapplication.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class LevelActivity_ViewBinding<T extends LevelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no rvLevel or that view is not a RecyclerView.
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rvLevel, "field 'rvLevel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLevel = null;

    this.target = null;
  }
}
