/*
 * Converts dp to pixels with the screen density. The added 0.5 makes the cast round: 3dp at
 * density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.belvevio.myapplication.utils;

import com.belvevio.myapplication.MyApplication;

public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
