/*
 * A single action on a row, given that row's data.
 */
package com.belvevio.myapplication.ui.baseAdapter;

public interface OnItemSimpleClickListener<T> {

    void onItemClick(T t);
}
