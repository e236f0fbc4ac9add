/*
 * Callback for a user-data request: onStart before it begins, then onSuccess or onError.
 */
package com.evnorio.guidaevai.network.facebook;

public interface UserDataListener {
    void onStart();
    void onSuccess();
    void onError(Throwable t);
}
