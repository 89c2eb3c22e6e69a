package com.belvevio.myapplication.ui.baseAdapter;

/**
 * Two actions of one row, e.g. a tap on the row and a confirmed delete.
 */
public interface OnItemDoubleClickListener<T> {

    void onItemOneClick(T t);

    void onItemTwoClick(T t);
}
