/*
 * Drives in-app billing through IabHelper. onCreate sets up the helper and, once setup succeeds,
 * registers a receiver for purchase-update broadcasts. queryPurchase launches a purchase flow, and
 * onActivityResult reports its outcome to one pending PurchaseResponder. onDestroy unregisters and
 * disposes. The startSetup flag, set only after a successful setup, gates both purchase launches
 * and cleanup. The activity must forward onCreate, onActivityResult and onDestroy, and init must
 * run before getInstance.
 */
package com.evnorio.guidaevai.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.vending.billing.IInAppBillingService;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.billing.utils.IabBroadcastReceiver;
import com.evnorio.guidaevai.billing.utils.IabException;
import com.evnorio.guidaevai.billing.utils.IabHelper;
import com.evnorio.guidaevai.billing.utils.Inventory;
import com.evnorio.guidaevai.dialog.MAlertDialog;

import io.reactivex.SingleObserver;

import java.util.List;
import java.util.Objects;

public class PurchaseController implements ServiceConnection, IabBroadcastReceiver.IabBroadcastListener {

    public final static String TAG = PurchaseController.class.getSimpleName();

    private static PurchaseController instance;
    private IInAppBillingService mService;
    private IabHelper mHelper;
    private IabBroadcastReceiver mBroadcastReceiver;

    /**
     * Public key handed to a new IabHelper on each onCreate.
     */
    private String base64EncodedPublicKey;
    private boolean startSetup = false;
    /**
     * Request code of the purchase in flight, or 0 when none is pending; onActivityResult compares
     * against it.
     */
    private int currentId = 0;
    private PurchaseResponder purchaseResponder = null;

    public interface PurchaseResponder {
        void onResponse(boolean result);
    }

    private PurchaseController(String base64EncodedPublicKey) {
        this.base64EncodedPublicKey = base64EncodedPublicKey;
    }

    public static void init(String base64EncodedPublicKey) {
        if (instance == null) {
            instance = new PurchaseController(base64EncodedPublicKey);
        }
    }

    public static PurchaseController getInstance() {
        return Objects.requireNonNull(instance, "Call before : PurchaseController.init(base64EncodedPublicKey)");
    }

    public void onCreate(@NonNull Activity activity) {

        mHelper = new IabHelper(activity, base64EncodedPublicKey);
        mHelper.enableDebugLogging(true);
        startSetup = false;
        // Setup is asynchronous. Until this callback succeeds, startSetup stays false, so
        // queryPurchase launches nothing and onDestroy skips the receiver and helper cleanup.
        mHelper.startSetup(result -> {
            if (!result.isSuccess() || mHelper == null) {
                Log.e(TAG, "Problem setting up in-app billing: " + result);
                return;
            }
            mBroadcastReceiver = new IabBroadcastReceiver(PurchaseController.this);
            IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            activity.registerReceiver(mBroadcastReceiver, broadcastFilter);
            startSetup = true;
        });
    }

    public void onDestroy(@NonNull Activity activity) {
        if (mService != null) {
            activity.unbindService(this);
        }
        // Runs only after a successful setup, so a receiver that was never registered is not
        // touched.
        if (mBroadcastReceiver != null && startSetup) {
            try {
                activity.unregisterReceiver(mBroadcastReceiver);
            } catch (IllegalArgumentException exception) {
                // receiver was not registered
            }
        }
        if (mHelper != null && startSetup) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    /**
     * Any result, matching or not, uses up the pending responder: RESULT_OK with the current
     * request code reports true, anything else false.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseResponder != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == currentId) {
                purchaseResponder.onResponse(true);
            } else {
                purchaseResponder.onResponse(false);
            }
            currentId = 0;
            purchaseResponder = null;
        }
    }

    public void queryPurchase(@NonNull Activity activity, int id, String productId, PurchaseResponder purchaseResponder) {
        if (mHelper != null) {
            mHelper.flagEndAsync();
        }

        // For example, id 3 gives request code 10003, and onActivityResult must receive that same
        // code to report success.
        final int requestCode = id + 10000;
        currentId = requestCode;
        this.purchaseResponder = purchaseResponder;
        // Without a finished setup, the responder is stored but this path never calls it.
        if (startSetup && mHelper != null) {
            mHelper.launchPurchaseFlow(activity, productId, requestCode, (result, info) -> {
                // Only failures are handled in this callback; a success is reported through
                // onActivityResult. Both failure branches clear the stored responder and then
                // dispose the helper.
                if (result.isFailure()) {
                    // 7: item already owned
                    if (result.getResponse() == 7) {
                        purchaseResponder.onResponse(true);
                        PurchaseController.this.purchaseResponder = null;
                        final MAlertDialog dialog = new MAlertDialog(activity);
                        dialog.setTitle(activity.getString(R.string.alert_purchase_finished));
                        dialog.setMessage(activity.getString(R.string.already_purchase_finished));
                        dialog.setPositiveButton(activity.getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                        dialog.show();
                    } else {
                        purchaseResponder.onResponse(false);
                        PurchaseController.this.purchaseResponder = null;
                    }
                    mHelper.dispose();
                }
            });
        }
    }

    /**
     * Queries details for the given product ids; on IabException it returns an empty Inventory
     * instead of throwing.
     */
    public Inventory queryInventory(List<String> productIds) {
        Inventory inventory;
        try {
            inventory = mHelper.queryInventory(true, productIds);
        } catch (IabException e) {
            e.printStackTrace();
            inventory = new Inventory();
        }
        return inventory;
    }

    /**
     * Adapts the helper's callback to an RxJava SingleObserver: success delivers the inventory,
     * and failure delivers an error carrying the result message.
     */
    public void queryInventoryAsync(@NonNull SingleObserver<Inventory> listener) {
        mHelper.queryInventoryAsync((result, inventory) -> {
            if (result.isSuccess()) {
                listener.onSuccess(inventory);
            } else {
                listener.onError(new Throwable(result.getMessage()));
            }
        });
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // onDestroy unbinds only while this field is non-null, so it tracks whether the service is
        // connected.
        this.mService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.mService = null;
    }

    /**
     * On a purchase-update broadcast, re-queries the inventory with no listener, so the result is
     * not delivered anywhere from here.
     */
    @Override
    public void receivedBroadcast() {
        mHelper.queryInventoryAsync(null);
    }
}
