/*
 * Theory home screen. Its cards open the manuals, ebook, tagbook and exercise screens, and some
 * are hidden or locked depending on the user's licence type and guest state. A promo card is shown
 * to logged-in users whose school is not smart. The exercise card asks for camera permission and
 * starts a barcode scanner for a result. onActivityResult then turns the scanned code into a
 * manual book id, reads that book and opens its exercise sheet. The account loaded in onCreate
 * drives the licence and guest checks.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BarcodeCaptureActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PermissionController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.databinding.FragmentTheoryMasterBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.quiz.QuizSheetExerciseFragment;
import com.evnorio.guidaevai.fragments.school.LandingFirstLessonFragment;
import com.evnorio.guidaevai.fragments.theory.ebookv2.EbookCodeFragment;
import com.evnorio.guidaevai.fragments.user.LoginFragment;
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TheoryMasterFragment extends BaseFragment implements View.OnClickListener {

    private FragmentTheoryMasterBinding mBinding;
    public final String TAG = TheoryMasterFragment.class.getSimpleName();
    /**
     * Read once in onCreate; the licence and guest checks in onViewCreated and onClick use it.
     */
    private Account account;

    public static TheoryMasterFragment newInstance() {
        Bundle args = new Bundle();
        TheoryMasterFragment fragment = new TheoryMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* get current user */
        account = AccountController.getInstance().getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentTheoryMasterBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.theory);

        // The fragment itself handles these taps in onClick, dispatching on the view id.
        mBinding.manualLayout.setOnClickListener(this);
        mBinding.ebookLayout.setOnClickListener(this);
        mBinding.tagbookLayout.setOnClickListener(this);

        // ebook
        if (account.getLicenseType().getId() == LicenseType.AB) {
            // Only AB licences get listeners on the exercise views; for every other licence the
            // whole card is hidden.
            mBinding.ebookExercise.setOnClickListener(this);
            mBinding.ebookExerciseStat.setOnClickListener(this);
        } else {
            mBinding.ebookExerciseCard.setVisibility(View.GONE);
        }

        ContestController.getInstance().getBanner();

        // The school comes from a fresh getCurrentUser call rather than from the account field.
        School playSchool = AccountController.getInstance().getCurrentUser().getSchool();

        // Guests, users with no school and users of a smart school get the card hidden.
        if (!account.isGuest() && playSchool != null && !playSchool.isSmart()) {
            mBinding.promoCard.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(R.drawable.banner_lezione_gratuita)
                    .apply(GlideUtils.fitCenter())
                    .into(mBinding.promoCardImage);

            mBinding.promoCardImage.setOnClickListener(v -> {
                activity.startFragment(LandingFirstLessonFragment.newInstance(), SchoolActivity.class);
            });

        } else {
            mBinding.promoCard.setVisibility(View.GONE);
        }

        // analytics
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ebook_exercise_stat:
                activity.startFragment(TheryTopicExerciseStat.newInstance(), TheoryActivity.class);
                break;

            case R.id.ebook_exercise:
                // dammi premesso per usare la fotocamera
                PermissionController.getInstance().requestPermissions(activity, "android.permission.CAMERA", 101, requestCode -> {

                    // The scanner opens only when the callback reports the same code 101 passed to
                    // requestPermissions.
                    if (requestCode == 101) {
                        // Request code 69 must match the check in onActivityResult, which reads
                        // the scan result.
                        startActivityForResult(new Intent(activity, BarcodeCaptureActivity.class), 69);
                    }
                });
                break;

            case R.id.manual_layout:

                // Manuals open only for AB, AM, REVISION_AB and REVISION_AM; any other licence
                // gets a coming-soon alert.
                if(account.getLicenseType().getId() == LicenseType.AB
                        || account.getLicenseType().getId() == LicenseType.AM
                        || account.getLicenseType().getId() == LicenseType.REVISION_AB
                        || account.getLicenseType().getId() == LicenseType.REVISION_AM
                )
                    activity.startFragment(TopicsFragment.newInstance(), TheoryActivity.class);
                else
                    activity.showAlertDialog(R.string.coming_soon, R.string.function_lock);
                break;

            case R.id.ebook_layout:

                FirebaseAnalyticsController.getInstance().sendEvent("TAGBOOK", "ebook_section_click", "click");

                // Guests are sent to login instead of the ebook code screen.
                if (!account.isGuest()) {
                    activity.startFragment(EbookCodeFragment.newInstance(), TheoryActivity.class);

                } else {
                    activity.startFragment(LoginFragment.newInstance(), TheoryActivity.class);
                }

                break;

            case R.id.tagbook_layout:

                // The tap is logged before the shop page opens in a web view.
                FirebaseAnalyticsController.getInstance().sendEvent("TAGBOOK", "theory_link_click", "click");
                activity.startFragment(TagbookWebViewFragment.newInstance("https://shop.example/prodotto/libro-tagbook/?utm_source=app"), TheoryActivity.class);
                break;
        }
    }

    /**
     * Handles only the scanner's result when data is present; other request codes just reach the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // analizzo post scansione qr
        if (requestCode == 69 && data != null) {

            String code = data.getStringExtra("CODE");
            // Strips spaces and line breaks so that, for example, " 12 34\n" becomes "1234" and
            // parses to 1234.
            code = code.replace(" ", "").replace("\n", "").replace("\r", "");
            int id = 0;

            try {
                // Text that does not parse leaves id at 0.
                id = Integer.parseInt(code);
            } catch (Exception e) {
            }

            // Zero or negative ids are ignored, which also covers codes that failed to parse.
            if (id > 0) {

                // leggo il manuale
                ManualBook.rxRead(id).subscribe(new SingleObserver<ManualBook>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ManualBook manualBook) {
                        // The exercise opens only when the book that was read has a positive id.
                        if (manualBook.getId() > 0)
                            activity.startFragment(QuizSheetExerciseFragment.newInstance(manualBook.getId(), manualBook.getManualSerializer()), TheoryActivity.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the exception text to the user as a toast.
                        activity.showToastLong(e.toString());
                    }
                });
            }
        }
    }
}
