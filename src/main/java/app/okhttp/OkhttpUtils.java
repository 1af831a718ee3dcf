package app.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import p2.v_2;
import p2.w_2;

public final class OkhttpUtils {
    public static OkhttpUtils instance;
    public static final Object lock = new Object();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ThreadPoolExecutor executor;
    public final w_2 client;

    public OkhttpUtils() {
        // The queue is unbounded, so the pool never grows past its 5 core threads and extra tasks
        // wait in the queue.
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(
                5, 5,
                5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new OkhttpThreadFactory()
        );
        // Core threads also expire after 5 idle seconds, so an idle pool holds no threads.
        tpe.allowCoreThreadTimeOut(true);
        executor = tpe;

        // Only one instance may exist; callers create it through the double-checked block on lock.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

        final v_2 builder = new v_2();

        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(System.getProperty("http.agent"));
        builder.d.add(userAgentInterceptor);
 
        TimeUnit timeUnit = TimeUnit.MINUTES;
        b2.c_2.D(timeUnit, "unit");
        builder.r = q2.b_2.b(timeUnit);
        builder.t = q2.b_2.b(timeUnit);
        builder.s = q2.b_2.b(timeUnit);

        builder.h = true;
        builder.i = false;

        client = new w_2(builder);
    };
}
