package com.zendelia.visx.sdk.javascriptbridge;

/**
 * The MRAID methods the creative calls on window.mraid_bridge.
 */
public interface JavaScriptBridgeInterface {

    void close();

    void createCalendarEvent(String eventJSON, String title, String startTime, String endTime, String isFullDay,
                             String frequency, String days, String remindMe, String positiveLabel, String negativeLabel);

    void expand();

    String getAbsoluteScreenSize(String absopt);

    String getCurrentPosition();

    String getMaxSize();

    String getScreenSize();

    void openInAppView(String url);

    void openInBrowser(String url);

    void playVideo(String url);

    void resize();

    void setAdPosition(String adPositionValue);

    void setCloseButtonPosition(String position);

    void setExitApplicationAlertData(String overlay, String message, String neutralButton, String positiveButton, String negativeButton);

    void setExpandProperties(String width, String height, String useCustomClose);

    void setOrientationProperties(String allowOrientationChangeString, String forceOrientationString);

    void setResizeProperties(String width, String height, String pos, String offsetX, String offsetY, String allowOffscreenValue);

    void storePicture(String url);

    /**
     * Not supported: the creative gets an error event.
     */
    void useCustomClose();

    void storePicture(String url, String header, String positive, String negative);
}
