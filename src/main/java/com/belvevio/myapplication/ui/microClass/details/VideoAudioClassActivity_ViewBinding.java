/*
 * Binds the views of a VideoAudioClassActivity layout to the activity's fields and sends clicks on
 * four of them to its onViewClicked method. The constructor looks up each id in the source view
 * and fails if a required view is missing or has the wrong type. It keeps the four clickable views
 * in its own fields so that unbind can remove their listeners later. unbind clears the target's
 * fields, removes the listeners and drops target. Calling it a second time throws.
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

public class VideoAudioClassActivity_ViewBinding<T extends VideoAudioClassActivity> implements Unbinder {
    /**
     * Holds the activity until unbind. It is null afterwards, and unbind uses that to detect a
     * repeat call.
     */
    protected T target;

    /**
     * The tvAll view, kept here because unbind must remove its click listener after the target's
     * own field has been nulled.
     */
    private View view2131297146;

    /**
     * The ivWrite view, kept for listener removal in unbind.
     */
    private View view2131296651;

    /**
     * The tvMore view, kept for listener removal in unbind.
     */
    private View view2131297206;

    /**
     * The ivAuthor view, kept for listener removal in unbind.
     */
    private View view2131296616;

    /**
     * Must run on the UI thread with a source that already contains every id below, because each
     * lookup is required and stops binding at the first missing or mistyped view.
     */
    @UiThread
    public VideoAudioClassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.jcPlayer = Utils.findRequiredViewAsType(source, R.id.jcPlayer, "field 'jcPlayer'", VideoPlayerStandard.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        // The four clickable views are looked up untyped first, so the same View object can be
        // cast into the target's field and also kept in this class for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        view2131297206 = view;
        // The debouncing listener lets rapid repeated taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same target method, which tells the views apart by
                // the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAuthor, "field 'ivAuthor' and method 'onViewClicked'");
        target.ivAuthor = Utils.castView(view, R.id.ivAuthor, "field 'ivAuthor'", ImageView.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        view2131297146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
        target.flBar = Utils.findRequiredViewAsType(source, R.id.flBar, "field 'flBar'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivWrite, "field 'ivWrite' and method 'onViewClicked'");
        // The layout must declare ivWrite as a ZoomImageView, or the cast fails when the binding
        // is built.
        target.ivWrite = Utils.castView(view, R.id.ivWrite, "field 'ivWrite'", ZoomImageView.class);
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivAnim = Utils.findRequiredViewAsType(source, R.id.ivAnim, "field 'ivAnim'", ImageView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.flayout = Utils.findRequiredViewAsType(source, R.id.flayout, "field 'flayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind. The listener cleanup below would otherwise fail on the
        // already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.jcPlayer = null;
        target.tvTitle = null;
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
        target.ivAnim = null;
        target.ivPic = null;
        target.thumb = null;
        target.flayout = null;

        // Listeners are removed through the views kept in this class, because the matching target
        // fields were cleared just above.
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;

        // Cleared last, so any later unbind call hits the guard at the top.
        this.target = null;
    }
}
