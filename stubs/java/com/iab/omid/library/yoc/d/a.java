// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.d.a, argument checks): not served; the names
// are the vendor build's obfuscated ones, as the app calls them.
package com.iab.omid.library.yoc.d;

/**
 * Argument checks that throw {@link IllegalArgumentException} with the given message.
 */
public final class a {

    private a() {
    }

    public static void a(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
