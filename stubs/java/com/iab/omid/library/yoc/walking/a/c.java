// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.walking.a.c, the tree walker's task queue): not
// served; member names follow the vendor build's obfuscated names as the app calls them.
package com.iab.omid.library.yoc.walking.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tree walker's tasks one at a time, off the main thread.
 */
public final class c {

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OMID-TreeWalker");
        thread.setDaemon(true);
        return thread;
    });

    public void b(d task) {
        mExecutor.execute(task);
    }
}
