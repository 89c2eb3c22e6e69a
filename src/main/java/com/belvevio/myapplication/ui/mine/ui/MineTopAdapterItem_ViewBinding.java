/*
 * Attaches a MineTopAdapterItem to its row view with ButterKnife. The constructor finds the icon
 * and name views and sends debounced clicks on llMenu to onViewClicked. unbind clears both fields
 * and the listener and then the target, so it may run only once.
 */
package com.belvevio.myapplication.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class MineTopAdapterItem_ViewBinding<T extends MineTopAdapterItem> implements Unbinder {
  protected T target;

  /**
   * Holds llMenu so unbind can detach the listener.
   */
  private View view2131296727;

  @UiThread
  public MineTopAdapterItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Throws if llMenu is absent from the row layout.
    view = Utils.findRequiredView(source, R.id.llMenu, "method 'onViewClicked'");
    view2131296727 = view;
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
    // Rejects a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvName = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
