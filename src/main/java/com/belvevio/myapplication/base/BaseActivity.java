package com.belvevio.myapplication.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain base of the screens that set their own content in onCreate.
 */
public class BaseActivity extends AppCompatActivity {
}
