// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.AdSessionConfiguration): not served.
package com.iab.omid.library.yoc.adsession;

/**
 * What a session measures and who reports its events.
 */
public final class AdSessionConfiguration {

    private final CreativeType mCreativeType;
    private final ImpressionType mImpressionType;
    private final Owner mImpressionOwner;
    private final Owner mMediaEventsOwner;
    private final boolean mIsolateVerificationScripts;

    public AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                  Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        mCreativeType = creativeType;
        mImpressionType = impressionType;
        mImpressionOwner = impressionOwner;
        mMediaEventsOwner = mediaEventsOwner;
        mIsolateVerificationScripts = isolateVerificationScripts;
    }
}
