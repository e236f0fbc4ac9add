package com.zendelia.visx.sdk.mediation.adapter.model;

import java.util.Map;

/**
 * One mediation partner of a backfilling response: the adapter class to load and the parameters
 * handed to it.
 */
public class Mediation {
    public String classPackage;
    public String className;
    public Map<String, String> parameters;
}
