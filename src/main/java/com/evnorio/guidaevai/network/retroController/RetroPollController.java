/*
 * Moves poll data between the app and the server. getPolls downloads polls and hands them to
 * PollManager for storage, getPollExecutions reads the executions of one poll, and the post and
 * update methods send a user's answers. Both senders build the same request body from
 * PollManager.parse of the questions, their count and a version string. The post adds the user and
 * poll ids, while the update addresses an existing execution by its id. Every result reaches the
 * caller's SingleObserver through onSuccess or onError.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.PollManager;
import com.evnorio.guidaevai.data.models.noRealm.PollExecution;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.PollQuestion;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroPollInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetroPollController {


    public static void getPolls(SingleObserver<List<Poll>> observer) {
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroPollInterface.class)
                    .getPollList(),
                new Observer<List<Poll>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<Poll> pollList) {
                        // The write is started by subscribing with no callbacks, and its outcome
                        // is not passed on. onSuccess follows right after the subscribe call, with
                        // the list as downloaded.
                        PollManager.manageWrite(pollList)
                                .subscribe();
                        observer.onSuccess(pollList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Looks up the executions of the given poll by its id and relays them without storing them.
     */
    public static void getPollExecutions(Poll poll, SingleObserver<List<PollExecution>> observer) {
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroPollInterface.class)
                    .getPollExecutions(poll.getId()),
                new Observer<List<PollExecution>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<PollExecution> pollExecutionList) {
                        observer.onSuccess(pollExecutionList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void postPollExecutions(
            int userID,
            Poll poll,
            List<PollQuestion> pollQuestions,
            SingleObserver<PollExecution> observer) {

        // Body keys follow the server's field names. number_questions_executed is
        // pollQuestions.size(), e.g. 3 when three questions are passed in.
        Map<String, Object> map = new HashMap<>();

        map.put("user", userID);
        map.put("poll", poll.getId());
        map.put("questions", PollManager.parse(pollQuestions));
        map.put("number_questions_executed", pollQuestions.size());

        // The version text is os.version followed by " ," and the app versionCode. A missing
        // os.version property appends the text null, and if the SharedController call throws, the
        // exception is swallowed and only the part built so far is sent.
        String os = "";
        try {

            os += System.getProperty("os.version");
            os += " ," + SharedController.getInstance().versionCode;

        } catch (Exception e) { }
        // The os field is sent as the constant 0, while the OS details travel in the version
        // field.
        map.put("os", 0);
        map.put("version", os);


        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroPollInterface.class)
                    .postPollExecutions(map),
                new Observer<PollExecution>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(PollExecution pollExecution) {
                        observer.onSuccess(pollExecution);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Updates the execution identified by pollExecution's id. The body is the same as in
     * postPollExecutions, without the user and poll keys.
     */
    public static void updatePollExecutions(PollExecution pollExecution,
                                            List<PollQuestion> pollQuestions,
                                            SingleObserver<PollExecution> observer) {


        Map<String, Object> map = new HashMap<>();

        map.put("questions", PollManager.parse(pollQuestions));
        map.put("number_questions_executed", pollQuestions.size());

        String os = "";
        try {

            os += System.getProperty("os.version");
            os += " ," + SharedController.getInstance().versionCode;

        } catch (Exception e ) { }
        map.put("os", 0);
        map.put("version", os);


        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroPollInterface.class)
                    .updatePollExecutions(pollExecution.getId(), map),
                new Observer<PollExecution>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    // This parameter shadows the method's pollExecution, so inside onNext the name
                    // refers to the server's reply, which is what the caller receives.
                    @Override
                    public void onNext(PollExecution pollExecution) {
                        observer.onSuccess(pollExecution);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
