/*
 * Shows a progress dialog while a WebView page loads. It creates the dialog on the first progress
 * report and updates its message with the percent.
 */
package ui;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.simasrim.app.MainActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final MainActivity activity;
    public ProgressDialog progressDialog;

    public ProgressChromeClient(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.show();
        }
        progressDialog.setMessage("Loading " + progress + "%");
        // At 100 the dialog is dismissed and cleared, so the next load creates a fresh one.
        if (progress == 100) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
