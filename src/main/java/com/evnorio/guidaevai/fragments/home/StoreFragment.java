/*
 * Shows the in-app store screen. Most tiles open an IAPModalDialog for one product key, while two
 * tiles open a product web page inside QuizActivity instead of a purchase dialog. When the view is
 * created, the fragment reads the current account, wires the click handlers, and then greys out
 * whatever that account already owns, swapping its price for a bought label. The account is only
 * read in onViewCreated, so owned items shown here reflect the account as it was when the view was
 * last created.
 */
package com.evnorio.guidaevai.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentStoreBinding;
import com.evnorio.guidaevai.dialog.IAPModalDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.web.StandardWebViewFragment;

/* The {@link Fragment} shown to manage the in_app-purchases: there we show the lists of items and bundles that can be bought. Items already owned are shown as bought and can't be selected again */
public class StoreFragment extends BaseFragment {

    /**
     * Product keys handed to IAPModalDialog. The three video tiers map the first step to the 200
     * key, the second step to the 500 key and the third step to the plain video key.
     */
    public final static String IN_APP_STORE_ADV_ITEM = "IN_APP_STORE_ADV_ITEM";
    public final static String IN_APP_STORE_VIDEO_ITEM = "IN_APP_STORE_VIDEO_ITEM";
    public static final String IN_APP_STORE_VIDEO_200_ITEM = "IN_APP_STORE_VIDEO_200_ITEM";
    public static final String IN_APP_STORE_VIDEO_500_ITEM = "IN_APP_STORE_VIDEO_500_ITEM";
    public final static String IN_APP_STORE_NEITH_BUNDLE = "IN_APP_STORE_NEITH_BUNDLE";

    private FragmentStoreBinding mBinding;
    /**
     * Assigned only in onViewCreated and read by initUI; nothing here refreshes it afterwards.
     */
    private Account account;

    public StoreFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so the required empty constructor is all the framework needs to recreate
     * the fragment.
     */
    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the framework attaches the returned
        // root itself.
        mBinding = FragmentStoreBinding.inflate(inflater, container, false);

        // Sent on every view creation, so each re-creation of the view counts as another opening
        // of the store.
        FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_in_app_store_opened", "In app store");

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        account = AccountController.getInstance().getCurrentUser();

        // Listeners are set before initUI runs. initUI then disables owned items, and a disabled
        // view does not deliver clicks, so an owned product cannot reopen its purchase dialog.
        initClickListeners();
        initUI();
    }

    private void initClickListeners() {
        mBinding.removeAds.setOnClickListener( d -> {
            IAPModalDialog dialog = new IAPModalDialog(requireActivity(), IN_APP_STORE_ADV_ITEM);
            dialog.show();
        });

        mBinding.videoCorrectionsFirstStep.setOnClickListener( d -> {
            IAPModalDialog dialog = new IAPModalDialog(requireActivity(), IN_APP_STORE_VIDEO_200_ITEM);
            dialog.show();
        });

        mBinding.videoCorrectionsSecondStep.setOnClickListener( d -> {
            IAPModalDialog dialog = new IAPModalDialog(requireActivity(), IN_APP_STORE_VIDEO_500_ITEM);
            dialog.show();
        });

        mBinding.videoCorrectionsThirdStep.setOnClickListener( d -> {
            IAPModalDialog dialog = new IAPModalDialog(requireActivity(), IN_APP_STORE_VIDEO_ITEM);
            dialog.show();
        });

        mBinding.neithItem.setOnClickListener( d -> {
            IAPModalDialog dialog = new IAPModalDialog(requireActivity(), IN_APP_STORE_NEITH_BUNDLE);
            dialog.show();
        });

        // Unlike the tiles above, this tile and the next open a product page rather than a
        // purchase dialog. The page opens in a StandardWebViewFragment hosted by QuizActivity and
        // titled with the neith string, and each of the two tiles links a different page.
        mBinding.neithItemBundle.setOnClickListener( d ->
            activity.startFragment(StandardWebViewFragment.newInstance("https://driving-school.example/prodotto/pacchetto-neith-tutto-incluso/",
                    getString(R.string.neith)), QuizActivity.class)
            );


        mBinding.neithBundle.setOnClickListener( d ->
                activity.startFragment(StandardWebViewFragment.newInstance("https://driving-school.example/prodotto/neith-teoria-guide/",
                        getString(R.string.neith)), QuizActivity.class)
        );
    }

    /**
     * Only disables items and swaps prices for bought labels; it never re-enables anything, so an
     * item it skips keeps whatever state the layout gave it.
     */
    private void initUI() {
        if (account.isHasNeithAIActive()) {
            mBinding.neithItem.setEnabled(false);
            mBinding.neithBought.setVisibility(View.VISIBLE);
            mBinding.neithItemPrice.setVisibility(View.GONE);
        }

        // Note the negation: the remove-ads item is marked bought when ads are not active on the
        // account.
        if (!account.isAdvActive()) {
            mBinding.removeAds.setEnabled(false);
            mBinding.adsBought.setVisibility(View.VISIBLE);
            mBinding.adsPrice.setVisibility(View.GONE);
        }

        // The unlocked flag marks all three video tiers as bought, and the third tier is marked
        // only here. The basic and silver checks below each mark a single tier, so an account with
        // only the silver flag leaves the first and third tiers purchasable.
        if (account.hasMiniVideoUnlocked()) {
            mBinding.videoCorrectionsFirstStep.setEnabled(false);
            mBinding.videoCorrectionsSecondStep.setEnabled(false);
            mBinding.videoCorrectionsThirdStep.setEnabled(false);
            mBinding.goldBought.setVisibility(View.VISIBLE);
            mBinding.silverBought.setVisibility(View.VISIBLE);
            mBinding.basicBought.setVisibility(View.VISIBLE);
            mBinding.goldPrice.setVisibility(View.GONE);
            mBinding.silverPrice.setVisibility(View.GONE);
            mBinding.basicPrice.setVisibility(View.GONE);
        }

        if (account.isHasMiniVideoBasic()) {
            mBinding.videoCorrectionsFirstStep.setEnabled(false);
            mBinding.basicBought.setVisibility(View.VISIBLE);
            mBinding.basicPrice.setVisibility(View.GONE);
        }

        if (account.isHasMiniVideoSilver()) {
            mBinding.videoCorrectionsSecondStep.setEnabled(false);
            mBinding.silverBought.setVisibility(View.VISIBLE);
            mBinding.silverPrice.setVisibility(View.GONE);
        }
    }
}
