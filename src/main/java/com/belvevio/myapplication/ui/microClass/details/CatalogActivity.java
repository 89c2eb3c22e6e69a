/*
 * Shows a full list of book menu entries in a vertical RecyclerView, titled with the catalog
 * heading. launch puts the list into the intent as a parcelable extra, and initData reads it back
 * as the adapter's data. Every row is drawn by a BookMenuAdapterItem.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.baseAdapter.AdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.microClass.adapterItem.BookMenuAdapterItem;
import com.belvevio.myapplication.ui.microClass.model.BookMenu;

import java.util.ArrayList;
import java.util.List;

public class CatalogActivity extends BaseActivity {

    private static final String ID = "id";
    private static final String DATA = "data";

    @BindView(R.id.rvBase)
    RecyclerView rvBase;

    /**
     * The raw cast requires the caller to pass an ArrayList; any other List implementation throws
     * ClassCastException here. BookMenu must be Parcelable to go into the extra.
     */
    public static void launch(Context context,String id, List<BookMenu> data) {
        context.startActivity(new Intent(context, CatalogActivity.class)
                .putExtra(ID,id)
                .putParcelableArrayListExtra(DATA, (ArrayList) data));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_base_rv);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        initTitle("目录");
    }

    @Override
    public void initData() {
        rvBase.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Reads back the list that launch stored. createItem ignores its argument and returns a
        // new BookMenuAdapterItem for each row.
        rvBase.setAdapter(new BaseRvAdapter<BookMenu>(getIntent().<BookMenu>getParcelableArrayListExtra(DATA)) {
            @NonNull
            @Override
            public AdapterItem createItem(@NonNull Object o) {
                return new BookMenuAdapterItem();
            }
        });
    }

    @Override
    public void initListeners() {

    }
}
