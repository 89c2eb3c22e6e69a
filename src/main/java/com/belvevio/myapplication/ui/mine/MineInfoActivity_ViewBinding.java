/*
 * Connects a MineInfoActivity's views to the activity's fields and sends clicks on ten of them to
 * the activity's single onClick(View). The constructor looks up each view in the source hierarchy
 * by id and assigns it to the matching target field. For clickable views it also keeps its own
 * reference so unbind can later detach the listener. unbind runs after the constructor, and only
 * once: it clears the target's fields, removes every listener it set, and drops its own
 * references.
 */
package com.belvevio.myapplication.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvevio.myapplication.R;

/**
 * The bound fields are written directly from this package, so the activity cannot declare them
 * private; T lets the same binder serve MineInfoActivity or a subclass of it.
 */
public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; a null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * These view references exist only so unbind can remove the click listeners; the target's own
   * fields are cleared separately.
   */
  private View ivAvatarView;

  private View tvMailView;

  private View btnLogoutView;

  private View rlNickView;

  private View rlSexView;

  private View rlSignView;

  private View rlLevelView;

  private View rlSettingView;

  private View rlTitleView;

  private View rlAreaView;

  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing from source or the view has another class. A layout that lacks any of
    // these ids therefore fails at bind time instead of later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are fetched untyped first, so one View can be cast for the field, remembered
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // Every listener forwards to the same target.onClick(View), so the activity tells the clicks
    // apart by the view it receives. The debouncing base class suppresses a quick repeat tap
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopNick = Utils.findRequiredViewAsType(source, R.id.tvTopNick, "field 'tvTopNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMail, "field 'tvMail' and method 'onClick'");
    target.tvMail = Utils.castView(view, R.id.tvMail, "field 'tvMail'", TextView.class);
    tvMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNick, "field 'rlNick' and method 'onClick'");
    target.rlNick = Utils.castView(view, R.id.rlNick, "field 'rlNick'", RelativeLayout.class);
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSign, "field 'rlSign' and method 'onClick'");
    target.rlSign = Utils.castView(view, R.id.rlSign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLevel, "field 'rlLevel' and method 'onClick'");
    target.rlLevel = Utils.castView(view, R.id.rlLevel, "field 'rlLevel'", RelativeLayout.class);
    rlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSetting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTitle, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlArea, "field 'rlArea' and method 'onClick'");
    target.rlArea = Utils.castView(view, R.id.rlArea, "field 'rlArea'", RelativeLayout.class);
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last two are field-only bindings with no listener, so unbind has nothing to detach for
    // them.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ivBigV = Utils.findRequiredViewAsType(source, R.id.ivBigV, "field 'ivBigV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops the activity before clearing anything else, so it no longer reaches the
    // activity even if a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvTopNick = null;
    target.tvMail = null;
    target.tvNick = null;
    target.tvSex = null;
    target.tvSign = null;
    target.tvArea = null;
    target.tvUserTitle = null;
    target.tvLevel = null;
    target.btnLogout = null;
    target.rlNick = null;
    target.rlSex = null;
    target.rlSign = null;
    target.rlLevel = null;
    target.rlSetting = null;
    target.rlTitle = null;
    target.rlArea = null;
    target.tvCode = null;
    target.ivBigV = null;

    // Each anonymous listener captures target, so a view still holding one would keep the activity
    // reachable after unbind; removing them breaks that link.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvMailView.setOnClickListener(null);
    tvMailView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
  }
}
