package com.evnorio.guidaevai.data.models.noRealm;

import com.google.gson.annotations.SerializedName;

public class QuizVideo {
    @SerializedName("video_url")
    public String url;

    public QuizVideo() {
    }
}
