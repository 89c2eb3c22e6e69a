/*
 * Connects a MicroAdapterItem to its row view. The constructor fills the seven view fields with
 * required lookups, which throw if an id is missing from the layout, and sends the llVideo row's
 * clicks to onViewClicked. unbind clears the fields and the listener so the item no longer holds
 * the row's views.
 */
package com.belvevio.myapplication.ui.microClass.adapterItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class MicroAdapterItem_ViewBinding<T extends MicroAdapterItem> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it put on the llVideo view.
   */
  private View view2131296745;

  @UiThread
  public MicroAdapterItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    target.tvLaud = Utils.findRequiredViewAsType(source, R.id.tvLaud, "field 'tvLaud'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.llSee, "field 'llSee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llVideo, "method 'onViewClicked'");
    view2131296745 = view;
    // The debouncing listener makes taps in quick succession trigger one launch rather than
    // several.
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
    // Calling unbind twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivPic = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvKey = null;
    target.tvTeacher = null;
    target.tvLaud = null;
    target.llSee = null;

    view2131296745.setOnClickListener(null);
    view2131296745 = null;

    this.target = null;
  }
}
