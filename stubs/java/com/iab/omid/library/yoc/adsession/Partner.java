// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.Partner): not served.
package com.iab.omid.library.yoc.adsession;

/**
 * The integration partner's name and version.
 */
public final class Partner {

    private final String mName;
    private final String mVersion;

    public Partner(String name, String version) {
        mName = name;
        mVersion = version;
    }
}
