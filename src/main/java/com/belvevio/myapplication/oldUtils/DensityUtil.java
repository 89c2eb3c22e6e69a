package com.belvevio.myapplication.oldUtils;

import com.belvevio.myapplication.utils.DensityUtils;

/**
 * Older name of utils.DensityUtils, which does the work.
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
