package com.belvevio.myapplication.ui.baseAdapter;

import android.view.View;

/**
 * One kind of row of a BaseRvAdapter: its layout, its view lookup and its data binding.
 */
public interface AdapterItem<T> {

    int getLayoutResId();

    void bindViews(View root);

    void onUpdateViews(T model, int position);
}
