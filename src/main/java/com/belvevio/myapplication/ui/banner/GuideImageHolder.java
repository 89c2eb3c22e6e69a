/*
 * A ConvenientBanner holder: createView builds one center-cropped ImageView that fills its parent,
 * and UpdateUI puts the page's drawable resource id into it.
 */
package com.belvevio.myapplication.ui.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One guide page of the banner: a full-size image from a drawable resource.
 */
public class GuideImageHolder implements Holder<Integer> {
    /**
     * Set by createView and reused by UpdateUI, so createView must run first on this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        imageView.setImageResource(data);
    }
}
