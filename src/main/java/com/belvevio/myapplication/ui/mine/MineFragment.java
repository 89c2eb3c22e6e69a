/*
 * The "mine" page shows a profile header and two menu lists built from JSON text cached in
 * SharedPref. initData reads the top menus into a four-column grid of MineTopAdapterItem cells and
 * the centre menus into a vertical list of MineAdapterItem rows. The menus are read only there,
 * while onResume rereads the nickname and avatar every time the page comes back. A tap on the
 * header opens MineInfoActivity.
 */
package com.belvevio.myapplication.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;
import com.belvevio.myapplication.ui.baseAdapter.AdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.mine.model.ItemMineMenu;
import com.belvevio.myapplication.ui.mine.ui.MineAdapterItem;
import com.belvevio.myapplication.ui.mine.ui.MineTopAdapterItem;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" page of MainActivity: the cached avatar and nickname (a tap opens MineInfoActivity),
 * then the top menus and the centre menus that login cached as JSON text.
 */
public class MineFragment extends BaseFragment {

    View llHeader;
    ImageView ivAvatar;
    TextView tvNick;
    RecyclerView rvTop;
    RecyclerView rvCenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        llHeader = findViewById(R.id.llHeader);
        ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        tvNick = (TextView) findViewById(R.id.tvNick);
        rvTop = (RecyclerView) findViewById(R.id.rvTop);
        rvCenter = (RecyclerView) findViewById(R.id.rvCenter);
    }

    @Override
    protected void initData() {
        // Four columns: six top menus, for example, fill one row of four and a second row of two.
        rvTop.setLayoutManager(new GridLayoutManager(context, 4));
        // createItem ignores the type, so every top cell is a MineTopAdapterItem; the centre list
        // likewise uses only MineAdapterItem.
        rvTop.setAdapter(new BaseRvAdapter<ItemMineMenu>(parseMenus(SharedPref.getString("menusTopList"))) {
            @NonNull
            @Override
            public AdapterItem createItem(@NonNull Object type) {
                return new MineTopAdapterItem();
            }
        });

        rvCenter.setLayoutManager(new LinearLayoutManager(context));
        rvCenter.setAdapter(new BaseRvAdapter<ItemMineMenu>(parseMenus(SharedPref.getString("menusCenterList"))) {
            @NonNull
            @Override
            public AdapterItem createItem(@NonNull Object type) {
                return new MineAdapterItem();
            }
        });
    }

    @Override
    protected void initListeners() {
        llHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment, so edits made there show when onResume runs on the
                // way back.
                startActivity(new Intent(context, MineInfoActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile may have been edited on another screen.
        tvNick.setText(SharedPref.getString("nickname"));
        // Glide.with(this) ties the load to the fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this).load(SharedPref.getString("avatar")).apply(GlideUtils.AvatarOptions).into(ivAvatar);
    }

    /**
     * A cached menu list is a JSON array of ItemMineMenu; Gson reads an empty text as null, which gives an
     * empty list.
     */
    private List<ItemMineMenu> parseMenus(String json) {
        List<ItemMineMenu> menus = new Gson().fromJson(json, new TypeToken<List<ItemMineMenu>>() {
        }.getType());
        // Replacing null with an empty list means both adapters always receive a list, and a page
        // with nothing cached shows no menu rows.
        return menus == null ? new ArrayList<ItemMineMenu>() : menus;
    }
}
