package com.zendelia.visx.sdk.remote_config.model;

/**
 * One remote configuration parameter: a key and value for a group ("placement", "delivery",
 * "logging", "mediation") of one ad unit.
 */
public class ParametersItem {

    private final String auid;
    private final String group;
    private final String key;
    private final String value;

    public ParametersItem(String auid, String group, String key, String value) {
        this.auid = auid;
        this.group = group;
        this.key = key;
        this.value = value;
    }

    public String getAuid() {
        return auid;
    }

    public String getGroup() {
        return group;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
