// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.VendorConsent): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * Consent answered by the app, per network, through a delegate.
 */
public class VendorConsent {

    private final VendorConsentDelegate mDelegate;

    public VendorConsent(VendorConsentDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Answers the consent questions.
     */
    public interface VendorConsentDelegate {

        NonIABConsent getConsentForNetwork(AdNetwork adNetwork);

        NonIABConsent getConsentForAddapptr();
    }
}
