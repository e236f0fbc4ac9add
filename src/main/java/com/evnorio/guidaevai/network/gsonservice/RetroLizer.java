/*
 * Builds a new Gson on each call whose only custom mapping sends ManualBook JSON through
 * ManualBook.manualBookDeser.
 */
package com.evnorio.guidaevai.network.gsonservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnorio.guidaevai.data.models.realm.ManualBook;

public class RetroLizer {

    public static Gson getGson(){
        return new GsonBuilder()
                .registerTypeAdapter(ManualBook.class, ManualBook.manualBookDeser)
                .create();
    }

}
