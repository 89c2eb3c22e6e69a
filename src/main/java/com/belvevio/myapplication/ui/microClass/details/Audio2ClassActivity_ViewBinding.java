/*
 * Connects an Audio2ClassActivity to the views of its inflated layout and later disconnects it.
 * The constructor looks up each required view in source by id, casts it to the field's type and
 * stores it on the target. Four of those views (tvMore, ivAuthor, tvAll, ivWrite) also get a click
 * listener that forwards to the target's onViewClicked. Those four are also kept in fields here so
 * that unbind can detach their listeners. unbind then clears every field it set, and it may be
 * called only once per binding.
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

public class Audio2ClassActivity_ViewBinding<T extends Audio2ClassActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already cleared.
     */
    protected T target;
    /**
     * Each of these four fields keeps one clickable view, so unbind can remove its listener after
     * the target's own reference has been nulled.
     */
    private View view2131297206;
    private View view2131296616;
    private View view2131297146;
    private View view2131296651;

    @UiThread
    public Audio2ClassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.jcPlayer = Utils.findRequiredViewAsType(source, R.id.jcPlayer, "field 'jcPlayer'", VideoPlayerStandard.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvLaud = Utils.findRequiredViewAsType(source, R.id.tvLaud, "field 'tvLaud'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        View view;
        // For the clickable views the lookup and the cast are separate steps because the raw View
        // is needed again to store it and to attach its listener.
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        view2131297206 = view;
        // ButterKnife's debouncing listener drops a click that arrives too soon after another one,
        // so fast double taps do not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same target method, which tells the views apart by
                // their id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAuthor, "field 'ivAuthor' and method 'onViewClicked'");
        target.ivAuthor = Utils.castView(view, R.id.ivAuthor, "field 'ivAuthor'", ImageView.class);
        view2131296616 = view;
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
        view2131297146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
        target.flBar = Utils.findRequiredViewAsType(source, R.id.flBar, "field 'flBar'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivWrite, "field 'ivWrite' and method 'onViewClicked'");
        target.ivWrite = Utils.castView(view, R.id.ivWrite, "field 'ivWrite'", ZoomImageView.class);
        view2131296651 = view;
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
        // Because target is nulled at the end, a second unbind fails here instead of touching
        // released views.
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

        // Detaching the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;

        // Cleared last, after every field and listener, so the null check above holds only once
        // cleanup is complete.
        this.target = null;
    }
}
