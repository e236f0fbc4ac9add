/*
 * Bundles license types, topics, quizzes and manuals into one object. The constructor stores the
 * four list references as given, so later changes made to those lists through other references
 * show up here.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;

import java.util.List;

public class UpdateLanguage {

    public List<LicenseType> licenseTypes;
    public List<Topic> topics;
    public List<Quiz> quiz;
    public List<Manual> manuals;


    public UpdateLanguage(List<LicenseType> licenseTypes, List<Topic> topics, List<Quiz> quiz, List<Manual> manuals) {
        this.licenseTypes = licenseTypes;
        this.topics = topics;
        this.quiz = quiz;
        this.manuals = manuals;
    }


}
