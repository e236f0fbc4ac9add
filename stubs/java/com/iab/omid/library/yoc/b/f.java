// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.b.f, the SDK's manager): not served; member
// names follow the vendor build's obfuscated names (e_3 as the decompiler named it).
package com.iab.omid.library.yoc.b;

/**
 * The SDK's single manager; holds the volume observer ({@link #e_3}).
 */
public final class f {

    private static final f INSTANCE = new f();

    public com.iab.omid.library.yoc.a.d e_3;

    private f() {
    }

    public static f a() {
        return INSTANCE;
    }
}
