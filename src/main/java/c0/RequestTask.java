/*
 * Runs on OkhttpUtils' executor: it builds the request, executes it synchronously on the shared
 * client and closes the response without reading its status or body. Only an IOException is
 * caught.
 */
package c0;

import androidx.activity.KindTask;

import app.okhttp.OkhttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import ui.ErrorReporter;

// Kind 4 sends the built request on OkhttpUtils' client and reports a failed call on the main
// thread.
public final class RequestTask implements Runnable {
    public final OkhttpUtils okhttpUtils;
    public final Request.Builder requestBuilder;
    public final ErrorReporter errorReporter;
    public final int kind;

    public RequestTask(OkhttpUtils okhttpUtils, Request.Builder requestBuilder, ErrorReporter errorReporter, int kind) {
        this.okhttpUtils = okhttpUtils;
        this.requestBuilder = requestBuilder;
        this.errorReporter = errorReporter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // Any response, including an error status, counts as success here; only an IOException
            // reaches the catch.
            Response response = okhttpUtils.client.newCall(requestBuilder.build()).execute();
            response.close();
        } catch (IOException e) {
            // KindTask kind 3 falls to its default, which reports the network error.
            okhttpUtils.mainHandler.post(new KindTask(3, errorReporter));
        }
    }
}
