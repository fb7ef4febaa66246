/*
 * Lets the WebView given at construction load network images again once a page finishes loading,
 * so images are held back only while a page loads.
 */
package com.garnovan.cqll.aligames;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 游戏页面的WebViewClient：页面加载时屏蔽的网络图片，在加载完成后放开
 */
public class AppWebViewClient extends WebViewClient {

    private final WebView webView;

    public AppWebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.getSettings().setBlockNetworkImage(false);
    }
}
