/*
 * Plain holder for an in-app modal: id, text, image and video with an autoplay flag, dismissable
 * and showTimes settings, a question, a call to action and a version string.
 */
package com.evnorio.guidaevai.data.models.noRealm;

public class InAppModal {


    public InAppModal() {
    }

    public int id;

    public String title;
    public String description;
    public String image;
    public String video;
    public boolean videoAutoplay;

    public boolean dismissable;
    public int showTimes;

    public ModalQuestion question;
    public ModalCta cta;
    public String version;
}
