// Stand-in for the Play Store in-app billing v3 AIDL interface (com.android.vending.billing.IInAppBillingService),
// normally generated from the app's own .aidl file, which the tree lacks.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The Play Store's in-app billing service (API v3). No Play Store is present here: a binder that
 * is not a local implementation is answered by a store that sells nothing and owns nothing.
 */
public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /**
     * Base of a local implementation, and the conversion of a binder into the interface.
     */
    abstract class Stub extends Binder implements IInAppBillingService {

        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            // Unlike the AIDL-generated proxy, which sends each call through the binder to the
            // Play Store, a binder that is not local gets Unpaid here, which answers every call
            // itself and never transacts on the binder.
            return new Unpaid(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Answers for a store without products or purchases.
         */
        private static final class Unpaid implements IInAppBillingService {

            private static final int RESULT_OK = 0;
            private static final int RESULT_ITEM_UNAVAILABLE = 4;
            private static final int RESULT_ITEM_NOT_OWNED = 8;
            private static final int RESULT_BILLING_UNAVAILABLE = 3;

            private final IBinder mRemote;

            private Unpaid(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                // The answer comes from the arguments alone rather than from the store: 0 for API
                // version 3 or above with type inapp or subs, and 3 otherwise, so version 2 with
                // inapp gives 3.
                return apiVersion >= 3 && ("inapp".equals(type) || "subs".equals(type)) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", RESULT_OK);
                result.putStringArrayList("DETAILS_LIST", new ArrayList<>());
                return result;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
                return result;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", RESULT_OK);
                result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                return result;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return RESULT_ITEM_NOT_OWNED;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
