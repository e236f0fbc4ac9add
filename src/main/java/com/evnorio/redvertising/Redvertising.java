/*
 * Process-wide singleton that fetches ad campaigns, picks one to show and launches the full-screen
 * ad activity. init builds the instance once. The constructor measures the screen to choose the 16
 * or 21 banner variant, sets up the local database and network client, and downloads campaigns
 * into the database when an hour has passed since the stored LAST_REQUEST time. canShow triggers
 * load, which draws a campaign from the database by fill rate, preloads its banner and asks the
 * server whether the ad is available. Only that answer sets canShow, so a first call returns false
 * and a later call may return true. show launches the activity with the chosen campaign and resets
 * this state, while setCallbak relays the activity's action codes to the host's listener.
 */
package com.evnorio.redvertising;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.util.AndroidRuntimeException;
import android.view.Display;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.redvertising.activity.RedvertisingActivity;
import com.evnorio.redvertising.database.RedvertisingDbAdapter;
import com.evnorio.redvertising.model.Advertising;
import com.evnorio.redvertising.model.Campaign;
import com.evnorio.redvertising.network.retroController.RetroRedvertisingController;
import com.evnorio.redvertising.network.retrofit.RetrofitClient;
import com.evnorio.redvertising.red.RedListner;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Redvertising {

    private static final String TAG = Redvertising.class.getSimpleName();
    /**
     * Banner variants: 16 for ordinary screens, 21 for screens taller than twice their width.
     */
    private static final int INTERSTITIAL_16 = 16;
    private static final int INTERSTITIAL_21 = 21;

    /**
     * SharedPreferences key for the epoch-millisecond time written after a failed campaign
     * download.
     */
    private final String LAST_REQUEST = "LAST_REQUEST";
    private Context context;
    private static Redvertising instance;

    private SharedPreferences prefs;
    private long lastRequest;
    private HashMap<String, String> info;
    private Location location;

    private Campaign currentCampaign;

    private int interstitialType = INTERSTITIAL_16;

    private RedListner listner;

    private CompositeDisposable compositeDisposable;
    private Disposable callbackDisposable;
    /**
     * Turns a fill-rate fraction into a percentage in load, and is also the bound of the random
     * draw there.
     */
    private int BASE_FILL_RATE = 100;
    /**
     * Set only by the availability response in getAdvertising, and cleared by show.
     */
    private boolean canShow = false;
    /**
     * Read by RedvertisingActivity for its owner header and button; set through setDrivingSchool.
     */
    public String schoolImage;
    public String schoolName;
    /**
     * Set by RedvertisingActivity when its owner button is clicked, then passed to the listener's
     * onRedButtonCLicked.
     */
    public Activity activity;

    /**
     * Runs only from init. The context is kept for the singleton's lifetime and is used later by
     * load and show.
     */
    private Redvertising(Context context, String clientId, String clientSecret, String baseUrl) {
        this.context = context;
        prefs = this.context.getSharedPreferences("Redvertising", Context.MODE_PRIVATE);
        lastRequest = prefs.getLong(LAST_REQUEST, 0);

        compositeDisposable = new CompositeDisposable();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Example: 1080 by 2340 gives 2.17, which is above 2.0, so the 21 variant is chosen;
            // 1080 by 1920 gives 1.78 and keeps 16. A NullPointerException during the measurement
            // lands in the catch and leaves 16.
            float screenAspectRatio = (float) size.y / size.x;
            if(screenAspectRatio > 2.0f)
                interstitialType = INTERSTITIAL_21;
        } catch (NullPointerException e) {

        }

        RedvertisingDbAdapter.init(context);
        // The network client is configured from string resources. The clientId, clientSecret and
        // baseUrl arguments go only to the campaign request below.
        RetrofitClient.init(context, context.getString(R.string.client_id), context.getString(R.string.client_secret), context.getString(R.string.redvertising_base_url));

        // 3600000 ms is one hour. With no stored value, the default of 0 makes the request run.
        if((System.currentTimeMillis() - lastRequest) >= 3600000) {
            RetroRedvertisingController.getCampaign(new SingleObserver<List<Campaign>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onSuccess(List<Campaign> campaigns) {
                    // Campaigns are written to the database, where load later reads them.
                    save(campaigns);
                }

                @Override
                public void onError(Throwable e) {
                    if(listner != null) {
                        listner.onRedNotAvailable(e.toString());
                    }
                    // Records the failure time, so a construction within the next hour skips the
                    // request.
                    lastRequest = System.currentTimeMillis();
                    prefs.edit().putLong(LAST_REQUEST, lastRequest).apply();
                }
            }, clientId, clientSecret, baseUrl);
        }
    }

    public static void init(Context context, String clientId, String clientSecret, String baseUrl) {
        // Later calls are ignored, even when they pass a different context or different
        // credentials.
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new Redvertising(context, clientId, clientSecret, baseUrl);
        }
    }

    public static Redvertising getInstance() {
        // Throws NullPointerException with this message if init has not run.
        return Objects.requireNonNull(instance, "Redvertising Call before : init(context)");
    }

    public void destroy() {
        compositeDisposable.clear();
    }

    /**
     * Must be called before show for display, close and button events to reach the listener. A
     * PublishSubject delivers only to current subscribers, so events emitted earlier are not
     * replayed.
     */
    public void setCallbak(RedListner listner) {
        this.listner = listner;
        // Each call replaces the previous subscription to the shared static subject.
        RedvertisingActivity.publishSubject.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callbackDisposable != null) {
                    // Removing the old subscription from the CompositeDisposable also disposes it,
                    // so only the newest subscription keeps receiving events.
                    compositeDisposable.remove(callbackDisposable);
                }
                callbackDisposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Integer integer) {
                // This is the captured parameter, not the field; the subscription of an earlier
                // setCallbak is disposed when a new one starts.
                if(listner != null) {
                    // The activity sends 0 when the ad is displayed, 1 after an ad click, 2 from
                    // onDestroy and 3 from the owner button; 2 matches no case here.
                    switch (integer) {
                        case 0:
                            listner.onRedDisplayed();
                            break;
                        case 1:
                            listner.onRedClosed();
                            break;
                        case 3:
                            listner.onRedButtonCLicked(activity);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setDrivingSchool(String schoolImage, String schoolName) {
        this.schoolImage = schoolImage;
        this.schoolName = schoolName;
    }

    public void setInfo(HashMap<String, String> info) {
        this.info = info;
    }

    public void setPosition(Location location) {
        this.location = location;
    }

    /**
     * Returns the flag as it is now. The load it starts is asynchronous, so its outcome shows only
     * on a later call.
     */
    public boolean canShow() {
        if(!canShow) {
            load();
        }
        return canShow;
    }

    public void load() {
        // location stays null until setPosition is called and is passed to the query as it is.
        RedvertisingDbAdapter.getInstance().rxGetCampaign(location).subscribe(new SingleObserver<List<Campaign>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(List<Campaign> campaigns) {
                List<Campaign> campaignList = new ArrayList<>();
                int totalFillRate;
                for(Campaign campaign: campaigns) {
                    // Example: one campaign with fill rate 0.3 gives 30, so draws 1..30 of
                    // nextInt's 0..99 accept it, 30 percent of the time. The number of campaigns
                    // does not change the value. A draw of 0 always rejects.
                    totalFillRate = Math.round(BASE_FILL_RATE * campaign.getFillRate());
                    Random rand = new Random();
                    int extractedRandom = rand.nextInt(BASE_FILL_RATE);
                    if(extractedRandom > 0 && extractedRandom <= totalFillRate) {
                        campaignList.add(campaign);
                    }
                }
                // Shuffling and then taking the first element picks uniformly among the campaigns
                // that passed their draw.
                if(campaignList.size() > 0) {
                    Collections.shuffle(campaignList);
                    currentCampaign = campaignList.get(0);
                    String url = interstitialType == INTERSTITIAL_16 ? currentCampaign.getBanner16() : currentCampaign.getBanner21();
                    // Preloads the banner through Glide before the activity
                    // needs it.
                    Glide.with(context).load(url).preload();
                    // Availability is checked only for the chosen campaign, and canShow changes
                    // only when the server answers.
                    getAdvertising();
                }
                else if(listner != null) {
                    listner.onRedNotAvailable("CampaignList is empty");
                }
            }

            @Override
            public void onError(Throwable e) {
                if(listner != null) {
                    listner.onRedNotAvailable(e.toString());
                }
            }
        });
    }

    private void getAdvertising() {
        // Runs only from load, right after currentCampaign is set, so the id read below belongs to
        // the campaign just picked.
        RetroRedvertisingController.getAdvertising(new SingleObserver<Advertising>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Advertising advertising) {
                // Overwrites canShow, so an unavailable answer sets it back to false.
                canShow = advertising.isAvailable();
            }

            @Override
            public void onError(Throwable e) {
                if (listner != null) {
                    listner.onRedNotAvailable(e.toString());
                }
            }
        }, currentCampaign.getId());
    }

    public void show() {
        Intent intent = new Intent(context, RedvertisingActivity.class);
        // currentCampaign is null unless load has picked one since the last show, so show belongs
        // after canShow has returned true.
        intent.putExtra(RedvertisingActivity.CAMPAIGN, currentCampaign);
        // NEW_TASK is needed because the stored context is not required to be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        try {context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            // A failed launch is recorded, and the state below is reset anyway.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Clearing both fields makes the next canShow call start a fresh load.
        currentCampaign = null;
        canShow = false;
    }

    /**
     * Example: with info {a=1}, a url p becomes p?a=1&, and p?b=2 becomes p?b=2&a=1&. Pairs follow
     * the HashMap's key order, and keys and values are appended without encoding. A null or empty
     * map returns the url unchanged.
     */
    public String addLinkInfo(String url) {
        if(info != null && info.size() > 0) {
            StringBuilder queryString = new StringBuilder();
            for(String key: info.keySet()) {
                queryString.append(key)
                        .append("=")
                        .append(info.get(key))
                        .append("&");
            }
            if (!url.contains("?")){
                url = url + "?";
            } else if (!url.endsWith("&")){
                url = url + "&";
            }
            url = url + queryString.toString();
        }
        return url;
    }

    private void save(List<Campaign> campaignList) {
        RedvertisingDbAdapter.getInstance().save(campaignList);
    }

}
