/*
 * Thread factory that gives every pool thread the fixed name OkhttpUtilsThread.
 */
package app.okhttp;

import java.util.concurrent.ThreadFactory;

public final class OkhttpThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "OkhttpUtilsThread");
    }
}
