// Stand-in for the Ogury SDK (com.ogury.core.OguryError): not served.
package com.ogury.core;

/**
 * Why an Ogury ad could not be loaded or shown.
 */
public class OguryError extends Exception {

    public OguryError(String message) {
        super(message);
    }
}
