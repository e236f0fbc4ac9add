// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.walking.TreeWalker): not served; member names
// follow the vendor build's obfuscated names as the app calls them.
package com.iab.omid.library.yoc.walking;

/**
 * Walks the view tree of measured ads; {@link #k} holds its timing state and task queue.
 */
public final class TreeWalker {

    public b k = new b();
}
