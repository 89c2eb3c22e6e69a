/*
 * First-run guide. initViews binds the banner and at once shows a privacy dialog that must be
 * answered, and initData fills a ConvenientBanner with six guide images. Agreeing only dismisses
 * the dialog, while refusing ends the process. Tapping the sixth image records in system
 * preferences that the guide was seen, which sends later launches from SplashActivity to
 * LoginActivity, and then opens LoginActivity.
 */
package com.belvevio.myapplication.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.WebActivity;
import com.belvevio.myapplication.ui.banner.GuideImageHolder;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.login.LoginActivity;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.cbPic)
    ConvenientBanner cbPic;

    /**
     * This array sets the page order; the click handler treats index 5, the sixth entry, as the
     * last page.
     */
    private Integer[] images = {
                R.drawable.guide_1
                ,R.drawable.guide_2
                ,R.drawable.guide_3
                ,R.drawable.guide_4
                ,R.drawable.guide_5
                ,R.drawable.guide_6
        };

    public static void launch(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        showPrivacyDialog();
    }


    private void showPrivacyDialog(){
        String content = "        你可阅读《用户协议》和《隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。";

        // span offsets cover 《用户协议》 and 《隐私政策》 after the eight leading spaces
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Worked offsets: the eight spaces plus the four characters 你可阅读 end at index 12, and
        // 《用户协议》 is six characters, so [12, 18) covers it. Index 18 is 和, so [19, 25) covers the
        // six characters of 《隐私政策》. Any change to the text needs both ranges recomputed.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page, whose address is read from system preferences under
                // regUrl.
                startActivity(new Intent(context, WebActivity.class).putExtra("linkUrl", SharedPref.getSysString("regUrl")));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call applies the default link styling, and the colour and no-underline
                // settings then override it.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1caceb"));
                ds.setUnderlineText(false);
            }
        },12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The privacy policy page uses a fixed address rather than a preference.
                startActivity(new Intent(context, WebActivity.class).putExtra("linkUrl", "http://admin.app.example/aweb/SystemSet.php?id=32"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1caceb"));
                ds.setUnderlineText(false);
            }
        },19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_policy, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvNot = view.findViewById(R.id.tv_not);
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        tvContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is not cancelable, so back or an outside tap cannot close it; the user must
        // press one of the two buttons.
        Dialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).show();
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
        });
    }

    @Override
    public void initData() {
        List<Integer> list = Arrays.asList(images);
        cbPic.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the last page reacts; taps on pages 0 to 4 do nothing.
                if (position == 5){
                    // Setting first to 1 makes SplashActivity's first == 0 check fail on later
                    // launches, so the guide is skipped.
                    SharedPref.putSysInt("first",1);
                    LoginActivity.launch(context);
                }
            }
        }).setPages(new CBViewHolderCreator<GuideImageHolder>() {
            @Override
            public GuideImageHolder createHolder() {
                return new GuideImageHolder();
            }
        }, list);
    }

    @Override
    public void initListeners() {

    }
}
