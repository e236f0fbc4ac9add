package com.evnorio.guidaevai.data.models.noRealm;

/**
 * A picture the user can pick to share for the contest.
 */
public class ConcourseImage {

    private int id;
    /**
     * URL of the picture.
     */
    private String image;

    public ConcourseImage() {
    }

    public String getImage() {
        return image;
    }
}
