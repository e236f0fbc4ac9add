/*
 * Consent page of the intro. The checkbox writes the marketing choice straight onto the current
 * account, and the same choice is added to the bundle handed to the next page. Tapping the privacy
 * text toggles the checkbox, while tapping the checkbox's label opens the privacy policy in an
 * external viewer. The name, surname and image path received from the previous page are copied
 * forward unchanged.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentIntroGdprBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

public class GDPRIntroFragment extends SliderViewPagerFragment.PageFragment {

    private FragmentIntroGdprBinding mBinding;
    /**
     * Created in onEnterPage, so onExitPage needs onEnterPage to have run first; before that this
     * field is null.
     */
    private Bundle bundle;
    private Account account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate, so the account exists before the checkbox listener can fire.
        account = AccountController.getInstance().getCurrentUser();
    }

    public static GDPRIntroFragment newInstance() {
        /* No Arguments to pass, this fragment is used like a page of an intro */
        Bundle args = new Bundle();
        GDPRIntroFragment fragment = new GDPRIntroFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentIntroGdprBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.privacyCheck.setOnCheckedChangeListener( (btns, isActive) -> {
                account.setAcceptedMarketing(isActive);
        });

        mBinding.privacyText.setOnClickListener( o -> {
                // setChecked on a CompoundButton fires the checked-change listener when the state
                // flips, so this path also updates the account.
                mBinding.privacyCheck.setChecked(!mBinding.privacyCheck.isChecked());
        } );

        mBinding.privacyCheckText.setOnClickListener(o -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://driving-school.example/privacy-policy-quiz-patente-ufficiale/"));
            startActivity(i);
        });
    }

    @Override
    public void onEnterPage(Bundle bundle) {
        this.bundle = new Bundle();
        // The incoming bundle must be non-null; any missing key is copied forward as null.
        this.bundle.putString("NAME", bundle.getString("NAME", null));
        this.bundle.putString("SURNAME", bundle.getString("SURNAME", null));
        this.bundle.putString("IMG_PATH", bundle.getString("IMG_PATH", null));
    }

    @Override
    public Bundle onExitPage() {
        // Reads the checkbox rather than the account; both match as long as only the listener
        // above changes the marketing flag.
        bundle.putBoolean("MARKETING", mBinding.privacyCheck.isChecked());
        return bundle;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }

    @Override
    public boolean onNextPage() {
        return false;
    }
}
