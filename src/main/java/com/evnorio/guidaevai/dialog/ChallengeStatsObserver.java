/*
 * Observer that reacts to an account update for an open IAPModalDialog by pushing the new account
 * to AccountController and then showing a congratulation alert. Its subscription is handed to the
 * dialog, so dismissing the dialog cancels it.
 */
package com.evnorio.guidaevai.dialog;

import com.appnexus.opensdk.utils.Clog;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChallengeStatsObserver implements Observer<Account> {

    final IAPModalDialog dialog;

    ChallengeStatsObserver(IAPModalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers with the dialog's composite, which is created in IAPModalDialog.onCreate, so
        // subscribing before that dialog has been created fails here.
        dialog.addDisposable(d);
    }

    @Override
    public void onNext(Account account) {

        // The controller is updated before the alert is built, so other listeners see the new
        // account even if the alert cannot be shown.
        AccountController.getInstance().notifyUpdate(account);

        MAlertDialog errorDialog = new MAlertDialog(dialog.activity);
        errorDialog.setTitle(Clog.getString(R.string.congratulations));
        errorDialog.setMessage(Clog.getString(R.string.statistiche_sfida));
        errorDialog.setPositiveButton(Clog.getString(android.R.string.ok), (di, which) -> di.dismiss());
        errorDialog.show();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
