/*
 * Asks whether the user has an income and, if not, whether they have a credit card, keeping one
 * partner suffix in suggestedPartner that each answer click overwrites. A yes on income reveals a
 * contract-type picker whose chosen index goes into selectedRevenueType; a no reveals the credit
 * card question. The proceed button checks that the visible questions are answered. It then builds
 * a link from the configured promo link, the account's randomized id, the suggestion and, outside
 * banner mode, a remote config parameter, and opens it in a web view fragment.
 */
package com.evnorio.guidaevai.fragments.financing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.PromoActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentFinancingQuestionsBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;

public class FinancingQuestionsFragment extends BaseFragment {

    private FragmentFinancingQuestionsBinding mBinding;
    /**
     * Query suffix added to the link; null until an answer is clicked, and proceed rejects null.
     */
    private String suggestedPartner = null;
    /**
     * When true the remote config parameter is left off the link; set in newInstance and restored
     * from the arguments in onCreate.
     */
    private boolean isBanner;
    private Account account;
    /**
     * Index into the options of showRevenueTypeDialog; -1 means none chosen, which also opens the
     * dialog with no item checked.
     */
    private int selectedRevenueType = -1;
    private static final String SCALAPAY = "&sug=sca";
    private static final String SOISY = "&sug=soi";

    /**
     * The flag goes into the arguments as well as the field, so it is still there when the system
     * recreates the fragment without this factory.
     */
    public static FinancingQuestionsFragment newInstance (final boolean isBanner) {
        FinancingQuestionsFragment fragment = new FinancingQuestionsFragment();
        fragment.isBanner = isBanner;
        Bundle args = new Bundle();
        args.putBoolean("isBanner", isBanner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isBanner = getArguments().getBoolean("isBanner", false);
        }
        // Read once here; the proceed handler takes the randomized id from this copy.
        account = AccountController.getInstance().getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_financing_questions, container, false);
        // Yes on income hides the credit card question and its disclaimer and suggests SOISY,
        // whatever credit card answer was clicked before.
        mBinding.revenueYes.setOnClickListener(view -> {
            mBinding.revenueTypeButton.setVisibility(View.VISIBLE);
            mBinding.creditCardLabel.setVisibility(View.GONE);
            mBinding.creditCardRadioGroup.setVisibility(View.GONE);
            mBinding.parentsDisclaimer.setVisibility(View.GONE);
            suggestedPartner = SOISY;
        });

        // A no answer suggests SCALAPAY, or SOISY when credit card no is already checked, until a
        // credit card answer overrides it.
        mBinding.revenueNo.setOnClickListener(view -> {
            mBinding.revenueTypeButton.setVisibility(View.GONE);
            mBinding.creditCardLabel.setVisibility(View.VISIBLE);
            mBinding.creditCardRadioGroup.setVisibility(View.VISIBLE);
            suggestedPartner = mBinding.creditCardNo.isChecked() ? SOISY : SCALAPAY;
        });

        mBinding.revenueTypeButton.setOnClickListener(view -> {
            showRevenueTypeDialog();
        });

        // Credit card no shows the parents disclaimer and switches the suggestion to SOISY; yes
        // below hides it and switches to SCALAPAY.
        mBinding.creditCardNo.setOnClickListener(view -> {
            mBinding.parentsDisclaimer.setVisibility(View.VISIBLE);
            suggestedPartner = SOISY;
        });

        mBinding.creditCardYes.setOnClickListener(view -> {
            mBinding.parentsDisclaimer.setVisibility(View.GONE);
            suggestedPartner = SCALAPAY;
        });

        // Checks run in order: no answer at all, income yes without a contract type, then income
        // no without a credit card answer, each showing the same toast and stopping. Example:
        // income no and then proceed passes the first check, since SCALAPAY is set, but fails the
        // third.
        mBinding.proceedButton.setOnClickListener(view -> {
            if (suggestedPartner == null) {
                showErrorToast();
                return;
            }
            if (mBinding.revenueYes.isChecked() && selectedRevenueType == -1) {
                showErrorToast();
                return;
            }
            if (mBinding.revenueNo.isChecked()) {
                if (!mBinding.creditCardYes.isChecked() && !mBinding.creditCardNo.isChecked()) {
                    showErrorToast();
                    return;
                }
            }
            // Stays empty in banner mode, so the link ends at the partner suffix.
            String extraParam = "";
            if (!isBanner) {
                extraParam = FirebaseRemoteConfig.getInstance().getString("financing_link_param");
            }
            // Parts are joined in a fixed order: promo link, the randomized id after &q=, &os=and,
            // the partner suffix, then extraParam.
            String url = ConfigController.getInstance().promoSectionLink + "&q=" + account.getRandomizedId() + "&os=and" + suggestedPartner + extraParam;
            activity.startFragment(TagbookWebViewFragment.newInstance(url, ""), PromoActivityNoBanner.class);

        });

        return mBinding.getRoot();
    }

    /**
     * The tap itself stores the index and shows its label on the revenue button, so Conferma and
     * Annulla only close the dialog and neither undoes the pick.
     */
    private void showRevenueTypeDialog () {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        CharSequence[] options = {"Contratto stagionale", "CO.CO.CO", "CO.CO.PRO", "Apprendistato", "Pensione di invalidità", "Borsa di Studio", "Contratto a tempo determinato", "Contratto a tempo indeterminato", "P.IVA"};
        alert.setSingleChoiceItems(options, selectedRevenueType, (dialogInterface, i) -> {
          selectedRevenueType = i;
          mBinding.revenueTypeButton.setText(options[i]);
        });
        alert.setPositiveButton("Conferma", null);
        alert.setNegativeButton("Annulla", null);
        alert.setTitle("Seleziona il tuo contratto di lavoro");
        alert.show();
    }

    private void showErrorToast () {
        Toast.makeText(activity, "Compilare tutti i campi.", Toast.LENGTH_LONG).show();
    }

}
