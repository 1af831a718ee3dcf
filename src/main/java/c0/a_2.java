package c0;

import androidx.activity.KindTask;

import app.okhttp.OkhttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import ui.ErrorReporter;

// Kind 4 sends the built request on OkhttpUtils' client and reports a failed call on the main
// thread.
public final class a_2 implements Runnable {
    public final OkhttpUtils a;
    public final Request.Builder b;
    public final ErrorReporter c;
    public final int d;

    public a_2(OkhttpUtils okhttpUtils, Request.Builder requestBuilder, ErrorReporter errorReporter, int kind) {
        this.a = okhttpUtils;
        this.b = requestBuilder;
        this.c = errorReporter;
        this.d = kind;
    }

    @Override
    public final void run() {
        try {
            Response response = a.client.newCall(b.build()).execute();
            response.close();
        } catch (IOException e) {
            // KindTask kind 3 falls to its default, which reports the network error.
            a.mainHandler.post(new KindTask(3, c));
        }
    }
}
