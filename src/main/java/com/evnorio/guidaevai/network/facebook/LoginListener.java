/*
 * Callback for a login attempt, with separate outcomes for success, cancellation and failure.
 */
package com.evnorio.guidaevai.network.facebook;

public interface LoginListener {
    void onSuccess();
    void onCancel();
    void onError(Throwable t);
}
