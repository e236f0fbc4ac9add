/*
 * Lets the user pick a driving-licence type from radio buttons spread over four separately
 * inflated sub-layouts (classic, superior, revision, cap), then sends the choice to the server as
 * a page of an intro slider. onViewBound tags every button with a numeric licence type id and
 * registers it in mHasRadio, which makes the buttons act as one radio group across the layouts.
 * Clicks pass through setCheck, init and selectLanguage, and selectLanguage relies on
 * licenseTypes, which onActivityCreated loads asynchronously. onEnterPage shows the layout for the
 * group held in SharedController and restores the account's current type. onNextPage calls
 * updateLicenseType, which stores type and language in SharedController, sets the realm config and
 * finishes the activity.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Language;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.databinding.FragmentIntroLicensetypeBinding;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeCapBinding;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeClassicBinding;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeRevisionBinding;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeSuperiorBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroLicenseTypeController;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LicenseTypeFragment extends SliderViewPagerFragment.PageFragment {

    private final String TAG = LicenseTypeFragment.class.getSimpleName();

    /**
     * Maps every radio button of all four sub-layouts to its checked flag, so that a single
     * selection can span buttons that live in different parents. Each key is a RadioButton whose
     * tag holds an int licence type id.
     */
    private HashMap<View, Boolean> mHasRadio;
    private FragmentIntroLicensetypeBinding mBinding;
    private LayoutLicenseTypeClassicBinding mClassic;
    private LayoutLicenseTypeCapBinding mCap;
    private LayoutLicenseTypeSuperiorBinding mSuperior;
    private LayoutLicenseTypeRevisionBinding mRevision;

    /**
     * Selected licence type id, compared with the button tags and with LicenseType ids; 0 means
     * nothing is selected, and the next step is then disabled.
     */
    private int mCurrentType = 0;
    /**
     * Group whose layout is currently in the container. 99 matches none of the group cases 0 to 3,
     * so for any of those groups the first onEnterPage compares unequal and adds the matching
     * layout.
     */
    private int mCurrentGroup = 99;

    /**
     * Quiz language code; stays null until selectLanguage picks one, and updateLicenseType then
     * falls back to the server's default language.
     */
    private String mCurrentLanguage = null;

    /**
     * Null until the request started in onActivityCreated succeeds; selectLanguage does nothing
     * while it is null.
     */
    private List<LicenseType> licenseTypes;

    public static LicenseTypeFragment newInstance() {
        Bundle args = new Bundle();

        LicenseTypeFragment fragment = new LicenseTypeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onViewCreated calls onViewBound, which fills it.
        mHasRadio = new HashMap<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentIntroLicensetypeBinding.inflate(inflater, container, false);
        // The four sub-layouts are inflated without a parent so they can be added to and removed
        // from containerLicenseSelected; only one is attached at a time.
        mClassic = LayoutLicenseTypeClassicBinding.inflate(inflater);
        mCap = LayoutLicenseTypeCapBinding.inflate(inflater);
        mSuperior = LayoutLicenseTypeSuperiorBinding.inflate(inflater);
        mRevision = LayoutLicenseTypeRevisionBinding.inflate(inflater);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.title.setVisibility(View.VISIBLE);

        mBinding.layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.orange50));

        // Buttons must be tagged and registered before any click or onEnterPage can reach
        // setCheck, init or setCurrentLicenseTypeChecked.
        onViewBound();
        // When the package name contains this word the revision layout is shown straight away,
        // whatever the group; onEnterPage still replaces it if licenseGroup differs from
        // mCurrentGroup.
        if (activity.getPackageName().contains("revisione")) {
            mBinding.containerLicenseSelected.removeAllViews();
            mBinding.title.setText(R.string.selected_revisione);
            mBinding.containerLicenseSelected.addView(mRevision.getRoot());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A non-cancelable dialog blocks the page while the types load; both onSuccess and onError
        // dismiss it, so it never stays open after the request ends.
        ProgressDialog mDialog = new ProgressDialog(activity);
        mDialog.setCancelable(false);
        mDialog.setTitle(R.string.wait_title);
        mDialog.setMessage(getString(R.string.update_in_progress));
        mDialog.show();

        RetroLicenseTypeController.getLicenseTypes(new SingleObserver<List<LicenseType>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<LicenseType> licenseTypeList) {
                licenseTypes = licenseTypeList;
                mDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // On failure licenseTypes stays null, so choosing a type never opens the language
                // prompt.
                Log.e(TAG, "onError: " + e.getMessage());
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The next onCreateView inflates a new, empty container, so the group and type are reset
        // to force onEnterPage to add the group layout again.
        mCurrentGroup = 99;
        mCurrentType = 0;
    }

    /**
     * Clears every flag and unchecks every button; used by onPrecPage to leave the page with no
     * selection.
     */
    private void resetCheck() {
        for (Map.Entry<View, Boolean> item : mHasRadio.entrySet()) {
            item.setValue(false);
            ((RadioButton) item.getKey()).setChecked(false);
        }
    }

    /**
     * The view must be a key of mHasRadio. If its flag is already true nothing changes; otherwise
     * it becomes the only checked button and every other button is unchecked, whichever layout it
     * sits in.
     */
    private void setCheck(View view) {
        if (!mHasRadio.get(view)) {
            for (Map.Entry<View, Boolean> item : mHasRadio.entrySet()) {
                if (item.getKey() == view) {
                    item.setValue(true);
                    ((RadioButton) item.getKey()).setChecked(true);
                } else {
                    item.setValue(false);
                    ((RadioButton) item.getKey()).setChecked(false);
                }
            }
        }
    }

    /**
     * Checks the button whose tag equals mCurrentType and unchecks the others. If no tag matches,
     * every button ends up unchecked, but next is still enabled.
     */
    private void setCurrentLicenseTypeChecked() {
        for (Map.Entry<View, Boolean> item : mHasRadio.entrySet()) {
            if (((int) item.getKey().getTag()) == mCurrentType) {
                item.setValue(true);
                ((RadioButton) item.getKey()).setChecked(true);
            } else {
                item.setValue(false);
                ((RadioButton) item.getKey()).setChecked(false);
            }
        }

        enableNext();
    }

    /**
     * The tags are the licence type ids that init maps back to buttons and that selectLanguage and
     * updateLicenseType send or match. Clearing first keeps the map from holding buttons of an
     * earlier view.
     */
    private void onViewBound() {
        mHasRadio.clear();
        mClassic.radioPatenteAB.setTag(11);
        mClassic.radioPatenteAM.setTag(13);

        mHasRadio.put(mClassic.radioPatenteAB, false);
        mHasRadio.put(mClassic.radioPatenteAM, false);

        mClassic.radioPatenteAB.setOnClickListener(onClickListener);
        mClassic.radioPatenteAM.setOnClickListener(onClickListener);

        mSuperior.radioPatenteC1EC1E.setTag(14);
        mSuperior.radioPatenteCECE.setTag(15);
        mSuperior.radioPatenteC1EC1ENONPROFESS.setTag(18);
        mSuperior.radioPatenteCECEDAC1EC1E.setTag(19);
        mSuperior.radioPatenteD1ED1E.setTag(16);
        mSuperior.radioPatenteDEDE.setTag(17);
        mSuperior.radioPatenteDEDEDAD1ED1E.setTag(20);
        mSuperior.radioPatenteCQCComune.setTag(21);
        mSuperior.radioPatenteCQCCose.setTag(22);
        mSuperior.radioPatenteCQCPersone.setTag(23);
        mSuperior.radioPatenteCQCComuneCose.setTag(25);
        mSuperior.radioPatenteCQCComunePersone.setTag(26);

        mSuperior.radioPatenteCQCComune2022.setTag(29);
        mSuperior.radioPatenteCQCProdotti2022.setTag(30);
        mSuperior.radioPatenteCQCPersone2022.setTag(31);
        mSuperior.radioPatenteCQCComuneProdotti2022.setTag(32);
        mSuperior.radioPatenteCQCComunePersone2022.setTag(33);

        mHasRadio.put(mSuperior.radioPatenteC1EC1E, false);
        mHasRadio.put(mSuperior.radioPatenteCECE, false);
        mHasRadio.put(mSuperior.radioPatenteC1EC1ENONPROFESS, false);
        mHasRadio.put(mSuperior.radioPatenteCECEDAC1EC1E, false);
        mHasRadio.put(mSuperior.radioPatenteD1ED1E, false);
        mHasRadio.put(mSuperior.radioPatenteDEDE, false);
        mHasRadio.put(mSuperior.radioPatenteDEDEDAD1ED1E, false);
        mHasRadio.put(mSuperior.radioPatenteCQCComune, false);
        mHasRadio.put(mSuperior.radioPatenteCQCCose, false);
        mHasRadio.put(mSuperior.radioPatenteCQCPersone, false);
        mHasRadio.put(mSuperior.radioPatenteCQCComuneCose, false);
        mHasRadio.put(mSuperior.radioPatenteCQCComunePersone, false);

        mHasRadio.put(mSuperior.radioPatenteCQCComune2022, false);
        mHasRadio.put(mSuperior.radioPatenteCQCProdotti2022, false);
        mHasRadio.put(mSuperior.radioPatenteCQCPersone2022, false);
        mHasRadio.put(mSuperior.radioPatenteCQCComuneProdotti2022, false);
        mHasRadio.put(mSuperior.radioPatenteCQCComunePersone2022, false);

        mSuperior.radioPatenteC1EC1E.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCECE.setOnClickListener(onClickListener);
        mSuperior.radioPatenteC1EC1ENONPROFESS.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCECEDAC1EC1E.setOnClickListener(onClickListener);
        mSuperior.radioPatenteD1ED1E.setOnClickListener(onClickListener);
        mSuperior.radioPatenteDEDE.setOnClickListener(onClickListener);
        mSuperior.radioPatenteDEDEDAD1ED1E.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCComune.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCCose.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCPersone.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCComuneCose.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCComunePersone.setOnClickListener(onClickListener);

        mSuperior.radioPatenteCQCComune2022.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCProdotti2022.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCPersone2022.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCComuneProdotti2022.setOnClickListener(onClickListener);
        mSuperior.radioPatenteCQCComunePersone2022.setOnClickListener(onClickListener);

        mCap.radioPatenteKAKB.setTag(24);

        mHasRadio.put(mCap.radioPatenteKAKB, false);

        mCap.radioPatenteKAKB.setOnClickListener(onClickListener);

        mRevision.radioPatenteRevisionAB.setTag(4);
        mRevision.radioPatenteRevisionAM.setTag(5);
        mRevision.radioPatenteRevisionC1EC1ENONPROFESS.setTag(7);
        mRevision.radioPatenteRevisionCECEDAC1EC1E.setTag(6);
        mRevision.radioPatenteRevisionDEDEDAD1ED1E.setTag(10);
        mRevision.radioPatenteRevisionCQCCose.setTag(8);
        mRevision.radioPatenteRevisionCQCPersone.setTag(9);

        mHasRadio.put(mRevision.radioPatenteRevisionAB, false);
        mHasRadio.put(mRevision.radioPatenteRevisionAM, false);
        mHasRadio.put(mRevision.radioPatenteRevisionC1EC1ENONPROFESS, false);
        mHasRadio.put(mRevision.radioPatenteRevisionCECEDAC1EC1E, false);
        mHasRadio.put(mRevision.radioPatenteRevisionDEDEDAD1ED1E, false);
        mHasRadio.put(mRevision.radioPatenteRevisionCQCCose, false);
        mHasRadio.put(mRevision.radioPatenteRevisionCQCPersone, false);

        mRevision.radioPatenteRevisionAB.setOnClickListener(onClickListener);
        mRevision.radioPatenteRevisionAM.setOnClickListener(onClickListener);
        mRevision.radioPatenteRevisionC1EC1ENONPROFESS.setOnClickListener(onClickListener);
        mRevision.radioPatenteRevisionCECEDAC1EC1E.setOnClickListener(onClickListener);
        mRevision.radioPatenteRevisionDEDEDAD1ED1E.setOnClickListener(onClickListener);
        mRevision.radioPatenteRevisionCQCCose.setOnClickListener(onClickListener);
        mRevision.radioPatenteRevisionCQCPersone.setOnClickListener(onClickListener);
    }

    /**
     * The order matters: setCheck marks the clicked button, init stores its tag in mCurrentType
     * (its own setCheck call then changes nothing), selectLanguage looks up that type, and only
     * then is next enabled.
     */
    private View.OnClickListener onClickListener = view -> {
        setCheck(view);
        init((int) view.getTag());
        selectLanguage();
        enableNext();
    };

    /**
     * Each case checks the button carrying that tag and sets mCurrentType to the same number. For
     * example, tag 24 checks the cap KA/KB button and sets mCurrentType to 24.
     */
    private void init(int tag) {
        switch (tag) {
            case 4:
                setCheck(mRevision.radioPatenteRevisionAB);
                mCurrentType = 4;
                break;
            case 5:
                setCheck(mRevision.radioPatenteRevisionAM);
                mCurrentType = 5;
                break;
            case 6:
                setCheck(mRevision.radioPatenteRevisionCECEDAC1EC1E);
                mCurrentType = 6;
                break;
            case 7:
                setCheck(mRevision.radioPatenteRevisionC1EC1ENONPROFESS);
                mCurrentType = 7;
                break;
            case 8:
                setCheck(mRevision.radioPatenteRevisionCQCCose);
                mCurrentType = 8;
                break;
            case 9:
                setCheck(mRevision.radioPatenteRevisionCQCPersone);
                mCurrentType = 9;
                break;
            case 10:
                setCheck(mRevision.radioPatenteRevisionDEDEDAD1ED1E);
                mCurrentType = 10;
                break;
            case 11:
                setCheck(mClassic.radioPatenteAB);
                mCurrentType = 11;
                break;
            case 13:
                setCheck(mClassic.radioPatenteAM);
                mCurrentType = 13;
                break;
            case 14:
                setCheck(mSuperior.radioPatenteC1EC1E);
                mCurrentType = 14;
                break;
            case 15:
                setCheck(mSuperior.radioPatenteCECE);
                mCurrentType = 15;
                break;
            case 16:
                setCheck(mSuperior.radioPatenteD1ED1E);
                mCurrentType = 16;
                break;
            case 17:
                setCheck(mSuperior.radioPatenteDEDE);
                mCurrentType = 17;
                break;
            case 18:
                setCheck(mSuperior.radioPatenteC1EC1ENONPROFESS);
                mCurrentType = 18;
                break;
            case 19:
                setCheck(mSuperior.radioPatenteCECEDAC1EC1E);
                mCurrentType = 19;
                break;
            case 20:
                setCheck(mSuperior.radioPatenteDEDEDAD1ED1E);
                mCurrentType = 20;
                break;
            case 21:
                setCheck(mSuperior.radioPatenteCQCComune);
                mCurrentType = 21;
                break;
            case 22:
                setCheck(mSuperior.radioPatenteCQCCose);
                mCurrentType = 22;
                break;
            case 23:
                setCheck(mSuperior.radioPatenteCQCPersone);
                mCurrentType = 23;
                break;
            case 24:
                setCheck(mCap.radioPatenteKAKB);
                mCurrentType = 24;
                break;
            case 25:
                setCheck(mSuperior.radioPatenteCQCComuneCose);
                mCurrentType = 25;
                break;
            case 26:
                setCheck(mSuperior.radioPatenteCQCComunePersone);
                mCurrentType = 26;
                break;

            case 29:
                setCheck(mSuperior.radioPatenteCQCComune2022);
                mCurrentType = 29;
                break;
            case 30:
                setCheck(mSuperior.radioPatenteCQCProdotti2022);
                mCurrentType = 30;
                break;
            case 31:
                setCheck(mSuperior.radioPatenteCQCPersone2022);
                mCurrentType = 31;
                break;
            case 32:
                setCheck(mSuperior.radioPatenteCQCComuneProdotti2022);
                mCurrentType = 32;
                break;
            case 33:
                setCheck(mSuperior.radioPatenteCQCComunePersone2022);
                mCurrentType = 33;
                break;

            // A tag with no case falls back to the classic AB button and type 11.
            default:
                setCheck(mClassic.radioPatenteAB);
                mCurrentType = 11;
                break;
        }
    }

    @Override
    public void onEnterPage(Bundle args) {
        // The layout is swapped only when the group has changed, so re-entering with the same
        // group keeps the attached layout. A group outside 0 to 3 still updates mCurrentGroup but
        // leaves the container as it was.
        if (mCurrentGroup != SharedController.getInstance().licenseGroup) {
            mCurrentGroup = SharedController.getInstance().licenseGroup;
            switch (SharedController.getInstance().licenseGroup) {
                case 0:     // classica
                    mBinding.containerLicenseSelected.removeAllViews();
                    mBinding.title.setText(R.string.selected_classica);
                    mBinding.containerLicenseSelected.addView(mClassic.getRoot());
                    break;

                case 1:     // superiore
                    mBinding.containerLicenseSelected.removeAllViews();
                    mBinding.title.setText(R.string.selected_superiore);
                    mBinding.containerLicenseSelected.addView(mSuperior.getRoot());
                    break;

                case 2:     // revisione
                    mBinding.containerLicenseSelected.removeAllViews();
                    mBinding.title.setText(R.string.selected_revisione);
                    mBinding.containerLicenseSelected.addView(mRevision.getRoot());
                    break;

                case 3:     // cap
                    mBinding.containerLicenseSelected.removeAllViews();
                    mBinding.title.setText(R.string.selected_cap);
                    mBinding.containerLicenseSelected.addView(mCap.getRoot());
                    break;
            }
        }

        // Each entry overwrites any in-page choice with the type stored on the current account;
        // both the user and its licence type must be non-null here.
        mCurrentType = AccountController.getInstance().getCurrentUser().getLicenseType().getId();

        // An account without a type (id 0) gets no checked button and a disabled next step;
        // otherwise the stored type's button is checked and next is enabled.
        if (mCurrentType == 0) {
            disableNext();
        } else {
            setCurrentLicenseTypeChecked();
        }
    }

    @Override
    public Bundle onExitPage() {
        // Persists whatever type and language the page holds when it is left, including 0 and null
        // if nothing was chosen. The returned bundle is always null.
        SharedController.getInstance().licenseType = mCurrentType;
        SharedController.getInstance().languageCode = mCurrentLanguage;
        SharedController.getInstance().save();

        return null;
    }

    @Override
    public boolean onNextPage() {
        // Online and not on first launch, the update is started and true is returned; on first
        // launch false is returned without an update; offline, a toast is shown and true is still
        // returned.
        if (NetworkConnection.isNetworkOnline(activity)) {
            if (!SharedController.getInstance().firstLaunch) {
                updateLicenseType();
            } else {
                return false;
            }
        } else {
            activity.showToastLong(R.string.for_download_enable_connection);
        }

        return true;
    }

    /**
     * Asks for a quiz language only when the types have loaded, the selected type is among them
     * and it is multi-language; the early returns below cover each of these cases.
     */
    private void selectLanguage() {
        if (licenseTypes == null) {
            return;
        }

        LicenseType type = null;

        // No break, so if several entries share the id, the last one wins.
        for (LicenseType lt : licenseTypes) {
            if (lt.getId() == mCurrentType) {
                type = lt;
            }
        }

        if (type == null) {
            return;
        }

        if (!type.isMultiLanguage()) {
            return;
        }

        List<Language> languages = type.getLanguages();
        // Device locale's language code, for example "it", compared with each language's code.
        String languageCode = Locale.getDefault().getLanguage();

        // Sized like languages so dialog index i maps back to languages.get(i); a null language
        // leaves a null slot at its index.
        String[] languageNames = new String[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            Language language = languages.get(i);

            if (language == null) {
                continue;
            }

            languageNames[i] = language.getName();

            // The device language is available: use it without asking
            if (languageCode.equals(language.getCode())) {
                // Returning here skips the dialog, and languageIcon is not updated on this path.
                mCurrentLanguage = languageCode;
                return;
            }
        }

        // Reached only when no language code equals the device's. The dialog cannot be cancelled
        // and starts with no item selected (-1), so it closes only when the user picks an entry.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        alertDialog.setTitle(R.string.which_language_quiz);
        alertDialog.setCancelable(false);

        alertDialog.setSingleChoiceItems(languageNames, -1, (dialogInterface, i) -> {

            Language language = languages.get(i);

            // Picking a null entry just closes the dialog, leaving mCurrentLanguage as it was,
            // possibly null.
            if (language != null) {
                Glide.with(activity).load(language.getImage()).apply(GlideUtils.centerCrop()).into(mBinding.languageIcon);
                mCurrentLanguage = language.getCode();
            }
            dialogInterface.dismiss();
        });

        AlertDialog dialog = alertDialog.create();

        dialog.show();

    }

    private void updateLicenseType() {
        // Next stays disabled while the request runs. onError enables it again, and onNext
        // finishes the activity.
        disableNext();

        final Account account = AccountController.getInstance().getCurrentUser();

        RetroAccountController.updateLicenseType(account.getId(), mCurrentType, new Observer<LicenseType>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LicenseType licenseType) {
                // The server-returned type replaces the account's type, and listeners are notified
                // before the shared state is written.
                account.setLicenseType(licenseType);

                AccountController.getInstance().notifyUpdate(account);

                // With no language picked yet, the type's default language is used;
                // getDefaultLanguage must be non-null here.
                if (mCurrentLanguage == null) {
                    mCurrentLanguage = licenseType.getDefaultLanguage().getCode();
                }

                if (!account.isGuest()) {
                    // Guest accounts skip fetching the sheet.
                    RetroSheetController.getSheet();
                }

                SharedController.getInstance().languageCode = mCurrentLanguage;
                // Stores the id returned by the server, not mCurrentType.
                SharedController.getInstance().licenseType = licenseType.getId();
                SharedController.getInstance().save();

                // Runs after the language fallback, so the realm config is set from the final type
                // id and language code.
                RealmConfigController.getInstance().setCurrentRealmConfig(licenseType.getId(), mCurrentLanguage);

                activity.finish();

            }

            @Override
            public void onError(Throwable e) {
                // Nothing is stored on failure; re-enabling next lets the user try again.
                enableNext();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean onPrecPage() {
        // Going back clears the selection and every checked button, disables next and returns
        // false.
        mCurrentType = 0;
        resetCheck();

        disableNext();

        return false;
    }
}
