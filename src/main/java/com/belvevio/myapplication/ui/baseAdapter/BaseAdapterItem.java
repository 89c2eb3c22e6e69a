package com.belvevio.myapplication.ui.baseAdapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row bound with ButterKnife. curItem is the row's data while handleData runs and after it, so
 * click handlers act on the row that was tapped.
 */
public abstract class BaseAdapterItem<T> implements AdapterItem<T> {

    protected Context context;
    protected T curItem;

    @Override
    public void bindViews(View root) {
        context = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void onUpdateViews(T model, int position) {
        curItem = model;
        handleData(model, position);
    }

    public abstract void handleData(T data, int position);
}
