/*
 * Holds the base labels for remote logs; initLabels, which the constructor calls, replaces the
 * whole map and drops any entries added since.
 */
package com.zendelia.visx.sdk.logger;

import java.util.HashMap;
import java.util.Map;

public class VisxLogLabel {

    public Map<String, String> labels;

    public VisxLogLabel() {
        initLabels();

    }

    public final void initLabels() {
        labels = new HashMap<>();
        labels.put("platform", "Android");
        labels.put("sdkName", "VISX SDK");
        labels.put("sdkVersion", "2.0.0");
    }
}
