package com.belvevio.myapplication.activity;

/**
 * The web page screen as the older callers start it: an Intent with the "linkUrl" extra only (no
 * title, no counting). All the work is done by ui.base.WebActivity.
 */
public class WebActivity extends com.belvevio.myapplication.ui.base.WebActivity {
}
