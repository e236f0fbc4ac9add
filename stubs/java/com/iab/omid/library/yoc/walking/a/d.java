// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.walking.a.d, a tree walker task): not served;
// the name is the vendor build's obfuscated one, as the app calls it.
package com.iab.omid.library.yoc.walking.a;

import android.os.SystemClock;

/**
 * Records the end of a walk in the walker's state.
 */
public final class d implements Runnable {

    private final com.iab.omid.library.yoc.walking.b mState;

    public d(com.iab.omid.library.yoc.walking.b state) {
        mState = state;
    }

    @Override
    public void run() {
        mState.a = SystemClock.uptimeMillis();
    }
}
