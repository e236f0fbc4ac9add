/*
 * Builds quiz sheets and stores them in the default Realm. The rxGenerate methods split a question
 * count across topics or exercises, request random quizzes for each group from Quiz, merge the
 * groups with Single.zip and shuffle them, subscribing on the io scheduler and delivering on the
 * Android main thread. Sheets from SheetBuilder objects become Sheet rows through parseTo or
 * parseLoginTo, whose answer rows use the layout [idQuiz, quizAnswer, correct, idTopic], and are
 * stored together with their ItemQuizzes. The storage helpers each open the default Realm, do one
 * query or write, and close it again; the ob and rx wrappers run them off the main thread.
 */
package com.evnorio.guidaevai.data.managers;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.data.models.realm.Topic;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state: every member is static, and each storage call gets and closes its own Realm
 * instance, so methods can be called in any order.
 */
public class SheetManager {

    /**
     * Asks each topic allowed for the license for as many random quizzes as that topic's own
     * getNumberQuestion value, so the sheet size is the sum of those per-topic counts.
     */
    public static Single<List<Quiz>> rxGenerateSheet(LicenseType type) {
        List<Topic> listTopic = Topic.listTopicFilter(type);
        List<Single<List<Quiz>>> listSingle = new ArrayList<>();

        for (int i = 0; i < listTopic.size(); i++) {
            listSingle.add(Quiz.rxGetRandomListQuiz(listTopic.get(i).getId(), listTopic.get(i).getNumberQuestion()));
        }

        // Zip waits until every per-topic Single has succeeded and receives their results as an
        // Object array, hence the cast back to List<Quiz>; the lists are concatenated in topic
        // order.
        return Single.zip(listSingle, (data) -> {
            List<Quiz> result = new ArrayList<>();
            for (Object dato : data) {
                List<Quiz> listQuiz = (List<Quiz>) dato;
                for (int i = 0; i < listQuiz.size(); i++) {
                    result.add(listQuiz.get(i));
                }
            }
            // Shuffling afterwards interleaves the topics so questions from one topic do not
            // appear as a block.
            Collections.shuffle(result);
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Spreads the license's total question count as evenly as possible over the topic ids in have,
     * giving the remainder to the first ones; have must be non-empty, since a size of zero makes
     * the modulo throw ArithmeticException.
     */
    public static Single<List<Quiz>> rxGenerateSheet(LicenseType type, List<Integer> have) {
        // Example: 30 questions over 4 topics gives a remainder of 2, a divisible part of 28 and a
        // base share of 7 per topic.
        int elementInterero = type.getNumberOfQuestions() % have.size();
        int divisore = type.getNumberOfQuestions() - elementInterero;
        List<Integer> numQuiz = new ArrayList<>();

        for (int i = 0; i < have.size(); i++) {
            numQuiz.add(divisore / have.size());
        }

        // add(i, ...) inserts rather than replaces, so the list grows: [7,7,7,7] becomes
        // [8,7,7,7,7] and then [8,8,7,7,7,7]. Only the first have.size() entries are read below,
        // which gives [8,8,7,7], totalling the required 30.
        if (elementInterero > 0) {
            for (int i = 0; i < elementInterero; i++) {
                numQuiz.add(i, numQuiz.get(i) + 1);
            }
        }

        List<Single<List<Quiz>>> listSingle = new ArrayList<>();
        for (int i = 0; i < have.size(); i++) {
            // Pairs the i-th topic id with the i-th count, so the count list must stay aligned
            // with the order of have.
            listSingle.add(Quiz.rxGetRandomListQuiz(have.get(i), numQuiz.get(i)));
        }

        return Single.zip(listSingle, data -> {
            List<Quiz> result = new ArrayList<>();
            for (Object dato : data) {
                List<Quiz> listQuiz = (List<Quiz>) dato;
                for (int i = 0; i < listQuiz.size(); i++) {
                    result.add(listQuiz.get(i));
                }
            }
            Collections.shuffle(result);
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same per-topic counts as rxGenerateSheet but draws each group through
     * Quiz.rxGetRandomErrorListQuiz instead of the plain random query.
     */
    public static Single<List<Quiz>> rxGenerateSheetForError(LicenseType type) {
        List<Topic> listTopic = Topic.listTopicFilter(type);
        List<Single<List<Quiz>>> listSingle = new ArrayList<>();

        for (int i = 0; i < listTopic.size(); i++) {
            listSingle.add(Quiz.rxGetRandomErrorListQuiz(listTopic.get(i).getId(), listTopic.get(i).getNumberQuestion()));
        }

        return Single.zip(listSingle, (data) -> {
            List<Quiz> result = new ArrayList<>();
            for (Object dato : data) {
                List<Quiz> listQuiz = (List<Quiz>) dato;
                for (int i = 0; i < listQuiz.size(); i++) {
                    result.add(listQuiz.get(i));
                }
            }
            Collections.shuffle(result);
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same even split with the remainder going to the leading entries as the two-argument
     * rxGenerateSheet, and likewise requires a non-empty have.
     */
    public static Single<List<Quiz>> rxGenerateSheetForError(LicenseType type, List<Integer> have) {
        int elementInterero = type.getNumberOfQuestions() % have.size();
        int divisore = type.getNumberOfQuestions() - elementInterero;
        List<Integer> numQuiz = new ArrayList<>();

        for (int i = 0; i < have.size(); i++) {
            numQuiz.add(divisore / have.size());
        }

        if (elementInterero > 0) {
            for (int i = 0; i < elementInterero; i++) {
                numQuiz.add(i, numQuiz.get(i) + 1);
            }
        }

        List<Single<List<Quiz>>> listSingle = new ArrayList<>();
        for (int i = 0; i < have.size(); i++) {
            listSingle.add(Quiz.rxGetRandomErrorListQuiz(have.get(i), numQuiz.get(i)));
        }

        return Single.zip(listSingle, data -> {
            List<Quiz> result = new ArrayList<>();
            for (Object dato : data) {
                List<Quiz> listQuiz = (List<Quiz>) dato;
                for (int i = 0; i < listQuiz.size(); i++) {
                    result.add(listQuiz.get(i));
                }
            }
            Collections.shuffle(result);
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Integer division halves the count before splitting, so 31 questions give 15. Over 4
     * exercises that is remainder 3 and share 3, and the insert loop makes the first four entries
     * [4,4,4,3]. An empty exercise array throws ArithmeticException at the modulo.
     */
    public static Single<List<Quiz>> rxGenerateSheetForExercise(LicenseType type, int[] exercise) {
        // Half of the license's question count is spread across the selected exercises
        int elementInterero = (type.getNumberOfQuestions() / 2) % exercise.length;
        int divisore = (type.getNumberOfQuestions() / 2) - elementInterero;
        List<Integer> listInterisQuiz = new ArrayList<>();

        for (int i = 0; i < exercise.length; i++) {
            listInterisQuiz.add(divisore / exercise.length);
        }

        if (elementInterero > 0)
            for (int i = 0; i < elementInterero; i++) listInterisQuiz.add(i, listInterisQuiz.get(i) + 1);

        List<Single<List<Quiz>>> listSingle = new ArrayList<>();
        for (int i = 0; i < exercise.length; i++) {
            // Each exercise id is fetched through Quiz.rxGetRandomExerciseQuiz with the count at
            // the same index.
            listSingle.add(Quiz.rxGetRandomExerciseQuiz(exercise[i], listInterisQuiz.get(i)));
        }

        return Single.zip(listSingle, (data) -> {
            List<Quiz> result = new ArrayList<>();
            for (Object dato : data) {
                List<Quiz> listQuiz = (List<Quiz>) dato;
                for (int i = 0; i < listQuiz.size(); i++) {
                    result.add(listQuiz.get(i));
                }
            }
            Collections.shuffle(result);
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies every SheetBuilder field onto a fresh, unmanaged Sheet and converts the builder's
     * int[][] answer rows into nested lists. The student is taken from the logged-in account
     * rather than the builder, so a current user must exist when this runs.
     */
    public static Sheet parseTo(SheetBuilder sheetBuilder) {
        Sheet sheet = new Sheet();
        sheet.setId(sheetBuilder.getId());
        sheet.setType(sheetBuilder.getType());
        sheet.setStartDate(sheetBuilder.getStartDate());
        sheet.setEndDate(sheetBuilder.getEndDate());
        sheet.setExecuted(sheetBuilder.isExecuted());
        sheet.setCreatedDate(sheetBuilder.getCreatedDate());
        sheet.setExecutionTime(sheetBuilder.getExecutionTime());
        sheet.setExpirationDate(sheetBuilder.getExpirationDate());
        sheet.setLastUpdate(sheetBuilder.getLastUpdate());
        sheet.setMaxNumberError(sheetBuilder.getMaxNumberError());
        sheet.setDuration(sheetBuilder.getDuration());
        sheet.setNumberQuestion(sheetBuilder.getNumberQuestion());
        sheet.setNumberCorrectQuestion(sheetBuilder.getNumberCorrectQuestion());
        sheet.setNumberErrorQuestion(sheetBuilder.getNumberErrorQuestion());
        sheet.setNumberEmptyQuestion(sheetBuilder.getNumberEmptyQuestion());
        sheet.setLicenseType(sheetBuilder.getLicenseType());
        sheet.setStudent(AccountController.getInstance().getCurrentUser().getId());
        sheet.setPassed(sheetBuilder.isPassed());
        sheet.setOs(sheetBuilder.getOs());
        sheet.setVersion(sheetBuilder.getVersion());
        // Sheets produced here are always marked as not offline; parseLoginTo leaves this flag
        // unset.
        sheet.setOffline(false);

        List<List<Integer>> listQuizzes = new ArrayList<>();

        // Each inner array is copied element by element into a new List<Integer>, keeping the row
        // order and the column layout unchanged.
        for (int i = 0; i < sheetBuilder.getQuizzes().length; i++) {
            List<Integer> list = new ArrayList<>();
            for (int y = 0; y < sheetBuilder.getQuizzes()[i].length; y++) {
                list.add(sheetBuilder.getQuizzes()[i][y]);
            }

            listQuizzes.add(i, list);
        }

        sheet.setListQuizzes(listQuizzes);

        return sheet;
    }

    /**
     * Works like parseTo but also builds an ItemQuizzes object for each answer row and attaches
     * the RealmList to the sheet, so the items are stored together with it. It does not set the
     * offline flag.
     */
    private static Sheet parseLoginTo(SheetBuilder sheetBuilder) {
        Sheet sheet = new Sheet();
        sheet.setId(sheetBuilder.getId());
        sheet.setType(sheetBuilder.getType());
        sheet.setStartDate(sheetBuilder.getStartDate());
        sheet.setEndDate(sheetBuilder.getEndDate());
        sheet.setExecuted(sheetBuilder.isExecuted());
        sheet.setCreatedDate(sheetBuilder.getCreatedDate());
        sheet.setExecutionTime(sheetBuilder.getExecutionTime());
        sheet.setExpirationDate(sheetBuilder.getExpirationDate());
        sheet.setLastUpdate(sheetBuilder.getLastUpdate());
        sheet.setMaxNumberError(sheetBuilder.getMaxNumberError());
        sheet.setDuration(sheetBuilder.getDuration());
        sheet.setNumberQuestion(sheetBuilder.getNumberQuestion());
        sheet.setNumberCorrectQuestion(sheetBuilder.getNumberCorrectQuestion());
        sheet.setNumberErrorQuestion(sheetBuilder.getNumberErrorQuestion());
        sheet.setNumberEmptyQuestion(sheetBuilder.getNumberEmptyQuestion());
        sheet.setLicenseType(sheetBuilder.getLicenseType());
        sheet.setStudent(AccountController.getInstance().getCurrentUser().getId());
        sheet.setPassed(sheetBuilder.isPassed());
        sheet.setOs(sheetBuilder.getOs());
        sheet.setVersion(sheetBuilder.getVersion());

        List<List<Integer>> listQuizzes = new ArrayList<>();
        RealmList<ItemQuizzes> listItemQuizzes = new RealmList<>();

        for (int i = 0; i < sheetBuilder.getQuizzes().length; i++) {
            List<Integer> list = new ArrayList<>();
            for (int y = 0; y < sheetBuilder.getQuizzes()[i].length; y++) {
                list.add(sheetBuilder.getQuizzes()[i][y]);
            }

            listQuizzes.add(i, list);

            ItemQuizzes item = new ItemQuizzes();
            // The item id is the sheet id followed by the quiz id as text, so sheet 12 with quiz
            // 345 gives "12345".
            item.setId(String.valueOf(sheetBuilder.getId()) + list.get(0));
            item.setDate(sheetBuilder.getStartDate());
            item.setLicenseType(sheetBuilder.getLicenseType());
            item.setIdSheet(sheetBuilder.getId());
            // Reads columns 0 to 3 as quiz id, given answer, correct flag and topic id, so every
            // row must have at least four entries.
            item.setIdQuiz(list.get(0));
            item.setQuizAnswer(list.get(1));
            item.setCorrect(list.get(2));
            item.setIdTopic(list.get(3));
            item.setExecuted(sheetBuilder.isExecuted());

            listItemQuizzes.add(item);
        }

        sheet.setListItemQuizzes(listItemQuizzes);

        sheet.setListQuizzes(listQuizzes);

        return sheet;
    }

    /**
     * Turns stored ItemQuizzes back into the nested-list row form used by Sheet, one row per item
     * in the same order.
     */
    public static List<List<Integer>> parse(List<ItemQuizzes> itemQuizzes) {
        List<List<Integer>> listQuizzes = new ArrayList<>();

        for (int i = 0; i < itemQuizzes.size(); i++) {
            listQuizzes.add(getIntArray(itemQuizzes.get(i)));
        }

        return listQuizzes;

    }

    /**
     * The column order must match what parseLoginTo and itemQuizzesBuilder read: index 0 quiz id,
     * 1 answer, 2 correct, 3 topic id.
     */
    public static List<Integer> getIntArray(ItemQuizzes iq) {
        List<Integer> intList = new ArrayList<>();
        intList.add(iq.getIdQuiz());
        intList.add(iq.getQuizAnswer());
        intList.add(iq.getCorrect());
        intList.add(iq.getIdTopic());

        return intList;
    }

    /**
     * Stores a builder only when no sheet with its id exists yet, or when the stored one is not
     * executed and the incoming one is. A sheet that is already executed is never overwritten, and
     * a pending one does not replace another pending one.
     */
    public static Single<Boolean> sheetBuilderProcess(SheetBuilder builder) {
        return Single.create((SingleOnSubscribe<Boolean>) s -> {
            Sheet oldSheet = read(builder.getId());
            // read returns a placeholder with id -1 when nothing is stored, which is how a missing
            // sheet is detected here.
            if (oldSheet.getId() == -1 || (!oldSheet.isExecuted() && builder.isExecuted())) {
                Sheet currentSheet = parseTo(builder);
                // itemQuizzesBuilder runs before the sheet write because, for an executed sheet,
                // it also passes the items to Quiz.updateExtraction. The items and the sheet are
                // written in separate transactions.
                ItemQuizzes.write(itemQuizzesBuilder(currentSheet.getListQuizzes(), currentSheet));
                write(currentSheet);
            }
            // Emits true whether or not anything was written; only an exception inside the block
            // ends the Single with an error.
            s.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Imports a whole list of sheets received at login, rebuilding the per-quiz extraction counts
     * from the executed sheets and saving everything in a single transaction.
     */
    public static Single<Boolean> sheetLoginBuilderProcess(List<SheetBuilder> builders) {
        return Single.create((SingleOnSubscribe<Boolean>) s -> {
            List<Sheet> sheets = new ArrayList<>();
            for (SheetBuilder builder : builders) {
                sheets.add(parseLoginTo(builder));
            }

            Map<Integer, Integer> map = new HashMap<>();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Counts how often each quiz id appears across executed sheets only: quiz 7 answered
            // in two executed sheets ends with a count of 2, and pending sheets add nothing.
            for (Sheet sheet : sheets) {
                if (sheet.isExecuted()) {
                    for (ItemQuizzes item : sheet.getListItemQuizzes()) {
                        Integer value = map.get(item.getIdQuiz());
                        if (value == null) {
                            value = 1;
                        } else {
                            value++;
                        }
                        map.put(item.getIdQuiz(), value);
                    }
                }
            }
            // setNumberExtraction replaces the stored value instead of adding to it. Quizzes that
            // appear in no executed sheet keep their current value, and ids with no Quiz row are
            // skipped.
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                Quiz quiz = realm.where(Quiz.class).equalTo("id", entry.getKey()).findFirst();
                if (quiz != null) quiz.setNumberExtraction(entry.getValue());
            }
            // The sheets are upserted inside the same transaction as the count updates, so both
            // are committed together.
            realm.copyToRealmOrUpdate(sheets);
            realm.commitTransaction();
            realm.close();
            s.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds one ItemQuizzes per answer row with the same id scheme and column layout as
     * parseLoginTo, copying date, license type and executed flag from the sheet.
     */
    private static List<ItemQuizzes> itemQuizzesBuilder(List<List<Integer>> listQuizzes, Sheet sheet) {
        List<ItemQuizzes> listItemQuizzes = new ArrayList<>();
        for (int i = 0; i < listQuizzes.size(); i++) {
            ItemQuizzes item = new ItemQuizzes();
            item.setId(sheet.getId() + String.valueOf(listQuizzes.get(i).get(0)));
            item.setDate(sheet.getStartDate());
            item.setLicenseType(sheet.getLicenseType());
            item.setIdSheet(sheet.getId());
            item.setIdQuiz(listQuizzes.get(i).get(0));
            item.setQuizAnswer(listQuizzes.get(i).get(1));
            item.setCorrect(listQuizzes.get(i).get(2));
            item.setIdTopic(listQuizzes.get(i).get(3));
            item.setExecuted(sheet.isExecuted());

            listItemQuizzes.add(item);
        }
        // Only executed sheets pass their items to Quiz.updateExtraction; the list is returned in
        // either case so the caller can store it.
        if (sheet.isExecuted()) Quiz.updateExtraction(listItemQuizzes);
        return listItemQuizzes;
    }

    /**
     * Inserts the sheet, or replaces the row that has the same primary key, in its own
     * transaction.
     */
    public static void write(Sheet sheet) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sheet);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upserts the whole list in one transaction, so either all of the sheets are committed or none
     * of them are.
     */
    public static void write(List<Sheet> sheets) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sheets);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Removes every stored sheet; ItemQuizzes rows are not touched by this query.
     */
    public static void delete() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Sheet.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes the sheet with this id; an id that is not stored leaves the database unchanged.
     */
    public static void delete(int id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Sheet.class).equalTo("id", id).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns the newest lastUpdate among stored sheets, or the epoch, new Date(0), when there are
     * none, so the caller always gets a non-null lower bound.
     */
    public static Date getLastUpdate() {
        Date date = new Date(0);
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Sheet> sheets = realm.where(Sheet.class)
                .sort("lastUpdate", Sort.DESCENDING)
                .findAll();
        if (sheets.size() > 0)
            date = sheets.get(0).getLastUpdate();
        realm.close();
        return date;
    }

    public static Single<Long> obCount() {
        return Single.create((SingleOnSubscribe<Long>) e -> e.onSuccess(SheetManager.count()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts only executed sheets. The read is wrapped in a write transaction that changes
     * nothing.
     */
    public static Long count() {
        long numRows = 0;

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        numRows = realm.where(Sheet.class)
                .equalTo("executed", true)
                .count();

        realm.commitTransaction();
        realm.close();

        return numRows;
    }

    /**
     * Returns the ids of the given number of most recently started executed sheets for the
     * license, newest first.
     */
    public static Single<List<Integer>> getUltimateNSheet(int licenseType, int number) {
        return Single.create((SingleOnSubscribe<List<Integer>>) s -> {
            List<Integer> listId = new ArrayList<>();

            Realm realm = Realm.getDefaultInstance();
            RealmResults<Sheet> listSheet = realm.where(Sheet.class)
                    .equalTo("licenseType", licenseType)
                    .equalTo("executed", true)
                    .sort("startDate", Sort.DESCENDING)
                    .findAll();
            // The result is all or nothing: with 5 matching sheets and number 6 the list is empty,
            // not 5 ids. A number of zero also gives an empty list.
            if (listSheet.size() >= number) {
                for (int i = 0; i < number; i++) {
                    listId.add(listSheet.get(i).getId());
                }
            }
            realm.close();
            s.onSuccess(listId);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<List<Sheet>> obListSheet(int licenseType) {
        return Single.create((SingleOnSubscribe<List<Sheet>>) e -> e.onSuccess(listSheet(licenseType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<List<Sheet>> obPassedSheetList(int licenseType) {
        return Single.create((SingleOnSubscribe<List<Sheet>>) e -> e.onSuccess(passedSheetList(licenseType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists every sheet of the license, newest start date first. copyFromRealm detaches the
     * results so they stay readable after the Realm is closed.
     */
    private static List<Sheet> listSheet(int licenseType) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        RealmResults<Sheet> listSheet = realm.where(Sheet.class)
                .equalTo("licenseType", licenseType)
                .sort("startDate", Sort.DESCENDING)
                .findAll();
        List<Sheet> listSheetStandard = realm.copyFromRealm(listSheet);
        realm.commitTransaction();
        realm.close();

        return listSheetStandard;
    }

    /**
     * Returns only passed sheets of the license, detached, with no sort applied, so their order is
     * whatever the query returns.
     */
    private static List<Sheet> passedSheetList(int licenseType) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        RealmResults<Sheet> listSheet = realm.where(Sheet.class)
                .equalTo("licenseType", licenseType)
                .equalTo("passed", true)
                .findAll();

        List<Sheet> sheetList = realm.copyFromRealm(listSheet);
        realm.commitTransaction();
        realm.close();

        return sheetList;
    }

    public static Single<List<Sheet>> rxListSheetTeacher(int licenseType, boolean executed) {
        return Single.create((SingleOnSubscribe<List<Sheet>>) e -> e.onSuccess(listSheetTeacher(licenseType, executed)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Filters by license and by the given executed flag, newest creation date first, and returns
     * detached copies.
     */
    private static List<Sheet> listSheetTeacher(int licenseType, boolean executed) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        RealmResults<Sheet> listSheet = realm.where(Sheet.class)
                .equalTo("licenseType", licenseType)
                .equalTo("executed", executed)
                .sort("createdDate", Sort.DESCENDING)
                .findAll();
        List<Sheet> listSheetStandard = realm.copyFromRealm(listSheet);
        realm.commitTransaction();
        realm.close();

        return listSheetStandard;
    }

    /**
     * Replaces the sheet stored under idSheet with newSheet in one transaction. newSheet is
     * written only if a row was actually deleted, so an unknown idSheet leaves the database
     * unchanged; newSheet may carry a different id.
     */
    public static void updateOfflineSheet(int idSheet, Sheet newSheet) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (realm.where(Sheet.class).equalTo("id", idSheet).findAll().deleteAllFromRealm())
            realm.copyToRealmOrUpdate(newSheet);
        realm.commitTransaction();
        realm.close();
    }

    public static Single<List<Sheet>> obListSheetOffline(int licenseType) {
        return Single.create((SingleOnSubscribe<List<Sheet>>) e -> e.onSuccess(listSheetOffline(licenseType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Selects the license's sheets whose isOffline field is true, returned detached and in no
     * particular order.
     */
    private static List<Sheet> listSheetOffline(int licenseType) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        RealmResults<Sheet> listSheet = realm.where(Sheet.class)
                .equalTo("licenseType", licenseType)
                .equalTo("isOffline", true)
                .findAll();

        List<Sheet> listSheetStandard = realm.copyFromRealm(listSheet);
        realm.commitTransaction();
        realm.close();

        return listSheetStandard;
    }

    public static Single<Sheet> obRead(int id) {
        return Single.create((SingleOnSubscribe<Sheet>) e -> e.onSuccess(read(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a detached copy of the stored sheet, or a new Sheet with id -1 when none matches;
     * callers such as sheetBuilderProcess test for that id rather than for null.
     */
    private static Sheet read(int id) {
        Sheet sheet = new Sheet();
        sheet.setId(-1);
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        Sheet dbSheet = realm.where(Sheet.class).equalTo("id", id).findFirst();
        if (dbSheet != null)
            sheet = realm.copyFromRealm(dbSheet);
        realm.commitTransaction();
        realm.close();

        return sheet;
    }
}
