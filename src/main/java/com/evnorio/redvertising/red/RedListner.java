package com.evnorio.redvertising.red;

import android.app.Activity;

/**
 * Listener whose methods do nothing by default. Subclasses override only the events they need.
 */
public class RedListner {
    public void onRedLoaded() {
        //When content is loaded
    }

    public void onRedDisplayed() {
        //When an ad is displayed
    }

    public void onRedButtonCLicked(Activity activity) {
        //When user click on the RedButton
    }

    public void onRedClosed() {
        //When ad is closed
    }

    public void onRedNotAvailable(String message) {
        //When content is not available
    }

    public void onRedAvailable() {
        //When content is available
    }
}
