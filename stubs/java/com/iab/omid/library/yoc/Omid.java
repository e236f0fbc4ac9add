// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.Omid): not served; member names follow the
// vendor build's obfuscated names as the app calls them.
package com.iab.omid.library.yoc;

/**
 * Activation state of the Open Measurement SDK.
 */
public final class Omid {

    private Omid() {
    }

    /**
     * Holds whether the SDK has been activated ({@link #a}).
     */
    public static final class a {

        public static boolean a;

        private a() {
        }
    }
}
