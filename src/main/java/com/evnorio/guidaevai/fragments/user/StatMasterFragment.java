/*
 * Shows the current user's quiz statistics for their licence type and lets them sync progress with
 * the server. When the view is created, the fragment reads the licence type, wires the navigation
 * cards to other statistics screens and subscribes to the application bus. Once the activity
 * exists it runs updateStat, which fires several independent reactive queries and writes each
 * result into its own text view. An "UPDATE_STAT" message on the bus reruns those queries after a
 * short delay. The sync button shows a blocking progress dialog and runs onSyncronize, then
 * syncOffline, then sendSheet or updateSheet, and the callbacks along that chain close that same
 * dialog.
 */
package com.evnorio.guidaevai.fragments.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.activities.UserActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.FragmentUserStatMasterBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Consumer<String> so the fragment itself can be passed to the application bus
 * subscription, and accept receives each posted message.
 */
public class StatMasterFragment extends BaseFragment implements Consumer<String> {

    /**
     * Passed as the screen name when the screen view is reported to analytics.
     */
    private String TAG = "StatMasterFragment";

    private FragmentUserStatMasterBinding mBinding;
    /**
     * Set in onViewCreated and read by every query in updateStat, so updateStat must not run
     * before onViewCreated.
     */
    private LicenseType licenceType;
    /**
     * Created anew on each sync click and shared with the sync callbacks, which dismiss it; it is
     * not cancelable, so the user waits for the sync to end.
     */
    private ProgressDialog progressDialog;

    public static StatMasterFragment newInstance() {
        Bundle args = new Bundle();
        StatMasterFragment fragment = new StatMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentUserStatMasterBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here because updateStat needs it, and onActivityCreated, which calls updateStat,
        // runs after this method.
        licenceType = AccountController.getInstance().getCurrentUser().getLicenseType();

        mBinding.statAllSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startFragment(StatAllSheet.newInstance(), UserActivity.class);
            }
        });

        mBinding.wrappedCard.setOnClickListener(v ->
                activity.startFragment(WrappedFragment.newInstance(), UserActivity.class));

        // Connectivity is checked once, at view creation, so if the device was offline then the
        // sync row stays hidden even after it reconnects.
        if (NetworkConnection.isNetworkOnline(activity)) {
            mBinding.syncLabel.setVisibility(View.VISIBLE);
            mBinding.sync.setVisibility(View.VISIBLE);
            mBinding.sync.setOnClickListener(v -> {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle(getString(R.string.sincronizzazione));
                progressDialog.setMessage(getString(R.string.wait));
                progressDialog.setCancelable(false);
                progressDialog.show();
                onSyncronize();
            });
        } else {
            mBinding.syncLabel.setVisibility(View.GONE);
            mBinding.sync.setVisibility(View.GONE);
        }

        mBinding.statAllError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startFragment(UserStatAllErrorMaster.newInstance(), UserActivityNoBanner.class);
            }
        });

        mBinding.statAllTopic.setOnClickListener(v -> activity.startFragment(StatAllTopic.newInstance(), UserActivity.class));

        // The bus subscription is stored with addDisposable, like the query subscriptions in
        // updateStat.
        addDisposable(ApplicationBusController.getInstance().subscribe(this));
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the statistics queries after onViewCreated has set licenceType.
        updateStat();
    }

    /**
     * Fires four independent queries that each write to a different view, so results can arrive in
     * any order, and a failed query leaves its view unchanged.
     */
    private void updateStat() {
        ItemQuizzes.obCountCorrectFilter(licenceType.getId(), ItemQuizzes.CORRECT_TRUE).subscribe(new SingleObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Long integer) {
                mBinding.numberTotalAnswerCorrect.setText(String.valueOf(integer));
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // The extracted-quiz count and the wrong-answer count are fetched on the io scheduler and
        // combined into a two-element array, with index 0 holding the extracted count and index 1
        // the wrong count, delivered on the main thread.
        Single.zip(
                Quiz.obCountListQuizExtractedFilter(licenceType),
                ItemQuizzes.obCountCorrectFilter(licenceType.getId(), ItemQuizzes.CORRECT_FALSE),
                (extractedCount, wrongCount) -> new Long[]{extractedCount, wrongCount}
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Long[]>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Long[] integers) {
                mBinding.numberTotalAnswerErrate.setText(String.valueOf(integers[1]));
                // With zero extracted quizzes the long division below would throw, so the rate is
                // shown as "0" instead.
                if (integers[0] == 0) {
                    mBinding.numberAverageTotal.setText("0");
                } else {
                    // The division is done on longs before the float cast, so the rate is a whole
                    // number: 3 wrong out of 7 gives 300 / 7 = 42, shown as "42.0%", with the
                    // decimal separator following the default locale.
                    String erratePercentage = String.format("%.1f", ((float) (integers[1] * 100 / integers[0]))) + "%";
                    mBinding.numberAverageTotal.setText(erratePercentage);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // Licence type 24 counts unanswered items with a different filter value
        int filter = -2;
        // Licence id 24 keeps -2, and any other licence passes 2 to obCountAnswerFilter.
        if (licenceType.getId() == 24) {
            filter = -2;
        } else {
            filter = 2;
        }
        ItemQuizzes.obCountAnswerFilter(licenceType.getId(), filter).subscribe(new SingleObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Long integer) {
                mBinding.numberTotalAnswerNone.setText(String.valueOf(integer));
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        // Requests the ids of the latest 5 sheets for the licence, and the error rate below covers
        // only those sheets.
        SheetManager.getUltimateNSheet(licenceType.getId(), 5).subscribe(new SingleObserver<List<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<Integer> integers) {
                // With fewer than 5 sheets, including none, the view shows "0" rather than a rate
                // over a partial set.
                if (integers.size() < 5) {
                    mBinding.numberAverageTotalUltimate.setText("0");
                } else {
                    List<Single<List<ItemQuizzes>>> list = new ArrayList<>();
                    for (Integer id : integers) {
                        list.add(ItemQuizzes.obListSheetFilter(id));
                    }
                    // Merge the answered items of the last sheets into one list
                    Single.zip(list, objects -> {
                        List<ItemQuizzes> itemQuizzes = new ArrayList<>();
                        for (Object object : objects) {
                            List<ItemQuizzes> sheetItems = (List<ItemQuizzes>) object;
                            for (int i = 0; i < sheetItems.size(); i++) {
                                itemQuizzes.add(sheetItems.get(i));
                            }
                        }
                        return itemQuizzes;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<ItemQuizzes>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<ItemQuizzes> list) {
                            // Counts the items marked CORRECT_FALSE across all the merged sheets.
                            int countErrati = 0;
                            for (ItemQuizzes item : list) {
                                if (item.getCorrect() == ItemQuizzes.CORRECT_FALSE)
                                    countErrati++;
                            }
                            // An empty merged list would divide by zero, so the view shows "0".
                            if (list.size() == 0) {
                                mBinding.numberAverageTotalUltimate.setText("0");
                            } else {
                                // Uses the same whole-number division as the overall rate: 5
                                // sheets of 30 items with 12 wrong gives 1200 / 150 = 8, shown as
                                // "8.0%".
                                String erratePercentage = String.format("%.1f", ((float) (countErrati * 100 / list.size()))) + "%";
                                mBinding.numberAverageTotalUltimate.setText(erratePercentage);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void accept(String s) throws Exception {
        // Only "UPDATE_STAT" is handled, and any other bus message is ignored.
        switch (s) {
            case "UPDATE_STAT":
                // Posting to the root view runs updateStat on the main thread 500 ms after the
                // message arrives.
                mBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateStat();
                    }
                }, 500);
                break;
        }
    }

    /**
     * Syncs the user's data for their licence type; on success a non-guest then fetches sheets and
     * pushes offline sheets, while a guest, or any sync error, only closes the dialog.
     */
    private void onSyncronize() {
        Account mAccount = AccountController.getInstance().getCurrentUser();
        // A missing licence type is reported to Crashlytics with the account id and then restored
        // from the licence id kept in SharedController, so the sync has a licence to send.
        if (mAccount.getLicenseType() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("LicenseType is null on account : " + mAccount.getId()));
            mAccount.setLicenseType(LicenseType.read(SharedController.getInstance().licenseType));
        }
        RetroDataSyncController.syncronize(mAccount.getLicenseType(), new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean result) {
                if (!mAccount.isGuest()) {
                    // The sheet-fetch callback starts syncOffline whatever sheets it returns.
                    RetroSheetController.getSheet(sheets -> syncOffline());
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Pushes the locally stored offline sheets of the current licence to the server, one request
     * per sheet.
     */
    private void syncOffline() {
        Account currentUser = AccountController.getInstance().getCurrentUser();
        // Guests and accounts without a licence type have nothing to push.
        if (currentUser.isGuest() || currentUser.getLicenseType() == null) return;

        if (NetworkConnection.isNetworkOnline(activity)) {
            SheetManager.obListSheetOffline(currentUser.getLicenseType().getId()).subscribe(new SingleObserver<List<Sheet>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(List<Sheet> result) {
                    // With no offline sheets no request will close the dialog, so it is closed
                    // here; otherwise the first sheet response or error closes it.
                    if (result.size() == 0) progressDialog.dismiss();
                    for (Sheet sheet : result) {
                        // Rebuilds each sheet's quiz list from its stored item data before it is
                        // sent.
                        sheet.setListQuizzes(SheetManager.parse(sheet.getListItemQuizzes()));
                        // Type 4 sheets go through updateSheet, and every other type is sent as a
                        // new sheet with sendSheet.
                        if (sheet.getType() == 4)
                            updateSheet(sheet);
                        else
                            sendSheet(sheet);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Uploads a sheet that exists only locally.
     */
    private void sendSheet(Sheet sheet) {
        RetroSheetController.sendSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SheetBuilder result) {
                // The database writes run on the io scheduler: the local offline sheet is replaced
                // by the server's copy, and its items are re-linked from the local sheet id to the
                // id the server returned.
                Schedulers.io().scheduleDirect(() -> {
                    SheetManager.updateOfflineSheet(sheet.getId(), SheetManager.parseTo(result));
                    ItemQuizzes.updateOfflineItemQuizzes(sheet.getId(), result.getId());
                });
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends an existing sheet's changes to the server.
     */
    private void updateSheet(Sheet sheet) {
        RetroSheetController.updateSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SheetBuilder result) {
                Schedulers.io().scheduleDirect(() -> {
                    // Saves the server's returned version of the sheet locally, on the io
                    // scheduler.
                    SheetManager.write(SheetManager.parseTo(result));
                });
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }
        });
    }
}
