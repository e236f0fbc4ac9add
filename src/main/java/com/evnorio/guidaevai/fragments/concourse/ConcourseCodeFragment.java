/*
 * First page of the contest flow: the user types an eight-character code, and the server checks it
 * before the flow may continue. The join button is enabled only at exactly eight characters.
 * partecipa sends the code, and the status code in the reply chooses between codiceValido and an
 * error toast. A valid code is stored in the page bundle under ConcourseMasterFragment.CODE, and
 * onExitPage hands that bundle on together with whatever onEnterPage merged in. disableNext is
 * called when the view is built, and enableNext is called only from codiceValido.
 */
package com.evnorio.guidaevai.fragments.concourse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.data.models.noRealm.StatusCodeConcourse;
import com.evnorio.guidaevai.databinding.FragmentConcourseCodeBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.fragments.school.SchoolMapFragment;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ConcourseCodeFragment extends SliderViewPagerFragment.PageFragment {


    private static final String PARCEL_SHOW_ALL_SCHOOL = "PARCEL_SHOW_ALL_SCHOOL";
    public final String TAG = "ConcourseCodeFragment";

    private FragmentConcourseCodeBinding mBinding;

    /**
     * Read from the arguments; when true the page also shows an entry that opens the
     * driving-school map in SchoolActivity.
     */
    private boolean showAllSchool;
    /**
     * Created once in onCreate and kept across page visits; it collects incoming page data and the
     * validated code.
     */
    private Bundle bundle;


    public ConcourseCodeFragment() {
    }

    public static ConcourseCodeFragment newInstance(boolean showAllSchool) {
        Bundle args = new Bundle();
        ConcourseCodeFragment fragment = new ConcourseCodeFragment();
        args.putBoolean(PARCEL_SHOW_ALL_SCHOOL, showAllSchool);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showAllSchool = getArguments().getBoolean(PARCEL_SHOW_ALL_SCHOOL);
        }
        bundle = new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentConcourseCodeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.concourse_title);

        if (showAllSchool) {
            mBinding.cxDrivingSchool.setVisibility(View.VISIBLE);
            mBinding.cxDrivingSchool.setOnClickListener(v -> activity.startFragment(SchoolMapFragment.newInstance(), SchoolActivity.class));
        }

        // Starts with an empty field and a grey, disabled button, the same state the text watcher
        // sets for any length other than eight.
        mBinding.codiceConcorso.setText("");
        mBinding.buttonPartecipa.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_rounded_grey400));
        mBinding.buttonPartecipa.setEnabled(false);
        // AllCaps turns typed letters to upper case and LengthFilter stops input at eight
        // characters, so the watcher's length check of 8 means a complete code.
        mBinding.codiceConcorso.setFilters(new InputFilter[]{
                new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(8)
        });
        mBinding.codiceConcorso.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every edit: seven characters keep the button grey and disabled, and
                // the eighth turns it orange and enables it.
                if (s.length() == 8) {
                    mBinding.buttonPartecipa.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_orange500));
                    mBinding.buttonPartecipa.setEnabled(true);
                } else {
                    mBinding.buttonPartecipa.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_rounded_grey400));
                    mBinding.buttonPartecipa.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.regolamento.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://drivingapp.example/contest/rules"));
            startActivity(intent);
        });

        mBinding.buttonPartecipa.setOnClickListener(v -> partecipa());

        disableNext();
    }

    private void partecipa() {
        String code = mBinding.codiceConcorso.getText().toString();

        enableNextProgress();

        // The progress started just above is cleared in each handled branch of the reply; a status
        // code other than 0, 1 or 2 matches no case and leaves the view as it is.
        RetroConcourseController.codeConcourse(this.getActivity(), null, code, false, new SingleObserver<StatusCodeConcourse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(StatusCodeConcourse statusCodeConcourse) {
                // Status 2 accepts the code, while 0 and 1 reject it and call disableNext again.
                switch (statusCodeConcourse.getStatus_code()) {
                    // code still available
                    case 2:
                        codiceValido(code);
                        break;
                    // code already used
                    case 0:
                        activity.showToastLong(R.string.code_used_yet);
                        disableNextProgress();
                        disableNext();
                        break;
                    // this user or device already used a code
                    case 1:
                        activity.showToastLong(R.string.code_user_device_used_yet);
                        disableNextProgress();
                        disableNext();
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                // Any failed request is reported as a code that does not exist; the next-page
                // state is left unchanged.
                activity.showSnackbar(R.string.code_not_exist);
                disableNextProgress();
            }
        });
    }


    private void codiceValido(String code) {
        // Locks the field and greys out the button, so a validated code can no longer be edited or
        // sent again.
        mBinding.codiceConcorso.setEnabled(false);
        mBinding.codiceConcorso.setClickable(false);
        mBinding.buttonPartecipa.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_rounded_grey400));
        mBinding.buttonPartecipa.setEnabled(false);
        activity.showToastLong(R.string.code_valid);
        // Uses the key defined on the master fragment, so later pages can read the code from the
        // bundle this page returns.
        bundle.putString(ConcourseMasterFragment.CODE, code);
        disableNextProgress();
        enableNext();
    }

    @Override
    public void onEnterPage(Bundle data) {
        // Merges rather than replaces, so an already stored CODE entry survives a later re-entry
        // unless the incoming data carries the same key.
        bundle.putAll(data);
    }

    @Override
    public Bundle onExitPage() {
        return bundle;
    }

    @Override
    public boolean onNextPage() {
        return false;
    }


    @Override
    public boolean onPrecPage() {
        return false;
    }
}
