/*
 * Builds the config-list request without starting it: the returned Observable does nothing until
 * subscribed, then runs the call on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.data.models.noRealm.Config;
import com.evnorio.guidaevai.network.retroInterface.RetroConfigInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RetroConfigController {

    public static Observable<List<Config>> getConfigs(){
        return RetrofitClient.getClient().createService(RetroConfigInterface.class).getConfigList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
