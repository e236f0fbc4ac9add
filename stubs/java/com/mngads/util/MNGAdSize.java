// Stand-in for the Bluestack/MNG ads SDK (com.mngads.util.MNGAdSize): not served.
package com.mngads.util;

/**
 * Size of a banner, in dp.
 */
public class MNGAdSize {

    public static final MNGAdSize MNG_BANNER = new MNGAdSize(320, 50);
    public static final MNGAdSize MNG_MEDIUM_RECTANGLE = new MNGAdSize(300, 250);
    public static final MNGAdSize MNG_LARGE_BANNER = new MNGAdSize(320, 100);
    public static final MNGAdSize MNG_FULL_BANNER = new MNGAdSize(468, 60);
    public static final MNGAdSize MNG_LEADERBOARD = new MNGAdSize(728, 90);

    private final int mWidth;
    private final int mHeight;

    public MNGAdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
