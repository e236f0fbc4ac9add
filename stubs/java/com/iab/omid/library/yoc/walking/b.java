// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.walking.b, the tree walker's state): not served;
// member names follow the vendor build's obfuscated names as the app calls them.
package com.iab.omid.library.yoc.walking;

/**
 * Time of the last walk ({@link #a}, uptime ms) and the queue its tasks run on ({@link #b}).
 */
public final class b {

    public long a;
    public final com.iab.omid.library.yoc.walking.a.c b = new com.iab.omid.library.yoc.walking.a.c();
}
