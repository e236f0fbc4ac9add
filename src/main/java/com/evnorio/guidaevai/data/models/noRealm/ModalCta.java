/*
 * Pairs call-to-action text with a single ModalButton.
 */
package com.evnorio.guidaevai.data.models.noRealm;

public class ModalCta {

    public ModalCta() {
    }

    public String text;
    public ModalButton button;



}
