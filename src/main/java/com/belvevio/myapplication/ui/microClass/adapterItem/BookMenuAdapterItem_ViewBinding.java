/*
 * Connects a BookMenuAdapterItem to its row view. The constructor looks up tvMenu and puts a click
 * listener on flMenu, and unbind undoes both. unbind must come after construction and may run only
 * once.
 */
package com.belvevio.myapplication.ui.microClass.adapterItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class BookMenuAdapterItem_ViewBinding<T extends BookMenuAdapterItem> implements Unbinder {
  protected T target;

  private View view2131296531;

  @UiThread
  public BookMenuAdapterItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flMenu, "method 'onViewClicked'");
    view2131296531 = view;
    // DebouncingOnClickListener drops a second tap that arrives in quick succession, so a double
    // tap opens the page once.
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
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMenu = null;

    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    this.target = null;
  }
}
