/*
 * Describes one button: title, action string, background colour and text colour.
 */
package com.evnorio.guidaevai.data.models.noRealm;

public class ModalButton {

    public ModalButton() {
    }
    public String title;
    public String action;
    public String backgroundColor;
    public String textColor;


}
