package com.zendelia.visx.sdk.mediation.adapter.model;

import java.util.List;

/**
 * Ad server answer that asks for other ad networks instead of an ad: the partners to try, in
 * order.
 */
public class BackfillingResponse {
    public List<Mediation> mediations;
}
