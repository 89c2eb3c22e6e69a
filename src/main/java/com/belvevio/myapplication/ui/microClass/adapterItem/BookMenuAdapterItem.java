/*
 * Shows one BookMenu entry as a line of text and, when the row is tapped, opens that entry's
 * content page in WebActivity.
 */
package com.belvevio.myapplication.ui.microClass.adapterItem;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.BaseAdapterItem;
import com.belvevio.myapplication.ui.microClass.model.BookMenu;

public class BookMenuAdapterItem extends BaseAdapterItem<BookMenu> {


    @BindView(R.id.tvMenu)
    TextView tvMenu;

    @Override
    public int getLayoutResId() {
        return R.layout.item_book_menu;
    }

    @Override
    public void handleData(BookMenu data, final int position) {
        tvMenu.setText(data.getTitel());
    }

    @OnClick(R.id.flMenu)
    public void onViewClicked() {
        // Reads curItem rather than the data given to handleData, so the page opened belongs to
        // whichever item the row holds at tap time.
        WebActivity.launch(context, curItem.getContentDetailUrl(), curItem.getTitel());
    }
}
