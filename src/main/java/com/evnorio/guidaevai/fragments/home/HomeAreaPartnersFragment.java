/*
 * Lists partner offers in a pager tab, loading them through RetroPartnerController and showing
 * them in the reverse of the order received. Whether a partner's page opens depends on the
 * account: with a school id above 0 the account's partner flag decides, otherwise GamificationMC's
 * "P2" availability; always-on partners skip both checks. The fragment itself observes both the
 * partner list, through onSuccess and onError, and account updates, where onNext replaces the
 * account the click handler reads. When the contest status is 3, a countdown stream also refreshes
 * the contest message in the adapter.
 */
package com.evnorio.guidaevai.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.adapters.PartnersAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.Partner;
import com.evnorio.guidaevai.databinding.FragmentPartnersBinding;
import com.evnorio.guidaevai.fragments.web.AreaPartnerWebViewFragment;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.network.retroController.RetroPartnerController;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeAreaPartnersFragment extends HomePagerFragment implements SingleObserver<List<Partner>>, Observer<Account> {

    public final String TAG = "PartnersFragment";
    private FragmentPartnersBinding mBinding;
    private PartnersAdapter adapter;
    private Account account;

    public static HomeAreaPartnersFragment newInstance() {
        Bundle args = new Bundle();
        HomeAreaPartnersFragment fragment = new HomeAreaPartnersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPartnersBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.our_partners);


        account = AccountController.getInstance().getCurrentUser();

        // Computed once at view creation and passed to the adapter; the click handler repeats the
        // test on the current account, so later account updates change clicks but not this flag.
        boolean isActiveLocked;

        if(account.getSchool() != null && account.getSchool().getId() > 0){
            isActiveLocked = account.isPartnerActive();
        }else {
            isActiveLocked = GamificationMC.getInstance().isAvailable("P2");
        }

        mBinding.recyclerPartner.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) mBinding.recyclerPartner.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts empty; the list arrives in onSuccess.
        adapter = new PartnersAdapter(activity, new ArrayList<>(), isActiveLocked);

        // A name containing "google" in any case only adds the two analytics events; the opening
        // rules below still apply.
        adapter.setOnItemClickLister(partner -> {
            if (partner.getName().toLowerCase().contains("google")) {
                FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "partner", "open");
                FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_STORE", "view_promo", "open");

            }

            // Always-on partners open with the extra true argument and with no school or
            // gamification check.
            if (partner.isAlwaysOn()) {

                String url = partner.getUrl();
                activity.startFragment(AreaPartnerWebViewFragment.newInstance(partner.getName(), url, true), QuizActivityNoBanner.class);

            } else {
                // Example: an account with school id 5 and partner flag false gets a dialog naming
                // that school; with no school, the same partner opens only if "P2" is available.
                if (account.getSchool() != null && account.getSchool().getId() > 0) {
                    if (account.isPartnerActive()) {
                        String url = partner.getUrl();
                        activity.startFragment(AreaPartnerWebViewFragment.newInstance(partner.getName(), url), QuizActivityNoBanner.class);
                    }else {
                        showAlertDialog(partner.getName(), getString(R.string.to_get_promo_contact, account.getSchool().getName()));
                    }
                } else {
                    if (GamificationMC.getInstance().isAvailable("P2")) {
                        String url = partner.getUrl();
                        activity.startFragment(AreaPartnerWebViewFragment.newInstance(partner.getName(), url), QuizActivityNoBanner.class);
                    } else {
                        showAlertDialog(partner.getName(), getString(R.string.to_get_promo_complete));
                    }
                }
            }


        });
        // Contest row clicks are handed to ContestController with the hosting activity.
        adapter.setOnConcourseItemClickLister(view1 -> ContestController.getInstance().onClickListner(activity));
        mBinding.recyclerPartner.setAdapter(adapter);

        // The countdown runs on the io scheduler and is delivered on the main thread, where the
        // adapter may be touched; its disposable goes through addDisposable like the others.
        if (ContestController.getInstance().getStatus() == 3) {
            ContestController.getInstance()
                    .getCountDown()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe (Disposable d) {
                            addDisposable(d);

                        }

                        @Override
                        public void onNext (Long aLong) {
                            adapter.refreshContestMessage(aLong);

                        }

                        @Override
                        public void onError (Throwable e) {

                        }

                        @Override
                        public void onComplete () {
                            // On completion the message is refreshed with 0, as the last countdown
                            // value.
                            adapter.refreshContestMessage(0L);
                        }
                    });
        }


        // Results come back to onSuccess or onError below, and both hide the progress bar.
        RetroPartnerController.getPartnerList(HomeAreaPartnersFragment.this);
        // Each account pushed by the subject replaces the account read by the click handler.
        AccountController.getInstance().getPublishSubject().subscribe(this);


    }

    /**
     * The OK button only dismisses; the dialog opens nothing.
     */
    private void showAlertDialog(String title, String message){

        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogQuiz)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .show();



    }


    @Override
    public void onPageEnter() {
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onPageExit() {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onNext(Account account) {
        this.account = account;
    }

    @Override
    public void onSuccess(List<Partner> partners) {
        mBinding.progressPartner.setVisibility(View.GONE);

        // Collections.reverse works in place, so the list passed in is itself reordered before the
        // adapter gets it.
        Collections.reverse(partners);
        adapter.replaceItems(partners);
    }

    @Override
    public void onError(Throwable e) {
        mBinding.progressPartner.setVisibility(View.GONE);
        // On failure the list is cleared rather than left with earlier items.
        adapter.replaceItems(new ArrayList<>());
    }

    @Override
    public void onComplete() {

    }
}
