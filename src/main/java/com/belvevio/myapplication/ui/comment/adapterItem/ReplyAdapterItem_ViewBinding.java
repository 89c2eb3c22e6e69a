/*
 * Connects ReplyAdapterItem's annotated fields and its click handler to views under a row's root
 * view. ivAvatar and ivDelete get debouncing listeners that forward to onViewClicked, and they are
 * kept so unbind can detach them. tvName, tvTime and tvContent are only looked up and cast. unbind
 * clears everything and throws if called again.
 */
package com.belvevio.myapplication.ui.comment.adapterItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class ReplyAdapterItem_ViewBinding<T extends ReplyAdapterItem> implements Unbinder {
  protected T target;

  /**
   * These two fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296617;

  private View view2131296629;

  @UiThread
  public ReplyAdapterItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call keeps the found view for the listener set up next. The lookup
    // fails if ivAvatar is missing under source.
    target.ivAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'"), R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Same pattern as the avatar: look up, cast, store the view and attach the forwarding
    // listener.
    target.ivDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'"), R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.ivDelete = null;
    target.tvTime = null;
    target.tvContent = null;

    // Detaching the listeners stops the views from calling onViewClicked on a cleared target.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;

    this.target = null;
  }
}
