/*
 * Connects MoreActivity's layout to its fields and its click handler. The constructor finds each
 * required view by id, stores four rows and two text views into the target's fields, and gives six
 * rows a debouncing listener that forwards to target.onClick. The row views are also kept in
 * private fields so unbind can detach their listeners later. unbind clears the target's fields,
 * the listeners and every reference, and it works only once.
 */
package com.belvevio.myapplication.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
    protected T target;
    private View feedbackView;
    private View clearCacheView;
    private View changePasswordView;
    private View aboutUsView;
    private View writeView;
    private View withdrawPermissionsView;

    @UiThread
    public MoreActivity_ViewBinding(T target, View view) {
        this.target = target;
        View feedback = Utils.findRequiredView(view, R.id.rlFeedback, "field 'rlFeedback' and method 'onClick'");
        target.rlFeedback = Utils.castView(feedback, R.id.rlFeedback, "field 'rlFeedback'", RelativeLayout.class);
        feedbackView = feedback;
        // A debouncing listener ignores rapid repeat taps, so one quick double tap does not open a
        // dialog or an activity twice.
        feedback.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        target.tvCache = Utils.findRequiredViewAsType(view, R.id.tvCache, "field 'tvCache'", TextView.class);
        View clearCache = Utils.findRequiredView(view, R.id.rlClearCache, "field 'rlClearCache' and method 'onClick'");
        target.rlClearCache = Utils.castView(clearCache, R.id.rlClearCache, "field 'rlClearCache'", RelativeLayout.class);
        clearCacheView = clearCache;
        clearCache.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        View changePassword = Utils.findRequiredView(view, R.id.rlChangePassword, "field 'rlChangePassword' and method 'onClick'");
        target.rlChangePassword = Utils.castView(changePassword, R.id.rlChangePassword, "field 'rlChangePassword'", RelativeLayout.class);
        changePasswordView = changePassword;
        changePassword.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        target.tvVersion = Utils.findRequiredViewAsType(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        View aboutUs = Utils.findRequiredView(view, R.id.rlAboutUs, "field 'rlAboutUs' and method 'onClick'");
        target.rlAboutUs = Utils.castView(aboutUs, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
        aboutUsView = aboutUs;
        aboutUs.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        // rlWrite and rlWithdrawPermissions have no field in MoreActivity, so this class holds the
        // only references to them, which it needs for clearing their listeners.
        writeView = Utils.findRequiredView(view, R.id.rlWrite, "method 'onClick'");
        writeView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        withdrawPermissionsView = Utils.findRequiredView(view, R.id.rlWithdrawPermissions, "method 'onClick'");
        withdrawPermissionsView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, so a second call fails fast.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rlFeedback = null;
        target.tvCache = null;
        target.rlClearCache = null;
        target.rlChangePassword = null;
        target.tvVersion = null;
        target.rlAboutUs = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks that point back to the activity.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        writeView.setOnClickListener(null);
        writeView = null;
        withdrawPermissionsView.setOnClickListener(null);
        withdrawPermissionsView = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
