package app.okhttp;

import p2.a0_2;
import p2.t_2;
import p2.y_2;

import u2.f_2;

/**
 * Sets the given User-Agent header on every request.
 */
public final class UserAgentInterceptor implements t_2 {
    /**
     * Fixed at construction, so every request through this interceptor gets the same value.
     */
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final a0_2 a(f_2 chain) {
        y_2 requestWithUserAgent = chain.e.e();
        requestWithUserAgent.b("User-Agent", userAgent);
        return chain.b(requestWithUserAgent.a());
    }
}
