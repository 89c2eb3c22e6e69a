/*
 * Attaches the views of the book detail layout to the matching fields of a BookDetailsActivity,
 * through Butterknife's Unbinder contract. Clicks on five views go to the activity's single
 * onViewClicked, which switches on the view id. The constructor finds each id in source and casts
 * it to the field's type. A missing id or a wrong type fails immediately. unbind nulls the fields,
 * detaches the stored click views' listeners and clears target, so a second unbind throws.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.widget.ZoomImageView;

public class BookDetailsActivity_ViewBinding<T extends BookDetailsActivity> implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null last.
   */
  protected T target;

  /**
   * The clickable views are stored separately so their listeners can be removed in unbind,
   * independent of the target's fields.
   */
  private View tvMoreView;

  private View tvCheckView;

  private View tvAllView;

  private View zivNoteView;

  private View flReadView;

  /**
   * Requires an inflated layout containing every id below, and must be called on the UI thread.
   */
  @UiThread
  public BookDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.ivBook, "field 'ivBook'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.tvPress = Utils.findRequiredViewAsType(source, R.id.tvPress, "field 'tvPress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvBookDesc = Utils.findRequiredViewAsType(source, R.id.tvBookDesc, "field 'tvBookDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Debounced, so a rapid double tap triggers only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tvAuthorDesc, "field 'tvAuthorDesc'", TextView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tvCatalog, "field 'tvCatalog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.flBar, "field 'flBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.zivNote, "field 'zivNote' and method 'onViewClicked'");
    // Fails here unless the layout element is a ZoomImageView.
    target.zivNote = Utils.castView(view, R.id.zivNote, "field 'zivNote'", ZoomImageView.class);
    zivNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReading = Utils.findRequiredViewAsType(source, R.id.ivReading, "field 'ivReading'", ImageView.class);
    target.tvReading = Utils.findRequiredViewAsType(source, R.id.tvReading, "field 'tvReading'", TextView.class);
    // flRead is only looked up, never cast or assigned, because the activity declares no field for
    // it and only needs its clicks.
    view = Utils.findRequiredView(source, R.id.flRead, "method 'onViewClicked'");
    flReadView = view;
    // Same shared handler; the activity's switch on the view id picks the flRead branch.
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBook = null;
    target.tvBookName = null;
    target.tvPress = null;
    target.tvTime = null;
    target.tvBookDesc = null;
    target.tvMore = null;
    target.tvAuthor = null;
    target.tvAuthorDesc = null;
    target.tvCatalog = null;
    target.tvCheck = null;
    target.rvComment = null;
    target.tvAll = null;
    target.llComment = null;
    target.flBar = null;
    target.zivNote = null;
    target.ivReading = null;
    target.tvReading = null;

    // Detaching the listeners drops the callbacks that capture target, so the views no longer
    // refer to the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    zivNoteView.setOnClickListener(null);
    zivNoteView = null;
    flReadView.setOnClickListener(null);
    flReadView = null;
    // Must stay last, because the listener cleanup above still runs after the target's fields are
    // already null.
    this.target = null;
  }
}
