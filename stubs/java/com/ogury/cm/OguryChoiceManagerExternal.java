// Stand-in for the Ogury SDK (com.ogury.cm.OguryChoiceManagerExternal): not served.
package com.ogury.cm;

/**
 * Passes consent gathered by the app's own consent tool to Ogury.
 */
public final class OguryChoiceManagerExternal {

    private static boolean sConsent;
    private static String sConsentManagerName;

    private OguryChoiceManagerExternal() {
    }

    public static void setConsent(boolean consent, String consentManagerName) {
        sConsent = consent;
        sConsentManagerName = consentManagerName;
    }
}
