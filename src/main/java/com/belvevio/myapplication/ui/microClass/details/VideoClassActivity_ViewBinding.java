/*
 * Binds the views of a VideoClassActivity layout to the activity's fields and sends clicks on four
 * of them to its onViewClicked method. The constructor looks up each view by id under the source
 * view and casts it to the field's type. For tvMore, ivAuthor, tvAll and ivWrite it also keeps the
 * view in a private field and attaches a debouncing click listener. unbind then nulls the
 * activity's fields and removes those listeners, and it may run only once per binding.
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
import com.belvevio.myapplication.ui.microClass.breakPoint.VideoPlayerStandard;
import com.belvevio.myapplication.widget.ZoomImageView;

/**
 * T is the activity whose fields are written here; the binding holds on to it until unbind clears
 * the reference.
 */
public class VideoClassActivity_ViewBinding<T extends VideoClassActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, so a null value is how unbind detects
   * that it already ran.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this exact view; the three view fields below
   * exist for the same reason.
   */
  private View viewTvMore;

  private View viewIvAuthor;

  private View viewTvAll;

  private View viewIvWrite;

  /**
   * Each required lookup fails if the id is not present under source, and the quoted field
   * description is used in that error.
   */
  @UiThread
  public VideoClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.jcPlayer = Utils.findRequiredViewAsType(source, R.id.jcPlayer, "field 'jcPlayer'", VideoPlayerStandard.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLaud = Utils.findRequiredViewAsType(source, R.id.tvLaud, "field 'tvLaud'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // For a clickable view, the raw View is found first so it can be cast into the field and also
    // stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, which gets the tapped view as p0
        // and must handle each of them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAuthor, "field 'ivAuthor' and method 'onViewClicked'");
    target.ivAuthor = Utils.castView(view, R.id.ivAuthor, "field 'ivAuthor'", ImageView.class);
    viewIvAuthor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tvAuthorDesc, "field 'tvAuthorDesc'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.llRecommend, "field 'llRecommend'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.flBar, "field 'flBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivWrite, "field 'ivWrite' and method 'onViewClicked'");
    // ivWrite is cast to ZoomImageView, so the layout has to declare that class under this id or
    // the cast fails.
    target.ivWrite = Utils.castView(view, R.id.ivWrite, "field 'ivWrite'", ZoomImageView.class);
    viewIvWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run after the constructor; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jcPlayer = null;
    target.tvTitle = null;
    target.tvKey = null;
    target.tvTime = null;
    target.tvLaud = null;
    target.tvDescription = null;
    target.tvMore = null;
    target.ivAuthor = null;
    target.tvAuthor = null;
    target.tvAuthorDesc = null;
    target.rvRecommend = null;
    target.llRecommend = null;
    target.tvComment = null;
    target.rvComment = null;
    target.tvAll = null;
    target.llComment = null;
    target.flBar = null;
    target.ivWrite = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // nulled just above.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvAuthor.setOnClickListener(null);
    viewIvAuthor = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewIvWrite.setOnClickListener(null);
    viewIvWrite = null;

    // Clearing target last makes any later unbind call fail fast instead of touching released
    // views.
    this.target = null;
  }
}
