/*
 * Holds one shared OkHttp client, a five-thread worker pool and a Handler on the main looper, so
 * callers can run requests off the main thread and post results back to it. The constructor throws
 * whenever the static instance field is already non-null, so that field acts as the
 * single-instance guard.
 */
package app.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import config.Defaults;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class OkhttpUtils {
    public static OkhttpUtils instance;
    public static final Object lock = new Object();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ThreadPoolExecutor executor;
    public final OkHttpClient client;

    public OkhttpUtils() {
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(
                5, 5,
                5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new OkhttpThreadFactory()
        );
        // Lets even the five core threads end after 5 idle seconds; with the unbounded queue the
        // pool never grows past five threads.
        tpe.allowCoreThreadTimeOut(true);
        executor = tpe;

        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The JVM's http.agent property becomes the User-Agent for every request made through this
        // client.
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(System.getProperty("http.agent"));
        builder.addInterceptor(userAgentInterceptor);
 
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // All three timeouts use DEFAULT_TIMEOUT counted in minutes.
        builder.connectTimeout(Defaults.DEFAULT_TIMEOUT, timeUnit);
        builder.readTimeout(Defaults.DEFAULT_TIMEOUT, timeUnit);
        builder.writeTimeout(Defaults.DEFAULT_TIMEOUT, timeUnit);

        builder.followRedirects(true);
        // Redirects are followed, except those that switch between HTTP and HTTPS.
        builder.followSslRedirects(false);

        client = builder.build();
    };
}
