package com.zendelia.visx.sdk.mraid.properties;

/**
 * MRAID states and the expand and resize properties a creative sets through the bridge.
 */
public final class MraidProperties {

    /**
     * MRAID ad states. toString gives the name the mraid script uses, e.g. "default".
     */
    public enum State {
        LOADING("loading"),
        DEFAULT("default"),
        EXPANDED("expanded"),
        RESIZED("resized"),
        HIDDEN("hidden");

        public final String value;

        State(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Size of the expanded ad in dp, and whether the creative draws its own close button.
     */
    public static class ExpandProperties {
        public final int width;
        public final int height;
        public final boolean useCustomClose;

        public ExpandProperties(int width, int height, boolean useCustomClose) {
            this.width = width;
            this.height = height;
            this.useCustomClose = useCustomClose;
        }
    }

    /**
     * Size and offset of a resized ad in dp, the position of its close button and whether it may
     * leave the screen.
     */
    public static class ResizeProperties {
        public final int width;
        public final int height;
        public final EnhancedMraidProperties.CloseButtonPosition customClosePosition;
        public final int offsetX;
        public final int offsetY;
        public final boolean allowOffscreen;

        public ResizeProperties(int width, int height, EnhancedMraidProperties.CloseButtonPosition customClosePosition,
                                int offsetX, int offsetY, boolean allowOffscreen) {
            this.width = width;
            this.height = height;
            this.customClosePosition = customClosePosition;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.allowOffscreen = allowOffscreen;
        }
    }

    /**
     * "true" (any case) and "1" are true; everything else, null included, is false.
     */
    public static boolean toBoolean(String value) {
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }
}
