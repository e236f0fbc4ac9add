/*
 * Holds a TreeWalker and, on each run, reads its k field and passes a new a.d built from it to
 * k.b.b.
 */
package com.quanorel.sdk;

import com.iab.omid.library.yoc.walking.TreeWalker;

public class TreeWalkerRunnable implements Runnable {

    public final TreeWalker walker;

    public TreeWalkerRunnable(TreeWalker walker) {
        this.walker = walker;
    }

    @Override
    public void run() {
        com.iab.omid.library.yoc.walking.b walkingTime = this.walker.k;
        walkingTime.b.b(new com.iab.omid.library.yoc.walking.a.d(walkingTime));
    }
}
