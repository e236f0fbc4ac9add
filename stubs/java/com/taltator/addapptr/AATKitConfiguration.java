// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.AATKitConfiguration): the kit's facade is not in the tree.
package com.taltator.addapptr;

import android.app.Application;

/**
 * Settings for {@link AATKit#init}.
 */
public class AATKitConfiguration {

    private final Application mApplication;
    private VendorConsent mConsent;
    private AATKit.Delegate mDelegate;
    private String mInitialRules;

    public AATKitConfiguration(Application application) {
        mApplication = application;
    }

    public void setConsent(VendorConsent consent) {
        mConsent = consent;
    }

    public void setDelegate(AATKit.Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Ad rules to use until the server's arrive (here no rules server is reachable, so these are
     * the only ones): one rule per line, "placementName;NETWORK;adId", asked in line order.
     */
    public void setInitialRules(String initialRules) {
        mInitialRules = initialRules;
    }

    Application getApplication() {
        return mApplication;
    }

    AATKit.Delegate getDelegate() {
        return mDelegate;
    }

    String getInitialRules() {
        return mInitialRules;
    }
}
