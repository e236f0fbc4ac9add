package com.zendelia.visx.sdk.mraid.storepicture;

/**
 * Result of storing a picture, with the message the creative receives on failure.
 */
public enum StorePictureTaskOutcome {
    SUCCESS(""),
    DOWNLOAD_FAILED("Picture could not be downloaded."),
    NOT_AN_IMAGE("The downloaded file is not a picture."),
    STORE_FAILED("Picture could not be stored on the device.");

    public final String message;

    StorePictureTaskOutcome(String message) {
        this.message = message;
    }
}
