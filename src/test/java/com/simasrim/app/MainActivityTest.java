/*
 * Robolectric tests of the main screen, launched through the package's launcher intent. They check
 * the WebView's start page and its clients, the loading dialog, the back button, the browser link
 * and the logging of a failed background request. The other test classes reuse start to get a
 * resumed activity and request to get a fake WebResourceRequest.
 */
package com.simasrim.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.activity.KindTask;

import app.okhttp.OkhttpUtils;

import java.lang.reflect.Proxy;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import ui.ActivityWebViewClient;
import ui.ProgressChromeClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The start page that the WebView must load and that the browser link opens.
     */
    static final String URL = "https://www.appserver.example/";

    static WebResourceRequest request(String url) {
        // The proxy answers every interface call with the parsed Uri, so getUrl is the only method
        // that may be called on it.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    public static MainActivity start() {
        // Going through the launcher intent also proves that MainActivity is the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.simasrim.app");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static class RecordingSslErrorHandler extends SslErrorHandler {
        /**
         * Records the cancel call instead of reaching the platform handler.
         */
        boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    @Test
    public void launcherShowsTheWebAppAndLogsItsErrors() {
        MainActivity activity = start();
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(URL, webView.getLastLoadedUrl());
        assertTrue(webView.getWebChromeClient() instanceof ProgressChromeClient);
        ActivityWebViewClient client = (ActivityWebViewClient) webView.getWebViewClient();
        assertEquals(1, client.mode);

        // A reply with status 500 must be logged under the activity's tag with the
        // onReceivedHttpError prefix.
        client.onReceivedHttpError(activity.webView, request(URL), new WebResourceResponse("text/html", "utf-8", 500, "Server Error", null, null));
        assertTrue(ShadowLog.getLogsForTag(activity.tag).stream().anyMatch(item -> item.msg.startsWith("onReceivedHttpError: ")));

        RecordingSslErrorHandler handler = new RecordingSslErrorHandler();
        // An untrusted certificate must lead to cancel.
        client.onReceivedSslError(activity.webView, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, URL));
        assertTrue(handler.cancelled);
    }

    @Test
    public void progressDialogShowsWhileLoadingAndClosesAtHundred() {
        MainActivity activity = start();
        ProgressChromeClient chrome = (ProgressChromeClient) shadowOf(activity.webView).getWebChromeClient();
        // At 40 the dialog shows "Loading 40%"; at 100 it closes and the client drops its
        // reference.
        chrome.onProgressChanged(activity.webView, 40);
        ProgressDialog dialog = chrome.progressDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Loading 40%", shadowOf(dialog).getMessage().toString());
        chrome.onProgressChanged(activity.webView, 100);
        assertFalse(dialog.isShowing());
        assertNull(chrome.progressDialog);
    }

    @Test
    public void backWithNoHistoryAsksBeforeFinishing() {
        MainActivity activity = start();
        // With history, back goes back in the WebView and shows no dialog.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Without history, back asks first: the negative button closes the dialog and keeps the
        // activity, while the positive button finishes it.
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs whatever the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkViewOpensTheSiteInTheBrowser() {
        MainActivity activity = start();
        // The link view must open the start page in a browser through ACTION_VIEW.
        activity.findViewById(R.id.open_in_browser).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
    }

    /**
     * Polls the shared executor every 20 ms until every submitted task has completed or 30 seconds
     * pass; on timeout it returns without failing.
     */
    static void awaitPool() throws InterruptedException {
        ThreadPoolExecutor pool = OkhttpUtils.instance.executor;
        long deadline = System.currentTimeMillis() + 30000;
        while (pool.getCompletedTaskCount() < pool.getTaskCount() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    public void tickerFailureIsLoggedOnTheMainThread() throws InterruptedException {
        MainActivity activity = start();
        // The requests the launch started are drained and their logs cleared first, so only kind
        // 13's output is checked.
        awaitPool();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();

        // Kind 13's failure is logged only once the main looper runs, which shows the callback is
        // posted back to the main thread.
        new KindTask(13, activity).run();
        awaitPool();
        String message = "onError: Network error, please check your internet connection...";
        assertFalse(ShadowLog.getLogsForTag(activity.tag).stream().anyMatch(item -> item.msg.equals(message)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(activity.tag).stream().anyMatch(item -> item.type == Log.ERROR && item.msg.equals(message)));
    }
}
