/*
 * Upgrades the on-device Realm schema one version at a time during a Realm migration. migrate
 * takes the stored schema version and runs a chain of blocks, each adding or changing classes and
 * fields for one step and then raising oldVersion so the next block fires. The private helpers
 * wrap each schema call: most skip a class that is not present, and any exception is logged rather
 * than rethrown, so a failing step does not stop the later ones. All helpers work through the
 * schema that migrate saves in a field at its start.
 */
package com.evnorio.guidaevai.data.managers;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class RealmMigrationManager implements RealmMigration {
	
    /**
     * Set at the start of migrate; the helpers read it, so they only work after migrate has
     * assigned it.
     */
    private RealmSchema realmSchema;
    private final String TAG = "RealmMigrationManager";

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Must come before any helper call, because each helper dereferences this field.
        realmSchema = realm.getSchema();
        
        Log.d(TAG, "migrate: oldVersion: " + oldVersion + " - newVersion: " + newVersion);

        // Migrate to version 1:
        // Sheet table
        if (oldVersion == 0) {
            addField("Sheet", "lastUpdate", Date.class, null);
            addField("Sheet", "os", int.class, null);
            addField("Sheet", "version", String.class, null);
            oldVersion++;
        }

        // Migrate to version 2:
        // LicenseType table
        if (oldVersion == 1) {
            addField("LicenseType", "isRevision", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 3:
        // Picture table
        if (oldVersion == 2) {
            addField("Picture", "symbol", String.class, null);
            oldVersion++;
        }

        // Migrate to version 4:
        // Sheet table
        if (oldVersion == 3) {
            addFieldRealmList("Sheet", "listItemQuizzes", "ItemQuizzes");
            oldVersion++;
        }


        // Migrate to version 5:
        // ManualBook table (new)
        if (oldVersion == 4) {
            createTable("ManualBook");
            addField("ManualBook", "id", int.class, FieldAttribute.PRIMARY_KEY);
            addField("ManualBook", "manualSerializer", String.class, null);
            addField("ManualBook", "createdDate", Date.class, null);
            addField("ManualBook", "lastUpdate", Date.class, null);
            oldVersion++;
        }

        // Migrate to version 6:
        // ManualBook table
        if (oldVersion == 5) {
            addField("ManualBook", "isScan", boolean.class, null);
            addField("ManualBook", "topic", int.class, null);
            oldVersion++;
        }

        // Migrate to version 7:
        // Video
        if (oldVersion == 6) {
            addField("Video", "buttonUrl", String.class, null);
            addField("Video", "buttonTitle", String.class, null);
            oldVersion++;
        }

        // Migrate to version 8:
        // Sheet
        if (oldVersion == 7) {
            addField("Sheet", "isOffline", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 9:
        // School
        if (oldVersion == 8) {
            addField("School", "hasRetargetingEnabled", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 10:
        // User
        // UserChat
        // School
        if (oldVersion == 9) {
            // The field is dropped and added again as a Date, so values held in the old lastLogin
            // column are not carried over.
            removeField("User", "lastLogin");
            addField("User", "lastLogin", Date.class, null);
            removeField("UserChat", "lastLogin");
            addField("UserChat", "lastLogin", Date.class, null);
            addField("School", "isGev", boolean.class, null);
            addField("School", "isSmart", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 11:
        // Poll (new)
        if (oldVersion == 10) {
            // PollAnswer is created first and PollQuestion before Poll, because the link and list
            // fields below look up their target class by name, and that lookup needs the class to
            // exist already.
            createTable("PollAnswer");
            addField("PollAnswer", "id", int.class, FieldAttribute.PRIMARY_KEY);
            addField("PollAnswer", "text", String.class, null);
            addField("PollAnswer", "correct", boolean.class, null);
            addField("PollAnswer", "active", boolean.class, null);

            createTable("PollQuestion");
            addField("PollQuestion", "id", int.class, FieldAttribute.PRIMARY_KEY);
            addField("PollQuestion", "idPoll", int.class, null);
            addField("PollQuestion", "text", String.class, null);
            addField("PollQuestion", "active", boolean.class, null);
            addField("PollQuestion", "security", boolean.class, null);
            addField("PollQuestion", "executed", boolean.class, null);
            addRealmObjectField("PollQuestion", "answerResult", "PollAnswer");
            addFieldRealmList("PollQuestion", "answerList", "PollAnswer");

            createTable("Poll");
            addField("Poll", "id", int.class, FieldAttribute.PRIMARY_KEY);
            addField("Poll", "name", String.class, null);
            addField("Poll", "endDatetime", Date.class, null);
            addField("Poll", "numberQuestions", int.class, null);
            addField("Poll", "numberQuestionsToExtract", int.class, null);
            addField("Poll", "active", boolean.class, null);
            addFieldRealmList("Poll", "questionList", "PollQuestion");
            oldVersion++;
        }

        // Migrate to version 12:
        // School
        if (oldVersion == 11) {
            addField("School", "hasZeroPensieriEnabled", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 13:
        // QuizAnswer
        // Quiz
        if (oldVersion == 12) {
            // QuizAnswer must exist before the Quiz list field that points at it is added.
            createTable("QuizAnswer");
            addField("QuizAnswer", "id", int.class, FieldAttribute.PRIMARY_KEY);
            addField("QuizAnswer", "text", String.class, null);
            addField("QuizAnswer", "position", int.class, null);
            addField("QuizAnswer", "createdDate", Date.class, null);
            addField("QuizAnswer", "lastUpdate", Date.class, null);
            addField("QuizAnswer", "isCorrect", boolean.class, null);
            addField("QuizAnswer", "isActive", boolean.class, null);
            addField("QuizAnswer", "licenseType", int.class, null);
            addField("QuizAnswer", "quiz", int.class, null);

            addFieldRealmList("Quiz", "quizanswerList", "QuizAnswer");
            oldVersion++;
        }

        // Migrate to version 14:
        // LicenseType
        // Sheet
        if (oldVersion == 13) {
            addField("LicenseType", "hasAnswer", boolean.class, null);
            addField("Sheet", "hasAnswer", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 15:
        // Language
        if (oldVersion == 14) {
            // Language is created before LicenseType gets its list of Language.
            createTable("Language");
            addField("Language", "id", int.class, FieldAttribute.PRIMARY_KEY);
            addField("Language", "name", String.class, null);
            addField("Language", "code", String.class, null);
            addField("Language", "image", String.class, null);

            addFieldRealmList("LicenseType", "languages", "Language");
            oldVersion++;
        }

        // Migrate to version 16:
        // User
        if (oldVersion == 15) {
            addField("User", "isParticipatingContest", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 17:
        // LicenseType
        if (oldVersion == 16) {
            addField("LicenseType", "numberQuizzes", int.class, null);
            oldVersion++;
        }

        // Migrate to version 18:
        // Poll
        if (oldVersion == 17) {
            addField("Poll", "hasRandomQuestions", boolean.class, null);
            addField("PollQuestion", "hasRandomAnswers", boolean.class, null);
            oldVersion++;
        }

        // Migrate to version 19:
        // Partner
        if (oldVersion == 18) {
            // The final block does not raise oldVersion, since no later block reads it; newVersion
            // is used only in the log line.
            addField("Partner", "isAlwaysOn", boolean.class, null);
        }
    }

    /**
     * Unlike the other helpers, it has no contains check, so creating a class that already exists
     * fails inside the try, is logged at info level, and returns null.
     */
    private RealmObjectSchema createTable(String className) {
        RealmObjectSchema _res = null;
        try {
            _res = realmSchema.create(className);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return _res;
    }

    /**
     * Returns the renamed schema, or null when the old class is absent or the rename throws.
     */
    private RealmObjectSchema renameTable(String oldName, String newName) {
        RealmObjectSchema _res = null;
        try {
            if (realmSchema.contains(oldName)) {
                _res = realmSchema.rename(oldName, newName);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return _res;
    }

    /**
     * Does nothing when the class is absent; any error from the removal is logged, not thrown.
     */
    private void removeTable(String className) {
        try {
            if (realmSchema.contains(className)) {
                realmSchema.remove(className);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * A null attr picks the plain addField overload; otherwise the attribute, such as PRIMARY_KEY,
     * is passed on. Returns the class schema, or null when the class is missing or the call
     * throws, for example because the field already exists.
     */
    private RealmObjectSchema addField(String className, String fieldName, Class<?> fieldType, FieldAttribute attr) {
        RealmObjectSchema _res = null;
        try {
            if (realmSchema.contains(className)) {
                _res = (attr == null ? realmSchema.get(className).addField(fieldName, fieldType) : realmSchema.get(className).addField(fieldName, fieldType, attr));
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return _res;
    }

    /**
     * Links className to a single object of class objectSchema; the target schema is looked up by
     * name, so it has to be created before this call.
     */
    private RealmObjectSchema addRealmObjectField(String className, String fieldName, String objectSchema) {
        RealmObjectSchema _res = null;
        try {
            if (realmSchema.contains(className)) {
                _res = realmSchema.get(className).addRealmObjectField(fieldName, realmSchema.get(objectSchema));
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return _res;
    }

    /**
     * Returns null when the class is absent or the rename throws, for example when oldFieldName
     * does not exist.
     */
    private RealmObjectSchema renameField(String className, String oldFieldName, String newFieldName) {
        RealmObjectSchema _res = null;
        try {
            if (realmSchema.contains(className)) {
                _res = realmSchema.get(className).renameField(oldFieldName, newFieldName);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return _res;
    }

    /**
     * Used together with addField to change a field's type: the field is removed first so that the
     * later add under the same name does not clash.
     */
    private void removeField(String className, String fieldName) {
        try {
            if (realmSchema.contains(className)) {
                realmSchema.get(className).removeField(fieldName);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * Adds a list of objects of class table2 to table1; table2 is looked up by name in the schema
     * and has to exist before this call.
     */
    private RealmObjectSchema addFieldRealmList(String table1, String fieldName, String table2) {
        RealmObjectSchema _res = null;
        try {
            if (realmSchema.contains(table1)) {
                _res = realmSchema.get(table1).addRealmListField(fieldName, realmSchema.get(table2));
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return _res;
    }

    /**
     * Takes the element type as a Class instead of a class name, and returns null in every case,
     * whether or not the field was added.
     */
    private RealmObjectSchema addFieldRealmList(String table1, String fieldName, Class table2) {
        try {
            if (realmSchema.contains(table1)) {
                realmSchema.get(table1).addRealmListField(fieldName, table2);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return null;
    }

    /**
     * Has no contains check and no try/catch, so whatever rename throws propagates out of the
     * calling method.
     */
    private void forcedCrashMigration() {
        realmSchema.rename("crash", "sss");
    }
}
