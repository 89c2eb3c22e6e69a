package com.belvevio.myapplication.ui.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.microClass.model.ClassModel;

/**
 * The web page screen: the title bar and a WebView showing the "linkUrl" extra. Opened with count
 * true, it counts learning time for the class "id" while on screen, as BookDetailsActivity does.
 * activity.WebActivity hands on to this class.
 */
public class WebActivity extends BaseActivity {

    private static final String LINK_URL = "linkUrl";
    private static final String TITLE = "title";
    private static final String COUNT = "count";
    private static final String ID = "id";
    private static final String LENGTH = "length";

    private WebView webView;
    private boolean count;
    private String id;
    private String length;

    public static void launch(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(LINK_URL, url)
                .putExtra(TITLE, title));
    }

    public static void launch(Context context, String url, String title, boolean count, String id, String length) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(LINK_URL, url)
                .putExtra(TITLE, title)
                .putExtra(COUNT, count)
                .putExtra(ID, id)
                .putExtra(LENGTH, length));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra(TITLE);
        initTitle(title == null ? "" : title);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        count = getIntent().getBooleanExtra(COUNT, false);
        id = getIntent().getStringExtra(ID);
        length = getIntent().getStringExtra(LENGTH);
        String url = getIntent().getStringExtra(LINK_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause: counting starts on resume and is sent on pause.
        if (count) {
            ClassModel.startCountLearnTime(id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (count) {
            ClassModel.stopCountLearnTime(id, length);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
