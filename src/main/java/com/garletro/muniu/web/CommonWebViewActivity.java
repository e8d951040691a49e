/*
 * Shows a title bar and a JavaScript-enabled WebView that loads the address passed in the
 * launching Intent; tapping the back area finishes the screen.
 */
package com.garletro.muniu.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garletro.muniu.R;

/**
 * 通用网页：打开 extra "data" 中的地址，标题取 extra "title"。
 */
public class CommonWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("data"));
    }
}
