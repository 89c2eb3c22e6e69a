/*
 * Attaches the views of the audio class layout to the matching fields of an AudioClassActivity and
 * sends clicks on four of them to that activity's onViewClicked, using Butterknife's Unbinder
 * contract. The constructor looks up each id in the source view and casts it to the field's type.
 * A missing id or a wrong type makes the lookup fail at once, with the quoted field name in the
 * message. For the clickable views, the plain View is kept in a private field. unbind later nulls
 * every target field, removes those listeners and clears target, so it can run only once.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.belvevio.myapplication.ui.microClass.breakPoint.AudioPlayerSimple;
import com.belvevio.myapplication.widget.ZoomImageView;

public class AudioClassActivity_ViewBinding<T extends AudioClassActivity> implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still
   * detach their listeners after it has nulled the target fields.
   */
  private View tvMoreView;

  private View ivAuthorView;

  private View tvAllView;

  private View ivWriteView;

  /**
   * Must run on the UI thread with the activity's layout already inflated, because every id below
   * is required to be present in source.
   */
  @UiThread
  public AudioClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View so a listener can be set,
    // then cast for the typed field.
    View view;
    target.apAudio = Utils.findRequiredViewAsType(source, R.id.apAudio, "field 'apAudio'", AudioPlayerSimple.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLaud = Utils.findRequiredViewAsType(source, R.id.tvLaud, "field 'tvLaud'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, and the activity tells them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAuthor, "field 'ivAuthor' and method 'onViewClicked'");
    target.ivAuthor = Utils.castView(view, R.id.ivAuthor, "field 'ivAuthor'", ImageView.class);
    ivAuthorView = view;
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
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.ivAnim, "field 'ivAnim'", ImageView.class);
    target.ctlBase = Utils.findRequiredViewAsType(source, R.id.ctlBase, "field 'ctlBase'", CollapsingToolbarLayout.class);
    target.ablBase = Utils.findRequiredViewAsType(source, R.id.ablBase, "field 'ablBase'", AppBarLayout.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.flBar, "field 'flBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivWrite, "field 'ivWrite' and method 'onViewClicked'");
    // The layout element must really be a ZoomImageView, otherwise the cast fails here at bind
    // time rather than later in use.
    target.ivWrite = Utils.castView(view, R.id.ivWrite, "field 'ivWrite'", ZoomImageView.class);
    ivWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.apAudio = null;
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
    target.ivPic = null;
    target.ivAnim = null;
    target.ctlBase = null;
    target.ablBase = null;
    target.flBar = null;
    target.ivWrite = null;

    // Removing the listeners drops the anonymous callbacks, which capture target, so the views
    // stop referring to the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivAuthorView.setOnClickListener(null);
    ivAuthorView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivWriteView.setOnClickListener(null);
    ivWriteView = null;
    // Cleared last, after the listeners are gone; a null target is what the guard at the top of
    // unbind checks for.
    this.target = null;
  }
}
