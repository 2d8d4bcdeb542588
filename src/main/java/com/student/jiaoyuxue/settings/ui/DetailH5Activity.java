/*
 * Shows one of three web pages in a WebView, picked by the "type" string extra, and closes when
 * the title-bar left view is tapped. onCreate binds the views, keeps the binder in the inherited
 * unBinder field, reads the extra and then calls getDataNet, which picks the URL and installs a
 * WebViewClient.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;

public class DetailH5Activity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webview;
    private Context mContext;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_h5);
        // Binding must follow setContentView, so that webview is set before getDataNet uses it.
        unBinder = ButterKnife.bind(this);
        mContext = this;
        // This is null when the intent carries no "type" extra; getDataNet then loads nothing and
        // sets no client.
        type = getIntent().getStringExtra("type");
        getDataNet();
    }

    private void getDataNet() {
        if(type !=null) {

            // Any value other than "1", "2" or "3" loads no page, but the client below is still
            // installed.
            if (type.equals("1")) {
                webview.loadUrl(URL_utils.wenti);
            } else if (type.equals("2")) {
                webview.loadUrl(URL_utils.xieyi);
            } else if (type.equals("3")) {
                webview.loadUrl(URL_utils.zhunze);
            }
            // Keep link navigation inside this WebView
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    webview.loadUrl(url);
                    // Returning true after loading the URL tells the WebView the request is
                    // handled, so it does not load it a second time.
                    return true;
                }
            });
        }
    }

    @OnClick(R.id.tv_title_left)
    public void onViewClicked(View v) {
        // Only tv_title_left is routed here, so this single case finishes the activity.
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }

    }
}
