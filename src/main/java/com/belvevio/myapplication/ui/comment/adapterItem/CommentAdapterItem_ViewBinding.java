/*
 * Connects CommentAdapterItem's annotated fields and its click handler to views found under a
 * row's root view. The constructor looks up each id under source, casts it to the field's type and
 * stores it in target. For ivAvatar, ivDelete and flBase it also installs a debouncing listener
 * that forwards the click to onViewClicked, and it keeps those three views so unbind can detach
 * them. unbind clears every field and listener, and it can succeed only once.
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
import com.belvevio.myapplication.widget.ExpandableTextView;

public class CommentAdapterItem_ViewBinding<T extends CommentAdapterItem> implements Unbinder {
  /**
   * Set while bound and null after unbind. unbind checks this field to refuse a second call.
   */
  protected T target;

  /**
   * The three view fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296524;

  private View view2131296629;

  private View view2131296617;

  @UiThread
  public CommentAdapterItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Assigning view inside the call keeps a reference to the looked-up view, so the next lines
    // can attach the listener. findRequiredView fails if the id is absent under source.
    target.ivAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'"), R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view2131296617 = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap on delete
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tvThumb, "field 'tvThumb'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etvContent, "field 'etvContent'", ExpandableTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'"), R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flBase has no field in the target. It is looked up only to route row taps to onViewClicked.
    view2131296524 = view = Utils.findRequiredView(source, R.id.flBase, "method 'onViewClicked'");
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
    // A second unbind throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvThumb = null;
    target.tvTime = null;
    target.etvContent = null;
    target.tvNum = null;
    target.ivDelete = null;

    // Removing the listeners stops the views from keeping a reference to target after unbinding.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;

    this.target = null;
  }
}
