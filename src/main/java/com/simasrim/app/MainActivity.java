/*
 * Sets up the main WebView with JavaScript, the shared ActivityWebViewClient and a progress chrome
 * client, loads the URL from resources, and wires a button that opens the same URL through
 * UrlClickListener. onCreate also runs KindTask kind 13 inline, and that kind only queues the
 * ticker request on OkhttpUtils' executor. The back key walks the WebView history before offering
 * to finish.
 */
package com.simasrim.app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.KindTask;

import app.Host;

import ui.ActivityWebViewClient;
import ui.FinishOnClickListener;
import ui.NoOpOnClickListener;
import ui.ProgressChromeClient;
import ui.UrlClickListener;

/**
 * Shows the web app in a WebView and sends the ticker request once when created.
 */
public class MainActivity extends ComponentActivity implements Host {
    public String tag = "MainActivity";
    public WebView webView;
    // The view that a print link loads in; held here so it is not collected before it prints.
    public WebView printWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String url = getString(R.string.url);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ActivityWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl(url);
        findViewById(R.id.open_in_browser).setOnClickListener(new UrlClickListener(this, url));
        // Run inline rather than posted, so every onCreate queues one request, including each time
        // the activity is recreated.
        new KindTask(13, this).run();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; with none left it asks before leaving.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.ok, new FinishOnClickListener(this))
                .setNegativeButton(android.R.string.cancel, new NoOpOnClickListener())
                .show();
    }
}
