/*
 * Keeps stored polls in step with incoming ones and picks which questions to show. manageWrite
 * copies local answer state onto a freshly received poll list, overwrites the stored rows and may
 * raise the controller's pending-poll flag. rxExtract reads a batch of unanswered questions for
 * one poll, mixing in one security question when any exist, and parse turns answered questions
 * into integer triples. The Rx methods do their Realm work on the io scheduler and deliver results
 * on the Android main thread, each opening and closing its own Realm.
 */
package com.evnorio.guidaevai.data.managers;

import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.PollQuestion;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PollManager {

    public static Single<Boolean> manageWrite(final List<Poll> polls) {

        return Single.<Boolean>create(emitter -> {

            Realm realm = Realm.getDefaultInstance();

            realm.beginTransaction();

            boolean hasPendingPoll = false;
            // Maps question id to the stored active, executed, non-security question, so incoming
            // copies can take over local answers.
            Map<Integer, PollQuestion> f_questionMap = new HashMap<>();

            // convert filtered questions in Map
            RealmResults<PollQuestion> res = realm.where(PollQuestion.class)
                    .equalTo("active", true)
                    .equalTo("executed", true)
                    .equalTo("security", false)
                    .findAll();
            for(PollQuestion question : res) {
                f_questionMap.put(question.getId(), question);
            }

            // Compare questions
            for (Poll poll : polls) {

                for (PollQuestion question : poll.getQuestionList()) {

                    // Without this, copyToRealmOrUpdate would overwrite local progress: stored
                    // question 7 executed with answer A, arriving unexecuted, ends up executed
                    // with answer A. The map holds only executed questions, so executed is set to
                    // true whenever this branch runs.
                    if (f_questionMap.containsKey(question.getId())) {
                        PollQuestion r_question = f_questionMap.get(question.getId());
                        question.setExecuted(r_question.isExecuted());
                        question.setAnswerResult(r_question.getAnswerResult());
                    }

                    long now = System.currentTimeMillis();
                    // A poll counts as pending when it is active, not yet ended and holds fewer
                    // questions than numberQuestions. Because this test sits inside the question
                    // loop, a poll with an empty question list never sets the flag.
                    if (poll.isActive() && (now < poll.getEndDatetime().getTime()) && (poll.getQuestionList().size() < poll.getNumberQuestions())) {
                        hasPendingPoll = true;
                    }
                }
            }

            // Upserts by primary key, after the merge, so the carried-over answers are what gets
            // stored.
            realm.copyToRealmOrUpdate(polls);
            realm.commitTransaction();
            realm.close();

            if (hasPendingPoll) {
                PollController.getInstance().pendingPoll = true;
                PollController.getInstance().save();
            }

            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // EXTRACT
    public static Single<List<PollQuestion>> rxExtract(final Poll poll) {
        return Single.create((SingleOnSubscribe<List<PollQuestion>>) emitter -> {

            List<PollQuestion> extractedQuestionList = extract(poll.getId(), poll.getNumberQuestionsToExtract());
            emitter.onSuccess(extractedQuestionList);

        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<PollQuestion> extract(int id, int limit) {

        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        List<PollQuestion> questions = realm.where(PollQuestion.class)
                .equalTo("idPoll", id)
                .equalTo("active", true)
                .equalTo("executed", false)
                .equalTo("security", false)
                .findAll();

        // When any security question exists, one slot of limit is reserved for it: limit 5 leaves
        // room for 4 regular questions.
        List<PollQuestion> securityQuestions = realm.where(PollQuestion.class)
                .equalTo("idPoll", id)
                .equalTo("active", true)
                .equalTo("executed", false)
                .equalTo("security", true)
                .findAll();

        boolean hasSecurity = false;
        if (securityQuestions.size() > 0) {
            hasSecurity = true;
            limit--;
        }

        // Unmanaged copies stay usable after the Realm is closed below and the list is handed to
        // the main thread.
        questions = realm.copyFromRealm(questions);

        List<PollQuestion> parsedQuestions = new ArrayList<>();

        // Takes the first limit questions in query order. With a limit of zero or less nothing is
        // taken, so no security question is added either.
        if (questions.size() <= limit) {
            parsedQuestions.addAll(questions);
        } else {
            int index = 0;
            while (parsedQuestions.size() < limit) {
                PollQuestion question = questions.get(index);
                parsedQuestions.add(question);
                index++;
            }
        }

        // one random security question is inserted after the first position
        if (parsedQuestions.size() > 0 && hasSecurity) {
            securityQuestions = realm.copyFromRealm(securityQuestions);
            Collections.shuffle(securityQuestions);
            // nextInt(size) + 1 gives an index from 1 to size, so the security question never
            // comes first but may come last. With 4 regular questions it lands at index 1 to 4,
            // for 5 in total.
            parsedQuestions.add(new Random().nextInt(parsedQuestions.size()) + 1, securityQuestions.get(0));
        }

        realm.commitTransaction();
        realm.close();

        return parsedQuestions;
    }

    // PARSE
    public static List<List<Integer>> parse(List<PollQuestion> questionList) {
        List<List<Integer>> _res = new ArrayList<>();
        for (int i=0; i<questionList.size(); i++) {
            _res.add(getIntArray(questionList.get(i)));
        }
        return _res;
    }

    /**
     * Encodes a question as [question id, answer id, 1 if correct else 0]. The question must
     * already have an answer result.
     */
    private static List<Integer> getIntArray(PollQuestion question) {
        List<Integer> _arr = new ArrayList<>();
        _arr.add(question.getId());
        _arr.add(question.getAnswerResult().getId());
        _arr.add(question.getAnswerResult().isCorrect() ? 1 : 0);
        return _arr;
    }
}
