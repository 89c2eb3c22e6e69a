/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): a small working
 * replacement with only the members this app calls. One banner page: its view, then its data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
