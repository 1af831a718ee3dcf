/*
 * Holds one shared constant, a timeout count of 1.
 */
package config;

public final class Defaults {
    /**
     * The timeout count, in whatever unit the caller gives.
     */
    public static final long DEFAULT_TIMEOUT = 1;
}
