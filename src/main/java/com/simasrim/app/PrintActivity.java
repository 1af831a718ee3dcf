/*
 * Builds a WebView in code as its whole content and loads the intent's data with the same client
 * class that MainActivity uses.
 */
package com.simasrim.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.Host;

import ui.ActivityWebViewClient;

/**
 * Loads the URL given as its intent's data; its client prints the page once loaded.
 */
public class PrintActivity extends Activity implements Host {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new ActivityWebViewClient(this));
        // getDataString returns null when the launching intent carries no data.
        webView.loadUrl(getIntent().getDataString());
    }
}
