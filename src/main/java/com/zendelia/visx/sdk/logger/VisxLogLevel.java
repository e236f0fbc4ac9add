package com.zendelia.visx.sdk.logger;

/**
 * Severity of a log entry, named and valued as the remote logging service expects them; only
 * levels above WARNING (400) are sent remotely.
 */
public enum VisxLogLevel {
    DEFAULT(0),
    DEBUG(100),
    INFO(200),
    NOTICE(300),
    WARNING(400),
    ERROR(500),
    CRITICAL(600),
    ALERT(700),
    EMERGENCY(800);

    public final int value;

    VisxLogLevel(int value) {
        this.value = value;
    }
}
