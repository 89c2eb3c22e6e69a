/*
 * Wires a CommentBar to its inflated layout. It stores the collect icon in the bar's field and
 * puts a click listener on each of the four controls. Each listener forwards to onViewClicked,
 * which picks the action by view id. The clicked views are kept here so that unbind can detach
 * their listeners.
 */
package com.belvevio.myapplication.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class CommentBar_ViewBinding<T extends CommentBar> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so unbind can remove the listeners attached below.
   */
  private View flBackView;
  private View tvWriteView;
  private View flCollectionView;
  private View flShareView;

  @UiThread
  public CommentBar_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flBack, "method 'onViewClicked'");
    flBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap on
    // back or collect does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the id switch in onViewClicked chooses the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWrite, "method 'onViewClicked'");
    tvWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCollection, "method 'onViewClicked'");
    flCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flShare, "method 'onViewClicked'");
    flShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCollection = null;

    // Detaching the listeners stops the views from holding references to the bar after unbind.
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvWriteView.setOnClickListener(null);
    tvWriteView = null;
    flCollectionView.setOnClickListener(null);
    flCollectionView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;

    this.target = null;
  }
}
