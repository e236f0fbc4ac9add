/*
 * Holds one code string, set directly through its public field.
 */
package com.evnorio.guidaevai.data.models.noRealm;

public class CheckEbookCode {
    public String code;

    public CheckEbookCode() {
    }
}
