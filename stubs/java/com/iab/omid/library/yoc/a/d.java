// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.a.d, the device volume observer): not served;
// the name is the vendor build's obfuscated one, as the app calls it.
package com.iab.omid.library.yoc.a;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.iab.omid.library.yoc.b.f;

/**
 * Watches the media volume setting for the SDK's manager.
 */
public final class d extends ContentObserver {

    private final Context mContext;
    private final a mVolumeCalculator;
    private final f mManager;

    public d(Handler handler, Context context, a volumeCalculator, f manager) {
        super(handler);
        mContext = context;
        mVolumeCalculator = volumeCalculator;
        mManager = manager;
    }
}
