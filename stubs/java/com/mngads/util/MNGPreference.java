// Stand-in for the Bluestack/MNG ads SDK (com.mngads.util.MNGPreference): not served.
package com.mngads.util;

/**
 * Targeting sent with an ad request.
 */
public class MNGPreference {

    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }
}
