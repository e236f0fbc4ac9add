/*
 * Talks to the Play Store's billing service through AIDL. startSetup must report success before
 * any other call works, because every public operation first asks refusal. refusal fails while the
 * helper is not set up, is disposed, or has lost the service. launchPurchaseFlow and
 * queryInventoryAsync share a single async flag, so only one may run at a time. After a buy screen
 * opens, the flag stays set until the caller calls flagEndAsync.
 */
package com.evnorio.guidaevai.billing.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Legacy in-app billing (Play Store billing API v3): binds the Play Store's billing service,
 * starts the buy flow of an in-app item and reads the owned items, keeping only those whose
 * purchase JSON carries a valid SHA1withRSA signature for the app's base64 public key.
 */
public class IabHelper {

    private static final String TAG = "IabHelper";

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Negative codes are made by the helper itself. This keeps them apart from the store's own
     * non-negative codes inside an IabResult.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;

    /**
     * Passed as the API version to every service call.
     */
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Bundle keys used by version 3 of the billing service for its requests and answers.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    private static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    private static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    private final Context mContext;
    private final String mSignatureBase64;
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * True only after bindService succeeded, so dispose unbinds only a connection that really
     * exists.
     */
    private boolean mBound = false;
    /**
     * Set only when isBillingSupported answers OK. It is cleared again by dispose.
     */
    private boolean mSetupDone = false;
    /**
     * Once true, a late onServiceConnected is ignored and queryInventoryAsync delivers no result.
     */
    private boolean mDisposed = false;
    private boolean mDebugLog = false;
    /**
     * Set by flagStartAsync and cleared by flagEndAsync. These run on the caller's thread and on
     * the query thread of queryInventoryAsync.
     */
    private boolean mAsyncInProgress = false;
    private String mAsyncOperation = "";

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept, so the service binding is not tied to the activity that
        // builds the helper.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Binds the Play Store's billing service and checks that it sells in-app items. The listener
     * gets BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE when no such service is on the device.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup.");
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // dispose ran before the connection arrived, so the listener is never called.
                if (mDisposed) {
                    return;
                }
                mService = IInAppBillingService.Stub.asInterface(service);
                IabResult result;
                if (mService == null) {
                    result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
                } else {
                    try {
                        int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                        // Any non-zero answer leaves setup undone. The listener still receives
                        // that exact code.
                        mSetupDone = response == BILLING_RESPONSE_RESULT_OK;
                        result = new IabResult(response, mSetupDone ? "Setup successful." : "Error checking for billing v3 support.");
                    } catch (RemoteException e) {
                        result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
                    }
                }
                logDebug("Setup finished: " + result);
                if (listener != null) {
                    listener.onIabSetupFinished(result);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                logDebug("Billing service disconnected.");
                // mService is set to null after a disconnect, so refusal then fails every
                // operation until setup runs again.
                mService = null;
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // The intent is limited to the Play Store package, so no other app's service answers it.
        serviceIntent.setPackage("com.android.vending");
        // Binding is tried only when some service resolves. Otherwise mBound stays false and the
        // failure below is reported.
        List<ResolveInfo> intentServices = mContext.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (intentServices != null && !intentServices.isEmpty()) {
            mBound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        }
        // In this case the listener is called before startSetup returns. A successful bind reports
        // later, from onServiceConnected.
        if (!mBound && listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    /**
     * Unbinds the billing service; the helper cannot be used afterwards.
     */
    public void dispose() {
        logDebug("Disposing.");
        mSetupDone = false;
        // The service is unbound only when it was bound, since unbinding a connection that was
        // never bound throws IllegalArgumentException.
        if (mBound) {
            mContext.unbindService(mServiceConn);
            mBound = false;
        }
        mDisposed = true;
        mService = null;
        mServiceConn = null;
    }

    /**
     * Starts the Play Store's buy screen for an in-app item; its outcome comes back to the
     * activity's onActivityResult with requestCode. The listener hears only of a flow that could
     * not start (its result is then a failure, and info is null).
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // A refusal reaches the listener with a null purchase and never touches the async flag.
        IabResult refusal = refusal("launchPurchaseFlow");
        if (refusal != null) {
            if (listener != null) {
                listener.onIabPurchaseFinished(refusal, null);
            }
            return;
        }
        // Throws IllegalStateException if another operation holds the flag, before anything is
        // asked of the service.
        flagStartAsync("launchPurchaseFlow");
        IabResult failure;
        try {
            logDebug("Constructing buy intent for " + sku);
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                // The store's PendingIntent opens its buy screen. The return below leaves the
                // async flag set, because the outcome arrives later in the activity's
                // onActivityResult.
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            failure = new IabResult(response, "Unable to buy item");
        } catch (IntentSender.SendIntentException e) {
            failure = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            failure = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // Every failure path clears the flag before reporting, so another operation can start.
        flagEndAsync();
        Log.e(TAG, "In-app billing error: " + failure);
        if (listener != null) {
            listener.onIabPurchaseFinished(failure, null);
        }
    }

    /**
     * Reads the owned in-app items and, when querySkuDetails is set, the details of those items
     * and of moreSkus. Owned items whose signature does not verify are left out, and the query
     * then ends with IABHELPER_VERIFICATION_FAILED.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        // Makes blocking service calls and does not touch the async flag. queryInventoryAsync runs
        // it off the main thread.
        IabResult refusal = refusal("queryInventory");
        if (refusal != null) {
            throw new IabException(refusal);
        }
        try {
            Inventory inventory = new Inventory();
            int response = queryPurchases(inventory);
            // Signature failures end here too. The valid purchases already added are then thrown
            // away along with the inventory.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error refreshing inventory (querying owned items).");
            }
            if (querySkuDetails) {
                response = querySkuDetails(inventory, moreSkus);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(response, "Error refreshing inventory (querying prices of items).");
                }
            }
            return inventory;
        } catch (RemoteException e) {
            // Both wrappers keep the original exception as the cause. A JSONException comes from
            // parsing purchase or details JSON.
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    /**
     * queryInventory(true, null) on a background thread; the listener, if any, is called on the
     * main thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        // The refusal is checked on the caller's thread, so the listener hears it there and no
        // thread starts.
        IabResult refusal = refusal("queryInventory");
        if (refusal != null) {
            if (listener != null) {
                listener.onQueryInventoryFinished(refusal, null);
            }
            return;
        }
        // The handler uses the main looper, so the listener runs on the main thread whichever
        // thread called.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The flag is set before the thread starts, so an overlapping call throws on the caller's
        // thread.
        flagStartAsync("refresh inventory");
        new Thread(() -> {
            IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
            Inventory inventory = null;
            try {
                // On failure, inventory stays null and the listener gets the result carried by the
                // exception.
                inventory = queryInventory(true, null);
            } catch (IabException e) {
                result = e.getResult();
            }
            flagEndAsync();
            final IabResult finalResult = result;
            final Inventory finalInventory = inventory;
            // A dispose during the query suppresses the callback. The flag has already been
            // cleared above.
            if (!mDisposed && listener != null) {
                handler.post(() -> listener.onQueryInventoryFinished(finalResult, finalInventory));
            }
        }).start();
    }

    /**
     * Marks the running asynchronous operation as ended, so that a new one can start.
     */
    public void flagEndAsync() {
        logDebug("Ending async operation: " + mAsyncOperation);
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    private void flagStartAsync(String operation) {
        // For example, launchPurchaseFlow during a running inventory refresh throws, and the
        // message names both operations.
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    /**
     * Null when the helper is set up and not disposed, else the failure to report.
     */
    private IabResult refusal(String operation) {
        if (mDisposed || !mSetupDone || mService == null) {
            return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "IAB helper is not set up. Can't perform operation: " + operation);
        }
        return null;
    }

    private int queryPurchases(Inventory inventory) throws RemoteException, JSONException {
        boolean verificationFailed = false;
        String continueToken = null;
        // The first page is asked for with a null token. Each page's token is passed to the next
        // call, and the loop stops at the first page without one.
        do {
            Bundle ownedItems = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            int response = getResponseCodeFromBundle(ownedItems);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            ArrayList<String> ownedSkus = ownedItems.getStringArrayList(RESPONSE_INAPP_ITEM_LIST);
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // Data and signatures are paired by index, so their sizes must match. The SKU list is
            // only checked for presence.
            if (ownedSkus == null || purchaseDataList == null || signatureList == null
                    || purchaseDataList.size() != signatureList.size()) {
                // Returning here drops the pages already read, since queryInventory then throws.
                return IABHELPER_BAD_RESPONSE;
            }
            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                // Each purchase is checked on its own. A bad one is skipped and the rest are still
                // added.
                if (verifyPurchase(mSignatureBase64, purchaseData, signature)) {
                    inventory.addPurchase(new Purchase(purchaseData, signature));
                } else {
                    Log.w(TAG, "Purchase signature verification FAILED, not adding item: " + purchaseData);
                    verificationFailed = true;
                }
            }
            // A missing token comes back as null, and TextUtils.isEmpty treats null and an empty
            // token alike.
            continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (!TextUtils.isEmpty(continueToken));
        // The failure is reported only after every page is read. For example, two valid purchases
        // and one bad one still return IABHELPER_VERIFICATION_FAILED.
        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(Inventory inventory, List<String> moreSkus) throws RemoteException, JSONException {
        // Builds the union of owned SKUs and moreSkus without duplicates, owned first. For
        // example, owned [a] with moreSkus [a, b] gives [a, b].
        ArrayList<String> skuList = new ArrayList<>(inventory.getAllOwnedSkus());
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skuList.contains(sku)) {
                    skuList.add(sku);
                }
            }
        }
        // With nothing to ask about, no service call is made and OK is returned.
        if (skuList.isEmpty()) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, skuList);
        Bundle skuDetails = mService.getSkuDetails(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, querySkus);
        ArrayList<String> detailsList = skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);
        // A missing details list is always an error. For example, a bundle with no code and no
        // list counts as OK, so it becomes IABHELPER_BAD_RESPONSE.
        if (detailsList == null) {
            int response = getResponseCodeFromBundle(skuDetails);
            return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
        }
        for (String json : detailsList) {
            inventory.addSkuDetails(json);
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * The Play Store leaves RESPONSE_CODE out when it is OK, and may send it as an int or a long.
     */
    private static int getResponseCodeFromBundle(Bundle b) {
        Object o = b.get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Long) {
            // A long code is narrowed to int. Any type other than Integer or Long falls through to
            // IABHELPER_BAD_RESPONSE.
            return (int) (long) (Long) o;
        }
        return IABHELPER_BAD_RESPONSE;
    }

    /**
     * True only when signature is a valid SHA1withRSA signature of signedData for the X.509
     * base64 public key; a missing or malformed key, data or signature verifies nothing.
     */
    private static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is decoded as X.509 SubjectPublicKeyInfo. A bad key spec throws a
            // GeneralSecurityException, and bad base64 throws IllegalArgumentException from
            // Base64.decode; both are caught below.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signed data is verified as its UTF-8 bytes.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Purchase signature not verified: " + e);
            return false;
        }
    }

    /**
     * Only debug messages depend on enableDebugLogging. Warnings and errors elsewhere are always
     * logged.
     */
    private void logDebug(String msg) {
        if (mDebugLog) {
            Log.d(TAG, msg);
        }
    }
}
