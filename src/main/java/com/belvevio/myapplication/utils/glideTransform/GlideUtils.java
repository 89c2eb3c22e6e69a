/*
 * Holds one shared RequestOptions per image style, so every call with a given style uses the same
 * object. The blur style uses the private Blur transformation. Blur's equals, hashCode and disk
 * cache key together let Glide's caches find blurred results again.
 */
package com.belvevio.myapplication.utils.glideTransform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvevio.myapplication.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * The Glide options the screens load images with.
 */
public class GlideUtils {

    /**
     * Scales the image to fill the view and crops the overflow.
     */
    public static final RequestOptions Options = new RequestOptions().centerCrop();

    /**
     * Crops to a circle. The login_head drawable shows while loading and again if the load fails.
     */
    public static final RequestOptions AvatarOptions = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.login_head)
            .error(R.drawable.login_head);

    /**
     * The image is center-cropped first and then rounded, so the 12-pixel corners fall on the
     * final edges rather than being cut off.
     */
    public static final RequestOptions GlassRoundOptions = new RequestOptions()
            .transforms(new CenterCrop(), new RoundedCorners(12));

    /**
     * Crops to a circle with no placeholder or error image.
     */
    public static final RequestOptions GlideCircleOptions = RequestOptions.circleCropTransform();

    /**
     * A single shared Blur instance. Since all Blur instances are equal, cached blurred images
     * match this option.
     */
    public static final RequestOptions GlideRSblurOptions = RequestOptions.bitmapTransform(new Blur());

    /**
     * Blurs by shrinking the image to an eighth and scaling it back up with filtering.
     */
    private static class Blur extends BitmapTransformation {

        /**
         * These bytes form the disk cache key. Blurred results are cached apart from unblurred
         * ones, and the text must change if the blur itself changes.
         */
        private static final byte[] ID = "glideTransform.Blur".getBytes(Charset.forName("UTF-8"));

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The image is first shrunk to an eighth: 800x600 becomes 100x75. Math.max keeps a
            // side under 8 pixels from reaching 0, which createScaledBitmap rejects.
            Bitmap small = Bitmap.createScaledBitmap(toTransform,
                    Math.max(1, toTransform.getWidth() / 8), Math.max(1, toTransform.getHeight() / 8), true);
            // The 100x75 image is then stretched back to outWidth by outHeight with filtering, and
            // that is what produces the blur.
            return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        }

        @Override
        public boolean equals(Object o) {
            // All Blur instances count as equal, since the transformation has no settings.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            // Matches equals, so equal instances give the same hash in Glide's memory cache keys.
            return Blur.class.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Must stay consistent with equals so that disk and memory caches agree on which
            // images are blurred.
            messageDigest.update(ID);
        }
    }
}
