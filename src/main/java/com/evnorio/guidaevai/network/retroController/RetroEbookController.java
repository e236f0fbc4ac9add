/*
 * Wraps the ebook endpoints of RetroEbookInterface in the same pattern as the other controllers.
 * Each call goes through Retro.subscribeRetroInterfaceHandleError with an Observer that relays
 * subscription and errors to the caller's SingleObserver. Only the list fetch touches local
 * storage; the code check and the burn just report the server's answer.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.data.models.noRealm.CheckEbookCode;
import com.evnorio.guidaevai.data.models.realm.Ebook;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroEbookInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RetroEbookController {
    /**
     * Mirrors the server's ebook list locally before answering. A non-empty list is written with
     * Ebook.write, and an empty one triggers Ebook.delete, so local storage is cleared rather than
     * kept as it was. The caller is notified only after the write or delete.
     */
    public static void getEbookList(SingleObserver<List<Ebook>> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroEbookInterface.class)
                    .getEbookList(),
                new Observer<List<Ebook>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<Ebook> ebookList) {
                        if (ebookList.size() > 0) {
                            Ebook.write(ebookList);
                        } else {
                            Ebook.delete();
                        }
                        observer.onSuccess(ebookList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server about one numeric ebook code and returns its CheckEbookCode answer
     * unchanged; nothing is stored.
     */
    public static void checkEbookCodeValidation(
            int ebookCode,
            SingleObserver<CheckEbookCode> observer) {
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroEbookInterface.class)
                        .checkEbookCode(ebookCode),
                new Observer<CheckEbookCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(CheckEbookCode checkEbookCode) {
                        observer.onSuccess(checkEbookCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the code with the password as given. The response has type Void, so success is
     * reported as the constant true and every failure arrives through onError.
     */
    public static void burnEbookCode(
            int ebookCode,
            String password,
            SingleObserver<Boolean> observer) {
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroEbookInterface.class)
                        .burnCode(ebookCode, password),
                new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        observer.onSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
