/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed User-Agent header before
 * passing it down the chain.
 */
package app.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the given User-Agent header on every request.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestWithUserAgent = chain.request().newBuilder();
        // header() replaces any User-Agent already set rather than adding a second one.
        requestWithUserAgent.header("User-Agent", userAgent);
        return chain.proceed(requestWithUserAgent.build());
    }
}
