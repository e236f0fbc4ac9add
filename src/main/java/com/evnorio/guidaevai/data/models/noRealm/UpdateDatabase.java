package com.evnorio.guidaevai.data.models.noRealm;

import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/update_db/: the licence types, topics, quizzes and manuals changed since the given
 * date. The getters never return null, so callers can pass them to Arrays.asList.
 */
public class UpdateDatabase {

    @SerializedName("license_types")
    private LicenseType[] licenseTypes;
    @SerializedName("arguments")
    private Topic[] topics;
    @SerializedName("quizzes")
    private Quiz[] quiz;
    private Manual[] manuals;

    public UpdateDatabase() {
    }

    public LicenseType[] getLicenseTypes() {
        return licenseTypes != null ? licenseTypes : new LicenseType[0];
    }

    public Topic[] getTopics() {
        return topics != null ? topics : new Topic[0];
    }

    public Quiz[] getQuiz() {
        return quiz != null ? quiz : new Quiz[0];
    }

    public Manual[] getManuals() {
        return manuals != null ? manuals : new Manual[0];
    }
}
