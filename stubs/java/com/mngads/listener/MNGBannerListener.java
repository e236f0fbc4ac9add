// Stand-in for the Bluestack/MNG ads SDK (com.mngads.listener.MNGBannerListener): not served.
package com.mngads.listener;

import android.view.View;

import com.mngads.util.MNGFrame;

/**
 * Result and events of a banner load.
 */
public interface MNGBannerListener {

    void bannerDidLoad(View view, int preferredHeightDP);

    void bannerDidFail(Exception exception);

    void bannerResize(MNGFrame frame);
}
