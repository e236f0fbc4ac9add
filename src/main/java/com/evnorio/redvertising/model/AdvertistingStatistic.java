package com.evnorio.redvertising.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/advertising-statistic/update_statistics/: the campaign's counter for one content
 * type (0 views, 1 clicks) after the update.
 */
public class AdvertistingStatistic {

    private int campaign;
    @SerializedName("content_type")
    private int contentType;
    private int count;
}
