/*
 * Store modal for a single in-app product chosen by its store item id. manageUI fills the name,
 * description, price and banner for that id and binds the buy button to the matching purchase
 * flow. Each flow asks PurchaseV2Controller to run or confirm the store purchase, and on a
 * positive result records it on the server through RetroAccountController or
 * RetroDataSyncController, then shows a result alert. Every server subscription is added to one
 * CompositeDisposable that is created in onCreate and cleared when the dialog is dismissed, so
 * server callbacks stop once the modal closes. Video and bundle purchases first require a
 * logged-in user; videos also require a specific licence type.
 */
package com.evnorio.guidaevai.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.appnexus.opensdk.utils.Clog;
import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.IapModalBinding;
import com.evnorio.guidaevai.fragments.user.LoginFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class IAPModalDialog extends AlertDialog {

    /**
     * Store item id that selects which product branch in manageUI is shown and which purchase
     * runs.
     */
    private final String storeItem;
    private IapModalBinding mBinding;

    /**
     * Collects subscriptions from the purchase observers and from ChallengeStatsObserver; it only
     * exists after onCreate.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Used as context for alerts, Glide and the purchase controller, and to start the login screen
     * for a result.
     */
    final BaseActivity activity;

    public IAPModalDialog(Activity activity, String storeItem){
        super(activity);
        // The cast means the activity passed in must be a BaseActivity, otherwise construction
        // throws ClassCastException.
        this.activity = (BaseActivity) activity;
        this.storeItem = storeItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IapModalBinding.inflate(LayoutInflater.from(activity));
        setContentView(mBinding.getRoot());

        // Stretches the modal to the full screen width while letting its height follow the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing these flags lets views inside the custom layout take focus and interact with
        // the input method, which AlertDialog windows do not allow by default.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        try{
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (NullPointerException ignored){

        }

        // Dismissing runs the dismiss listener below, which cancels any server calls still in
        // flight.
        mBinding.dismiss.setOnClickListener(__ -> dismiss());
        // Created before any purchase can start, since addDisposable relies on it being non-null.
        compositeDisposable = new CompositeDisposable();
        // The listener field is initialised at construction, so it is already set when onCreate
        // registers it here.
        setOnDismissListener(listener);

        // The purchase controller is prepared with the activity before any buy button can call
        // queryPurchase.
        PurchaseV2Controller.getInstance().onCreate(activity);

        // Runs last so the binding and purchase controller are ready when the buy button is wired.
        manageUI();
    }

    /**
     * The checks are separate ifs on exact ids; an unknown id leaves the layout's defaults and no
     * click listener on the buy button. For example "IN_APP_STORE_VIDEO_500_ITEM" shows the silver
     * strings, swaps the still image for the video banner and buys "mini_video_silver_new_price".
     */
    private void manageUI() {

        // Ad removal shows a still banner and hides the video banner.
        if (storeItem.equals("IN_APP_STORE_ADV_ITEM")) {

            mBinding.itemName.setText(R.string.rimuovi_la_pubblicit);
            mBinding.itemDescription.setText(R.string.adv_description);
            mBinding.itemPrice.setText(R.string.remove_ads_price);

            Glide.with(activity).load(R.drawable.adv_banner).into(mBinding.itemImage);
            mBinding.itemImage.setVisibility(View.VISIBLE);
            mBinding.miniVideoGif.setVisibility(View.GONE);

            mBinding.buyItem.setOnClickListener(__ -> purchaseAdv());

        }

        // The three video tiers differ only in strings and sku; each hides the still image and
        // loads the video banner instead.
        if (storeItem.equals("IN_APP_STORE_VIDEO_200_ITEM")) {

            mBinding.itemName.setText(R.string.video_correzioni_basic);
            mBinding.itemDescription.setText(R.string.mini_video_basic_description);
            mBinding.itemPrice.setText(R.string.mini_video_basic_price);

            mBinding.buyItem.setOnClickListener(__ -> purchaseMiniVideo("mini_video_basic_new_price"));

            mBinding.itemImage.setVisibility(View.GONE);
            mBinding.miniVideoGif.setVisibility(View.VISIBLE);
            Glide.with(activity).load(R.drawable.video_banner).into(mBinding.miniVideoGif);

        }

        if (storeItem.equals("IN_APP_STORE_VIDEO_500_ITEM")) {

            mBinding.itemName.setText(R.string.video_correzioni_silver);
            mBinding.itemDescription.setText(R.string.mini_video_silver_description);
            mBinding.itemPrice.setText(R.string.mini_video_silver_price);

            mBinding.buyItem.setOnClickListener(__ -> purchaseMiniVideo("mini_video_silver_new_price"));

            mBinding.itemImage.setVisibility(View.GONE);
            mBinding.miniVideoGif.setVisibility(View.VISIBLE);
            Glide.with(activity).load(R.drawable.video_banner).into(mBinding.miniVideoGif);

        }

        if (storeItem.equals("IN_APP_STORE_VIDEO_ITEM")) {

            mBinding.itemName.setText(R.string.video_correzioni_gold);
            mBinding.itemDescription.setText(R.string.mini_video_gold_description);
            mBinding.itemPrice.setText(R.string.mini_video_gold_price);

            mBinding.buyItem.setOnClickListener(__ -> purchaseMiniVideo("mini_video_gold_new_price"));

            mBinding.itemImage.setVisibility(View.GONE);
            mBinding.miniVideoGif.setVisibility(View.VISIBLE);
            Glide.with(activity).load(R.drawable.video_banner).into(mBinding.miniVideoGif);

        }

        // The bundle branch uses the still image view like the ad-removal branch.
        if (storeItem.equals("IN_APP_STORE_NEITH_BUNDLE")) {

            mBinding.itemName.setText(R.string.pacchetto_neith_insegnante_virtuale);
            mBinding.itemDescription.setText(R.string.neith_item_description);
            mBinding.itemPrice.setText(R.string.neith_price);

            mBinding.itemImage.setVisibility(View.VISIBLE);
            mBinding.miniVideoGif.setVisibility(View.GONE);

            Glide.with(activity).load(R.drawable.neith_banner).into(mBinding.itemImage);
            mBinding.buyItem.setOnClickListener(__ -> purchaseNeithBundle());
        }

    }


    /**
     * Ad removal has no guest or licence check and goes straight to the store query.
     */
    private void purchaseAdv() {

        /**
         * controlla nella lista se è già stato fatto un acquisto
         * in caso contrario parte l'acquisto
         */

        PurchaseV2Controller.getInstance().queryPurchase(activity, 1, "adv_purchase", isPurchased -> {
            // The controller state is set from the result whether it is true or false, before any
            // further step.
            AdvertisingController.getInstance().setPurchased(isPurchased);

            if(isPurchased) {
                // Posts "DISABLE_ADV" on the application bus so other subscribers react to the
                // purchase; the analytics event then needs a current user to read its id.
                ApplicationBusController.getInstance().onNext("DISABLE_ADV");
                FirebaseAnalyticsController.getInstance()
                        .sendEvent("PURCHASE", "acquisto_da_store", String.valueOf(AccountController.getInstance().getCurrentUser().getId()));

                // The server is told about the purchase only after the local state and bus are
                // updated.
                updatePurchaseAdv();

            }

        });

    }

    /**
     * Guests are sent to login instead of reaching the store; signed-in users go to the store
     * query for "neith_bundle".
     */
    private void purchaseNeithBundle(){
        if(AccountController.getInstance().getCurrentUser().isGuest()) {
            MAlertDialog errorDialog = new MAlertDialog(activity);
            errorDialog.setTitle(R.string.ops);
            errorDialog.setMessage(activity.getString(R.string.do_login));
            errorDialog.setPositiveButton(activity.getString(android.R.string.ok), (dialog1, which) -> {
                dialog1.dismiss();
                // Opens LoginFragment inside QuizActivity with request code 9999, after closing
                // the alert.
                activity.startFragmentForResult(LoginFragment.newInstance(), QuizActivity.class, 9999);
            });

            errorDialog.show();
            // Returning here keeps guests from reaching the store query.
            return;
        }

        // Nothing happens on a negative result; a positive one records the bundle on the server.
        PurchaseV2Controller.getInstance().queryPurchase(activity, 1, "neith_bundle", isPurchased -> {
            if(isPurchased){
                saveNeithPurchase();
            }
        });

    }

    /**
     * Sends the bundle purchase to the server; the returned account replaces the current one
     * before the success alert appears.
     */
    private void saveNeithPurchase() {
        RetroAccountController.purchaseNeith(new Observer<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so a dismiss cancels the call and suppresses its callbacks.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Account account) {
                        AccountController.getInstance().notifyUpdate(account);
                        MAlertDialog errorDialog = new MAlertDialog(activity);
                        errorDialog.setTitle(Clog.getString(R.string.congratulations));
                        errorDialog.setMessage(Clog.getString(R.string.successfull_purchase));
                        errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                        errorDialog.show();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
        });
    }

    /**
     * Same server flow as saveNeithPurchase but for ad removal, through
     * RetroAccountController.purchaseAdv.
     */
    private void updatePurchaseAdv() {

        RetroAccountController.purchaseAdv(new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Account account) {
                AccountController.getInstance().notifyUpdate(account);
                MAlertDialog errorDialog = new MAlertDialog(activity);
                errorDialog.setTitle(Clog.getString(R.string.congratulations));
                errorDialog.setMessage(Clog.getString(R.string.successfull_purchase));
                errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                errorDialog.show();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Gate order is guest check, then licence type, then the store query; the first failing gate
     * shows its alert and stops.
     */
    private void purchaseMiniVideo(String sku) {

        if(AccountController.getInstance().getCurrentUser().isGuest()) {
            MAlertDialog errorDialog = new MAlertDialog(activity);
            errorDialog.setTitle(R.string.ops);
            errorDialog.setMessage(activity.getString(R.string.do_login));
            errorDialog.setPositiveButton(activity.getString(android.R.string.ok), (dialog1, which) -> {
                dialog1.dismiss();
                activity.startFragmentForResult(LoginFragment.newInstance(), QuizActivity.class, 9999);
                });

            errorDialog.show();
            return;
        }

        // Only users whose licence type id is 11 may buy video corrections; anyone else sees the
        // licence disclaimer.
        if(AccountController.getInstance().getCurrentUser().getLicenseType().getId() != 11){
            MAlertDialog errorDialog = new MAlertDialog(activity);
            errorDialog.setTitle(R.string.ops);
            errorDialog.setMessage(activity.getString(R.string.license_type_b_disclaimer));
            errorDialog.setPositiveButton(activity.getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());

            errorDialog.show();
            return;
        }

        PurchaseV2Controller.getInstance().queryPurchase(activity, 1, sku, isPurchased -> {
            if(isPurchased){
                // Maps the sku back to its server call; skus other than the three set in manageUI
                // fall through and do nothing.
                switch (sku){
                    case "mini_video_basic_new_price": saveBasicPurchase(); break;
                    case "mini_video_silver_new_price" : saveSilverPurchase(); break;
                    case "mini_video_gold_new_price" : saveGoldPurchase(); break;
                }
            }
        });

    }

    /**
     * Records the basic video purchase on the server; success shows a confirmation and logs a
     * custom analytics event, failure shows an error whose OK button opens a support e-mail.
     */
    private void saveBasicPurchase() {
        RetroDataSyncController.buyQuizVideoBasic(new SingleObserver<Void>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Void aVoid) {
                MAlertDialog errorDialog = new MAlertDialog(activity);
                errorDialog.setTitle(Clog.getString(R.string.congratulations));
                errorDialog.setMessage(Clog.getString(R.string.successfull_purchase));
                errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());

                errorDialog.show();

                FirebaseAnalyticsController.getInstance()
                        .sendCustomEvent("custom_action_video_correction_basic_bought", "Video correzioni acquistate");
            }

            @Override
            public void onError(Throwable e) {
                MAlertDialog errorDialog = new MAlertDialog(activity);
                errorDialog.setTitle(Clog.getString(R.string.error));
                errorDialog.setMessage(Clog.getString(R.string.successfull_purchase_error));
                // The support e-mail is started only after the user confirms the error alert.
                errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> {
                    dialog1.dismiss();
                    sendSupportEmail();
                });

                errorDialog.show();
            }
        });
    }

    /**
     * Same flow as saveBasicPurchase with the silver endpoint and event name.
     */
    private void saveSilverPurchase() {
        RetroDataSyncController.buyQuizVideoSilver(new SingleObserver<Void>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Void aVoid) {
                MAlertDialog errorDialog = new MAlertDialog(activity);
                errorDialog.setTitle(Clog.getString(R.string.congratulations));
                errorDialog.setMessage(Clog.getString(R.string.successfull_purchase));
                errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());

                errorDialog.show();

                FirebaseAnalyticsController.getInstance()
                        .sendCustomEvent("custom_action_video_correction_silver_bought", "Video correzioni acquistate");
            }

            @Override
            public void onError(Throwable e) {
                MAlertDialog errorDialog = new MAlertDialog(activity);
                errorDialog.setTitle(Clog.getString(R.string.error));
                errorDialog.setMessage(Clog.getString(R.string.successfull_purchase_error));
                errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> {
                    dialog1.dismiss();
                    sendSupportEmail();
                });

                errorDialog.show();
            }
        });
    }

    /**
     * Same flow as saveBasicPurchase with the gold endpoint and event name.
     */
    private void saveGoldPurchase() {
        RetroDataSyncController.buyQuizVideoGold(new SingleObserver<Void>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Void aVoid) {
                MAlertDialog errorDialog = new MAlertDialog(activity);
                errorDialog.setTitle(Clog.getString(R.string.congratulations));
                errorDialog.setMessage(Clog.getString(R.string.successfull_purchase));
                errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());

                errorDialog.show();

                FirebaseAnalyticsController.getInstance()
                        .sendCustomEvent("custom_action_video_correction_gold_bought", "Video correzioni acquistate");
            }

            @Override
            public void onError(Throwable e) {
                MAlertDialog errorDialog = new MAlertDialog(activity);
                errorDialog.setTitle(Clog.getString(R.string.error));
                errorDialog.setMessage(Clog.getString(R.string.successfull_purchase_error));
                errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (dialog1, which) -> {
                    dialog1.dismiss();
                    sendSupportEmail();
                });

                errorDialog.show();
            }
        });
    }

    /**
     * Builds an ACTION_SEND intent prefilled with the support recipient, subject and body so the
     * user only has to send it.
     */
    private void sendSupportEmail() {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-support.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "Supporto acquisto mini video");
        email.putExtra(Intent.EXTRA_TEXT, "Ciao, ho acquistato i video correzione ma" +
                " non riesco a visualizzarli. " +
                "Mi dai una mano? Grazie :)");
        // Started directly from the activity, without a chooser.
        activity.startActivity(email);
    }

    /**
     * Needs onCreate to have run first, because that is where the composite is created.
     */
    final void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Set on the dialog in onCreate so every dismissal path, button or programmatic, runs it.
     */
    private final DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // clear disposes all tracked subscriptions but keeps the composite usable, so later
            // subscriptions can still be added if the dialog is shown again.
            compositeDisposable.clear();
        }
    };

}
