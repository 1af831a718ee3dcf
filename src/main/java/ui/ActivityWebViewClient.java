/*
 * Handles WebView events for three uses chosen by mode: MainActivity's main view, PrintActivity's
 * view, and a separate view that prints a page. In the main view, a link whose URL contains
 * "print" is loaded into a new view in mode 0, and that page is sent to the print service once it
 * finishes. PrintActivity's view prints each page it finishes. In modes 1 and 2, SSL errors cancel
 * the load. Other callbacks mostly log and defer to WebViewClient.
 */
package ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.simasrim.app.MainActivity;
import com.simasrim.app.PrintActivity;
import com.simasrim.app.R;

import app.Host;

public final class ActivityWebViewClient extends WebViewClient {
    /**
     * Cast to MainActivity or PrintActivity according to mode. The mode must match the host type
     * or the casts throw ClassCastException.
     */
    public final Host host;
    // 0: prints the loaded page for MainActivity, 1: MainActivity's main view, 2: PrintActivity
    public int mode;

    public ActivityWebViewClient(MainActivity activity) {
        this(activity, 1);
    }

    public ActivityWebViewClient(PrintActivity activity) {
        this(activity, 2);
    }

    public ActivityWebViewClient(Host host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    // handling SSL errors
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Modes 1 and 2 cancel the request, so the page does not load. Mode 0 gets the platform
        // default.
        switch (mode) {
            case 1:
                handler.cancel();
                break;
            case 2:
                handler.cancel();
                break;
            default:
                super.onReceivedSslError(view, handler, error);
                break;
        }
    }

    // handling HTTP errors
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (mode) {
            case 1:
                super.onReceivedHttpError(view, request, errorResponse);
                // Uses the activity's own log tag, while PrintActivity logs under a fixed tag.
                Log.d(((MainActivity)host).tag, "onReceivedHttpError: " + errorResponse.toString());
                break;
            case 2:
                super.onReceivedHttpError(view, request, errorResponse);
                Log.d("PrintActivity", "onReceivedHttpError: " + errorResponse.toString());
                break;
            default:
                super.onReceivedHttpError(view, request, errorResponse);
                break;
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 1:
                super.onReceivedError(view, request, error);
                Log.d(((MainActivity)host).tag, "onReceivedError: " + error.toString());
                break;
            case 2:
                super.onReceivedError(view, request, error);
                Log.d("PrintActivity", "onReceivedError: " + error.toString());
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean overrideUrlLoading;
        switch (mode) {
            case 1:
                // Returning true tells the WebView not to load the URL itself, so the print link
                // never replaces the main page.
                overrideUrlLoading = true;
                final String tag = ((MainActivity)host).tag;
                Log.d(tag, "shouldOverrideUrlLoading: " + request.getUrl().toString());
                if (request.getUrl().toString().contains("print")) {
                    // Load the page in a separate view that prints it once loaded. The activity
                    // holds the view, as nothing else does until the page finishes.
                    WebView newWv = new WebView((MainActivity)host);
                    ((MainActivity)host).printWebView = newWv;
                    // Mode 0 makes this client print the page in onPageFinished.
                    newWv.setWebViewClient(new ActivityWebViewClient((MainActivity)host, 0));
                    newWv.loadUrl(request.getUrl().toString());
                } else {
                    overrideUrlLoading = super.shouldOverrideUrlLoading(view, request);
                }
                return overrideUrlLoading;
        }
        // Modes 0 and 2 take the default decision.
        overrideUrlLoading = super.shouldOverrideUrlLoading(view, request);
        return overrideUrlLoading;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean overrideUrlLoading;
        switch (mode) {
            case 0:
                Log.d(((MainActivity)host).tag, "shouldOverrideUrlLoading: " + url);
                // Returning false keeps every load, including redirects, inside the printing view.
                overrideUrlLoading = false;
                break;
            default:
                overrideUrlLoading = super.shouldOverrideUrlLoading(webView, url);
                break;
        }
        return overrideUrlLoading;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 1:
                Log.d(((MainActivity)host).tag, "onPageStarted: ");
                super.onPageStarted(view, url, favicon);
                break;
            case 2:
                super.onPageStarted(view, url, favicon);
                break;
            default:
                super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (mode) {
            case 0:
                // Runs once the separate view has the whole page. The job is named after the app
                // and asks for ISO B6 paper with no minimum margins.
                final MainActivity theActivity0 = (MainActivity) host;
                Log.i(theActivity0.tag, "page finished loading " + url);
                PrintManager printManager = (PrintManager) theActivity0.getSystemService(Context.PRINT_SERVICE);
                String jobName0 = theActivity0.getString(R.string.app_name) + " Document";
                // The adapter comes from the view that finished loading, so it prints exactly what
                // was loaded.
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName0);
                PrintAttributes.Builder builder0 = new PrintAttributes.Builder();
                builder0.setMediaSize(PrintAttributes.MediaSize.ISO_B6);
                builder0.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
                printManager.print(jobName0, printAdapter, builder0.build());
                break;
            case 1:
                final String tag = ((MainActivity)host).tag;
                Log.d(tag, "onPageFinished: ");
                super.onPageFinished(webView, url);
                break;
            default:
                // Mode 2, and any value other than 0 or 1, prints the same way through
                // PrintActivity and then calls the base handler.
                final PrintActivity context = (PrintActivity) this.host;

                PrintManager printManager1 = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                String jobName = context.getString(R.string.app_name) + " Document";
                PrintDocumentAdapter printAdapter1 = webView.createPrintDocumentAdapter(jobName);
                PrintAttributes.Builder builder = new PrintAttributes.Builder();
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_B6);
                builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
                printManager1.print(jobName, printAdapter1, builder.build());
                super.onPageFinished(webView, url);
                break;
        }
    }
}
