/*
 * Pairs question text with a list of ModalButton entries.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import java.util.List;

public class ModalQuestion {

    public ModalQuestion() {
    }

    public String text;
    public List<ModalButton> buttons;

}
