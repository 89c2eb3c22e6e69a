/*
 * A titled screen that uses the shared plain layout and is started through launch, which needs no
 * extras. It loads no data and sets no listeners.
 */
package com.belvevio.myapplication.ui.note.ui;

import android.content.Context;
import android.content.Intent;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;

/**
 * 我的笔记: opens with its title; nothing more of this screen is known.
 */
public class MineNoteActivity extends BaseActivity {

    /**
     * The intent names the class directly and carries nothing, so the caller only supplies a
     * Context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MineNoteActivity.class));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initViews() {
        initTitle("我的笔记");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }
}
