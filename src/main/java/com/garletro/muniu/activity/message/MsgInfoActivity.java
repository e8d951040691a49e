/*
 * Message detail screen. It reads a Serializable MessageBean from the "msgBean" extra and fills
 * the title, time and content views from it. An optional "htmlData" extra is treated as a URL:
 * when it is absent or empty the WebView is hidden, otherwise the URL is loaded.
 */
package com.garletro.muniu.activity.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.MessageBean;

/**
 * 消息详情：标题、时间、内容，有链接时在下方打开链接。
 */
public class MsgInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        ((TextView) findViewById(R.id.txt_title)).setText("消息详情");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MessageBean msgBean = (MessageBean) getIntent().getSerializableExtra("msgBean");
        ((TextView) findViewById(R.id.txt_msg_title)).setText(msgBean.getMesTitle());
        ((TextView) findViewById(R.id.txt_msg_time)).setText(msgBean.getCreateDate());
        ((TextView) findViewById(R.id.txt_msg_content)).setText(msgBean.getMesContent());
        String htmlData = getIntent().getStringExtra("htmlData");
        WebView webView = (WebView) findViewById(R.id.web_view);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(htmlData)) {
            webView.setVisibility(View.GONE);
        } else {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an outside browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(htmlData);
        }
    }
}
