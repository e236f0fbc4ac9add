/*
 * Fetches the list of license types and relays it to the caller's SingleObserver without storing
 * it. The sync path, by contrast, writes license types through RealmConfigController.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroLicenseTypeInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetroLicenseTypeController {
    public static void getLicenseTypes(SingleObserver<List<LicenseType>> observer) {

        // Requests version 3 of the response format through the Accept header. Other calls in
        // these controllers ask for v2 or v4, so the header is chosen per call.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("Accept", "application/json;version=v3");

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroLicenseTypeInterface.class, requestMap)
                        .getLicenseTypes(),
                new Observer<List<LicenseType>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<LicenseType> licenseTypes) {
                        observer.onSuccess(licenseTypes);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
