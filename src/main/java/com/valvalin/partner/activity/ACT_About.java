/*
 * Shows the about page in a WebView under a title bar whose left button closes the activity.
 * JavaScript and DOM storage are turned on before the URL is loaded, and a WebViewClient is
 * installed first so certificate errors on that load are handled.
 */
package com.valvalin.partner.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.tools.AppLayerConstant;

/**
 * 描述：关于我们 -- 显示网页 AppLayerConstant.AboutURL
 */
public class ACT_About extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("关于我们");
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_About.this.finish();
            }
        });

        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // 网页是单页应用(#/aboutUs), 需要 Javascript
        webSettings.setJavaScriptEnabled(true);
        // DOM storage gives the page localStorage and sessionStorage, which WebView keeps off by
        // default.
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }
        });
        webView.loadUrl(AppLayerConstant.AboutURL);
    }
}
