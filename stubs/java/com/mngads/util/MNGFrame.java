// Stand-in for the Bluestack/MNG ads SDK (com.mngads.util.MNGFrame): not served.
package com.mngads.util;

/**
 * New position and size of a resized banner.
 */
public class MNGFrame {

    private MNGFrame() {
    }
}
