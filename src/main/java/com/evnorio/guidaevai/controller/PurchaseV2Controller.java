/*
 * Wraps the Play Billing client as a process-wide singleton that tracks one in-app purchase at a
 * time and reports the outcome through a single callback. onCreate builds the client and opens its
 * connection, so it must run before queryPurchase, which uses that client. queryPurchase stores
 * the responder and a request id, looks up the product and launches the billing flow. Results
 * arrive in onPurchasesUpdated, which hands completed purchases to handlePurchase for
 * acknowledgement. The responder, request id and activity are shared fields, so each new query
 * replaces the state of the previous one.
 */
package com.evnorio.guidaevai.controller;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.evnorio.guidaevai.R;

import java.util.ArrayList;
import java.util.List;

public class PurchaseV2Controller implements PurchasesUpdatedListener {

    public static final String  TAG = "PurchaseV2Controller";

    /**
     * Created lazily by getInstance or init; the private constructor keeps this the only instance.
     */
    private static PurchaseV2Controller          instance;

    private BillingClient  billingClient ;
    /**
     * Becomes true only when the connection reports OK and false again on disconnect; onDestroy
     * reads it to decide whether to reset the purchase state.
     */
    private boolean         startSetup = false;
    private PurchaseResponder purchaseResponder = null;
    /**
     * Holds 10000 plus the caller's id for the purchase in progress; 0 means no request is
     * pending.
     */
    private int currentId = 0;
    /**
     * Kept so onPurchasesUpdated has a context for its toast.
     */
    private Activity act = null;

    private PurchaseV2Controller(){

    }

    public static PurchaseV2Controller getInstance() {
        if (instance == null) {
            instance = new PurchaseV2Controller();
        }
        return instance;
    }

    public static void init() {
        if (instance == null) {
            instance = new PurchaseV2Controller();
        }
    }

    /**
     * Registers this object as the purchase listener and accepts pending purchases, then starts
     * the connection asynchronously.
     */
    public void onCreate(Activity activity){


        startSetup = false;

        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener( this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    startSetup = true;
                    Log.i(TAG, "skudetail connection ok");
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                startSetup = false;
                Log.i(TAG, "skudetail connection ko");
            }
        });


    }

    /**
     * Drops the client and all purchase state, but only when the connection had been set up;
     * otherwise every field keeps its value.
     */
    public void onDestroy(Activity activity){

        if(startSetup){
            billingClient = null;
            startSetup = false;
            purchaseResponder = null;
            act = null;
            currentId = 0;
        }

    }

    /**
     * A query with id 5 sets currentId to 10005, so only requestCode 10005 with RESULT_OK reports
     * true. The state is reset afterwards so this responder gets no further result from here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(purchaseResponder!=null){
            purchaseResponder.onResponse(resultCode == Activity.RESULT_OK && requestCode ==currentId  );
            currentId = 0;
            purchaseResponder = null;
            act =null;
        }
    }

    /**
     * Gets true when the product was bought and acknowledged, already acknowledged, or already
     * owned.
     */
    public interface PurchaseResponder{
        void  onResponse(boolean success);
    }

    /**
     * Fixes the product type to one-time in-app products.
     */
    public void queryPurchase(final  Activity activity,final int id, final String sku,final PurchaseResponder responder){
        queryPurchase(activity,id,sku,responder,  BillingClient.SkuType.INAPP);
    }

    public void queryPurchase(final  Activity activity,final int id,final String sku,final PurchaseResponder responder,String type){
        List<String> skuList = new ArrayList<> ();
        skuList.add(sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(type);
        // Stored before the asynchronous query so every later callback in this class can reach the
        // responder.
        this.purchaseResponder = responder;
        currentId = 10000 + id;
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // Process the result.
                if(billingResult.getResponseCode()==BillingResponseCode.OK && skuDetailsList!=null && skuDetailsList.size()>0 ){
                    // The query names a single sku, so only the first detail is used. An error
                    // code, a null list or an empty list reports false without opening the billing
                    // flow.
                    SkuDetails detail =skuDetailsList.get(0);
                    Log.i(TAG, "skudetail ok: "+detail.getPrice());
                    act = activity;
                    launchPurchase(activity,detail);
                }else{
                    purchaseResponder.onResponse(false);
                }

            }

        });
    }


    /**
     * The outcome arrives later in onPurchasesUpdated, not as a return value.
     */
    public void launchPurchase(final Activity activity, SkuDetails details){
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();

        billingClient.launchBillingFlow(activity, flowParams);

    }

    /**
     * OK with a purchase list passes each purchase to handlePurchase, which reports later. A
     * cancel or any other error reports false. An already owned item shows a toast and reports
     * true, so buying it again counts as success.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK
                && purchases != null) {
            Log.i(TAG, "sku updated ok: ");
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "sku updated ko user canceled: ");
            purchaseResponder.onResponse(false);

        } else if(billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED){
            Log.i(TAG, "sku already owned");
            Toast.makeText(act, R.string.alreadyPurchaseFinished,Toast.LENGTH_LONG).show();
            purchaseResponder.onResponse(true);
        } else {
            Log.i(TAG, "sku updated ko: ");
            purchaseResponder.onResponse(false);
        }
    }

    /**
     * Only purchases in the PURCHASED state are handled, so a pending purchase gets no response
     * here. An unacknowledged purchase is acknowledged by its token, and the responder receives
     * that call's outcome.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                Log.i(TAG, "not is Acknowledged: ");
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() ==  BillingResponseCode.OK) {
                            purchaseResponder.onResponse(true);
                            Log.i(TAG, "not is Acknowledged ok ");
                        }else{
                            purchaseResponder.onResponse(false);
                            Log.i(TAG, "not is Acknowledged ko ");
                        }
                    }
                });
            }else{
                purchaseResponder.onResponse(true);
            }
        }
    }


}
