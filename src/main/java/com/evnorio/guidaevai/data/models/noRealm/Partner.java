/*
 * Plain Gson model of one partner, filled by field name or @SerializedName, with no logic beyond
 * getters and setters.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import com.google.gson.annotations.SerializedName;

/**
 * A partner of the partner area, opened as a web page.
 */
public class Partner {

    private int id;
    private String name;
    private String url;
    @SerializedName("image_on")
    private String imageOn;
    /**
     * Stored next to imageOn; this class picks neither, so callers choose which URL to load.
     */
    @SerializedName("image_off")
    private String imageOff;
    /**
     * Always unlocked, whatever the user's account.
     */
    @SerializedName("is_always_on")
    private boolean isAlwaysOn;

    /**
     * Gson uses this constructor; url and isAlwaysOn have no setters, so only parsing sets them,
     * while id, name and the two images can also be changed in code.
     */
    public Partner() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getImageOn() {
        return imageOn;
    }

    public void setImageOn(String imageOn) {
        this.imageOn = imageOn;
    }

    public String getImageOff() {
        return imageOff;
    }

    public void setImageOff(String imageOff) {
        this.imageOff = imageOff;
    }

    public boolean isAlwaysOn() {
        return isAlwaysOn;
    }
}
