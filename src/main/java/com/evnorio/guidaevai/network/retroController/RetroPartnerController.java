/*
 * Fetches the partner list and relays it unchanged to the caller's SingleObserver. Nothing is
 * stored, and errors and the subscription pass straight through.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.data.models.noRealm.Partner;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroPartnerInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RetroPartnerController {
    public static void getPartnerList(SingleObserver<List<Partner>> observer) {
        // The single argument is always true here, so every call makes the same request. The
        // result reaches the caller only through onSuccess or onError.
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroPartnerInterface.class)
                    .getPartnerList(true),
                new Observer<List<Partner>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<Partner> partnerList) {
                        observer.onSuccess(partnerList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
