/*
 * Fetches topics, quizzes and manuals for the current user's license type and writes them into
 * local storage, then closes the hosting activity. The request starts in onActivityCreated, runs
 * on the IO scheduler and delivers on the main thread, and its subscription is tracked through
 * addDisposable. The activity finishes after the first emission or on error, so this screen stays
 * up only while the sync runs.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.data.models.noRealm.UpdateLanguage;
import com.evnorio.guidaevai.databinding.FragmentLanguageUpdateBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LanguageUpdateFragment extends BaseFragment {

    private static final String TAG = "LanguageUpdateFragment";
    FragmentLanguageUpdateBinding mBinding;

    public static LanguageUpdateFragment newInstance() {
        Bundle args = new Bundle();
        LanguageUpdateFragment fragment = new LanguageUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLanguageUpdateBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onSubscribe hands the subscription to addDisposable, so it is tracked with the
        // fragment's other disposables.
        Observer<UpdateLanguage> observer = new Observer<UpdateLanguage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UpdateLanguage updateLanguage) {

                Log.d(TAG, "onNext: Start Writing");

                Log.d(TAG, "onNext: Writing Topics..");
                // The three collections are written in order (topics, quizzes, manuals) on the
                // main thread, because of observeOn below.
                RealmConfigController.update(updateLanguage.topics);
                Log.d(TAG, "onNext: Writing Quizzes..");
                RealmConfigController.update(updateLanguage.quiz);
                Log.d(TAG, "onNext: Writing Manuals..");
                RealmConfigController.update(updateLanguage.manuals);


                Log.d(TAG, "onNext: Stop Writing");

                // The activity closes after a successful emission, or in onError when the
                // download or write fails.
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: language update failed", e);
                // Checked before use because activity may be null by the time the error arrives.
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeOn moves the request off the UI thread, and observeOn brings results back to it
        // so onNext can call activity.finish.
        RetroDataSyncController.syncronizeInLanguage(AccountController.getInstance().getCurrentUser().getLicenseType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
