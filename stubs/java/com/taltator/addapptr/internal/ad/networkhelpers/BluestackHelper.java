// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper): the kit's
// internals are not in the tree.
package com.taltator.addapptr.internal.ad.networkhelpers;

import android.app.Activity;

import com.mngads.MNGAdsFactory;
import com.mngads.util.MNGPreference;

import java.util.List;
import java.util.Map;

/**
 * Initializes the Bluestack (MNG) SDK once and builds its request preferences.
 */
public final class BluestackHelper {

    private BluestackHelper() {
    }

    public static void initialize(Activity activity, String appId) {
        if (!MNGAdsFactory.isInitialized()) {
            MNGAdsFactory.initialize(activity.getApplicationContext(), appId);
        }
    }

    /** Targeting keywords go in as "key=value1,value2;key2=value". */
    public static MNGPreference createMngPreference(Activity activity, Map<String, List<String>> targetingInformation) {
        MNGPreference preference = new MNGPreference();
        if (targetingInformation != null && !targetingInformation.isEmpty()) {
            StringBuilder keyWords = new StringBuilder();
            for (Map.Entry<String, List<String>> entry : targetingInformation.entrySet()) {
                if (keyWords.length() > 0) {
                    keyWords.append(';');
                }
                keyWords.append(entry.getKey()).append('=').append(String.join(",", entry.getValue()));
            }
            preference.setKeyWord(keyWords.toString());
        }
        return preference;
    }
}
