// Stand-in for the Bluestack/MNG ads SDK (com.mngads.listener.MNGClickListener): not served.
package com.mngads.listener;

/**
 * Told when the user taps an ad.
 */
public interface MNGClickListener {

    void onAdClicked();
}
