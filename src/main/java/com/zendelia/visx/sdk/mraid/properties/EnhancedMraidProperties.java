package com.zendelia.visx.sdk.mraid.properties;

/**
 * VIS.X additions to MRAID: where the ad sits on the screen, where its close button goes, and the
 * dialog shown before the user leaves the app.
 */
public final class EnhancedMraidProperties {

    public enum AdPosition {
        TOP,
        BOTTOM
    }

    /**
     * Close button corners, by their MRAID names ("top-right" ...).
     */
    public enum CloseButtonPosition {
        TOP_LEFT("top-left"),
        TOP_RIGHT("top-right"),
        BOTTOM_LEFT("bottom-left"),
        BOTTOM_RIGHT("bottom-right");

        public final String value;

        CloseButtonPosition(String value) {
            this.value = value;
        }

        /**
         * Unknown or null names give TOP_RIGHT, the MRAID default.
         */
        public static CloseButtonPosition fromString(String value) {
            for (CloseButtonPosition position : values()) {
                if (position.value.equalsIgnoreCase(value)) {
                    return position;
                }
            }
            return TOP_RIGHT;
        }
    }

    /**
     * Texts of the confirmation dialog shown before a click leaves the app.
     */
    public static class AlertData {
        public final String message;
        public final String title;
        public final String negativeText;
        public final String positiveText;

        public AlertData(String message, String title, String negativeText, String positiveText) {
            this.message = message;
            this.title = title;
            this.negativeText = negativeText;
            this.positiveText = positiveText;
        }
    }
}
