/*
 * Plain key and value strings with an integer type, set through public fields.
 */
package com.evnorio.guidaevai.data.models.noRealm;

public class Config {

    public Config(){
    }

    public String key;
    public String value;
    public int type;
}
