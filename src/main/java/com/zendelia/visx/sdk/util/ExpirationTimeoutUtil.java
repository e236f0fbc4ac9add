/*
 * Holds a single mutable, process-wide expiration timeout that starts at -1.
 */
package com.zendelia.visx.sdk.util;

public class ExpirationTimeoutUtil {

    public static int expirationTimeout = -1;
}
