// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdSize): not served.
package com.adcolony.sdk;

/**
 * Size of a banner ad view, in dp.
 */
public class AdColonyAdSize {

    public static final AdColonyAdSize BANNER = new AdColonyAdSize(320, 50);
    public static final AdColonyAdSize MEDIUM_RECTANGLE = new AdColonyAdSize(300, 250);
    public static final AdColonyAdSize LEADERBOARD = new AdColonyAdSize(728, 90);

    private final int mWidth;
    private final int mHeight;

    public AdColonyAdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
