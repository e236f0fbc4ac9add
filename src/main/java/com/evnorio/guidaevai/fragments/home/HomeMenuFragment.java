/*
 * Drives the home menu page. It inflates the menu layout, wires each section button to open its
 * screen, and at start-up picks which header banner to show and whether the bottom ad placement
 * stays on. The account is read once in onCreate and then replaced by each update pushed through
 * the account publish subject, so click handlers use the most recent one received. Ad on/off
 * requests all go through accept, which handles both the fragment's own calls and strings from the
 * application bus. Once a header banner sets disableBottomBanner, later enable requests are
 * ignored. Tapping quiz may divert to a randomly picked poll, and it falls back to the quiz
 * whenever the poll read is empty or fails.
 */
package com.evnorio.guidaevai.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OneSignal;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.PollActivity;
import com.evnorio.guidaevai.activities.PromoActivityNoBanner;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.TheoryActivityNoBanner;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.activities.UserActivityNoBanner;
import com.evnorio.guidaevai.activities.VideoActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.PollManager;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.PollQuestion;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.FragmentHomeMenuBinding;
import com.evnorio.guidaevai.dialog.DeveloperDialog;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.dialog.ReviewModalDialog;
import com.evnorio.guidaevai.fragments.google.VideoAssistantYoutube;
import com.evnorio.guidaevai.fragments.poll.PollMasterFragment;
import com.evnorio.guidaevai.fragments.quiz.QuizMasterFragment;
import com.evnorio.guidaevai.fragments.school.SchoolDetailFragment;
import com.evnorio.guidaevai.fragments.school.SchoolMapFragment;
import com.evnorio.guidaevai.fragments.theory.TheoryMasterFragment;
import com.evnorio.guidaevai.fragments.user.LoginFragment;
import com.evnorio.guidaevai.fragments.user.UserMasterFragment;
import com.evnorio.guidaevai.fragments.user.UserMasterLicenseTypeFragment;
import com.evnorio.guidaevai.fragments.video.VideoMasterFragment;
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class HomeMenuFragment extends HomePagerFragment implements View.OnClickListener, Consumer<String>, io.reactivex.Observer<Account> {

   /**
    * Used both as the log tag and as the screen name sent to analytics in onPageEnter.
    */
   public final String TAG = HomeMenuFragment.class.getSimpleName();

   private FragmentHomeMenuBinding mBinding;
   private FirebaseRemoteConfig remoteConfig;
   private SharedPreferences sharedPreferences;
   private Account account;
   /**
    * Only this request code's result is logged in onActivityResult; no other handling is attached
    * to it.
    */
   private static final int ASSISTANT_INTENT_REQUEST_CODE = 3125;

   /**
    * Set to true when a header promo or contest banner takes over; while true, an ENABLE_ADV
    * request leaves the bottom placement hidden.
    */
   boolean disableBottomBanner;


   /**
    * Creates the fragment with an empty argument bundle; this class reads nothing from it.
    */
   public static HomeMenuFragment newInstance() {

      Bundle args = new Bundle();

      HomeMenuFragment fragment = new HomeMenuFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Starting snapshot of the signed-in account; onNext replaces it with every update the
      // account controller publishes.
      this.account = AccountController.getInstance().getCurrentUser();
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.mBinding = FragmentHomeMenuBinding.inflate(inflater, container, false);
      return this.mBinding.getRoot();
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // A long press on the logo opens the developer dialog; returning false leaves the long press
      // unconsumed.
      this.mBinding.logoGev.setOnLongClickListener(clicked -> {
         new DeveloperDialog(this.activity).show();
         return false;
      });

      // This fragment is the observer; its onSubscribe passes the disposable to addDisposable and
      // its onNext swaps in the new account.
      AccountController.getInstance().getPublishSubject().subscribe(this);
   }


   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      // Strings from the application bus arrive in accept, so other components can switch the
      // bottom ad on or off while this page is alive.
      this.addDisposable(ApplicationBusController.getInstance().subscribe(this));

      this.mBinding.quizButton.setOnClickListener(this);
      this.mBinding.theoryButton.setOnClickListener(this);
      this.mBinding.userAreaButton.setOnClickListener(this);
      this.mBinding.videosButton.setOnClickListener(this);
      this.mBinding.matchButton.setOnClickListener(this);
      this.mBinding.schoolButton.setOnClickListener(this);

      // Decides whether to offer an in-app review. It needs at least 5 sheets for the current
      // license type, an advertising init count of at least 4, and no stored negative-review flag.
      // A failed sheet read is ignored, so no review is offered on that start.
      SheetManager.obListSheet(AccountController.getInstance().getCurrentUser().getLicenseType().getId())
              .subscribe(new SingleObserver<List<Sheet>>() {
                 @Override
                 public void onSubscribe(Disposable d) {

                 }

                 @Override
                 public void onSuccess(List<Sheet> sheets) {
                    // Review state lives in the "REVIEW" preferences file, opened in private mode
                    // (0).
                    SharedPreferences sharedPreferences = HomeMenuFragment.this.activity.getSharedPreferences("REVIEW", 0);
                    boolean negativeReview = sharedPreferences.getBoolean("negativeReview", false);
                    if (sheets.size() >= 5 &&
                            AdvertisingController.getInstance().getNumberInit() >= 4 &&
                            !negativeReview) {

                       long reviewTimestamp = sharedPreferences.getLong("reviewTimestamp", 0);
                       boolean notNow = sharedPreferences.getBoolean("notNow", false);
                       long notNowTimestamp = sharedPreferences.getLong("notNowTimestamp", 0);
                       long currentTime = System.currentTimeMillis();

                       // Case for a user who earlier chose "not now" and has no review timestamp.
                       // The review comes back once a day has passed, e.g. notNowTimestamp
                       // 1,000,000,000 ms makes it eligible from 1,086,400,000 ms.
                       if (notNow && reviewTimestamp == 0 && currentTime >= (notNowTimestamp + 24 * 60 * 60 * 1000)) { // 1 giorno in ms

                          // A review dialog is shown only when the Play review flow request
                          // succeeds; a failed request shows nothing.
                          ReviewManager manager = ReviewManagerFactory.create(HomeMenuFragment.this.activity);
                          Task<ReviewInfo> request = manager.requestReviewFlow();
                          request.addOnCompleteListener(task -> {
                             if (task.isSuccessful()) {
                                // Ottieni l'oggetto ReviewInfo
                                ReviewInfo reviewInfo = task.getResult();
                                new ReviewModalDialog(HomeMenuFragment.this.getContext(), HomeMenuFragment.this.activity, manager, reviewInfo).show();
                             }
                          });

                       } else if (currentTime >= (reviewTimestamp + 2 * 7 * 24 * 60 * 60 * 1000) && !notNow) {
                          // Case for a user who never chose "not now". A review is offered once
                          // two weeks (1,209,600,000 ms) have passed since reviewTimestamp, and
                          // with no stored timestamp (0) that holds at once.
                          ReviewManager manager = ReviewManagerFactory.create(HomeMenuFragment.this.activity);
                          Task<ReviewInfo> request = manager.requestReviewFlow();
                          request.addOnCompleteListener(task -> {
                             if (task.isSuccessful()) {
                                // Ottieni l'oggetto ReviewInfo
                                ReviewInfo reviewInfo = task.getResult();
                                new ReviewModalDialog(HomeMenuFragment.this.getContext(), HomeMenuFragment.this.activity, manager, reviewInfo).show();
                             }
                          });
                       }
                    }


                 }

                 @Override
                 public void onError(Throwable e) {

                 }
              });


      // Header banners are tried in priority order: Google promo, then the internal promo (only
      // when near a listed town), then the contest banner, then the plain logo. If showPromoBanner
      // is on but no town is near, no later branch runs, so the layout's default visibilities
      // stay.
      if (ContestController.getInstance().isGooglePromoActive()) {

         Glide.with(activity).load(R.raw.google_banner).into(this.mBinding.logoGoogle);

         this.mBinding.logoGev.setVisibility(View.GONE);
         this.mBinding.logoGoogle.setVisibility(View.VISIBLE);

         // Impression events are sent every time this branch sets up the banner.
         FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "assistant_show_banner", "show");
         FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_BANNER", "assistant_show_banner", "show");

         this.mBinding.logoGoogle.setOnClickListener(clickView-> {

            FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "assistant_click_banner", "click");
            FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_BANNER", "assistant_click_banner", "click");

            // With in-app playback the video activity is started for result 3124, which
            // onActivityResult handles. Otherwise the label logged is "inapp" or "browser",
            // depending on what Utils.watchYoutubeVideo reports.
            if(ConfigController.getInstance().googlePromoVideoOpenInApp){
               startActivityForResult(new Intent(activity, VideoAssistantYoutube.class), 3124);
            } else {
               boolean started = Utils.watchYoutubeVideo(activity, ConfigController.getInstance().googlePromoBannerYtcodeVertical, ConfigController.getInstance().googlePromoBannerYtcodeStartSec);
               String openMode = started ? "inapp" : "browser";
               FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "open_video_external", openMode);
               FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_VIDEO", "open_video_external", openMode);
            }

         });


         this.mBinding.addaptrBanner.setVisibility(View.GONE);
         // The flag is set before accept("DISABLE_ADV") so that any later ENABLE_ADV from the bus
         // is ignored.
         this.disableBottomBanner = true;
         this.accept("DISABLE_ADV");

      } else if (ConfigController.getInstance().showPromoBanner) {

         boolean isNearTown = false;

         // locationA is reused for each town in Utils.townCoordinates and compared with the stored
         // device position. distanceTo returns metres, so 10000 means within 10 km. The loop stops
         // at the first town in range, and an empty map leaves isNearTown false.
         Location locationA = new Location("LocationA");
         Location location = new Location("MyLocation");
         location.setLatitude(LocationController.getInstance().getLatitude());
         location.setLongitude(LocationController.getInstance().getLongitude());

         for (double[] coords : Utils.townCoordinates.values()) {
            double lat = coords[0];
            double lng = coords[1];

            locationA.setLatitude(lat);
            locationA.setLongitude(lng);

            isNearTown = locationA.distanceTo(location) <= 10000;

            if (isNearTown) {
               break;
            }

         }

         if (isNearTown) {

            Glide.with(activity).load(ConfigController.getInstance().promoBannerImage).into(this.mBinding.logoPromo);

            // Falls back to the orange500 resource when the config gives no colour string.
            int backgroundColor = ConfigController.getInstance().promoBannerBackgroundColor != null ? Color.parseColor(ConfigController.getInstance().promoBannerBackgroundColor) : getResources().getColor(R.color.orange500);
            this.mBinding.internalPromoCard.setCardBackgroundColor(backgroundColor);

            this.mBinding.logoGev.setVisibility(View.GONE);
            this.mBinding.logoGoogle.setVisibility(View.GONE);

            this.mBinding.internalPromoCard.setVisibility(View.VISIBLE);
            this.mBinding.internalPromoCard.setOnClickListener(clickView -> {
               FirebaseAnalyticsController.getInstance().sendEvent("INTERNAL_PROMO", "home_banner_click", "click");
               // The query is appended with "&", so promoBannerLink is expected to carry a query
               // already. For example, a link ending in "?a=1" becomes "?a=1&q=<randomized
               // id>&os=and".
               activity.startFragment(TagbookWebViewFragment.newInstance(ConfigController.getInstance().promoBannerLink + "&q=" + this.account.getRandomizedId() + "&os=and", ""), PromoActivityNoBanner.class);
            });

            this.mBinding.addaptrBanner.setVisibility(View.GONE);
            // Unlike the Google branch, this one also hides adLayout.
            this.mBinding.adLayout.setVisibility(View.GONE);
            this.disableBottomBanner = true;
            this.accept("DISABLE_ADV");
         }
      } else  if (ContestController.getInstance().showHomeBanner()) {

         this.mBinding.logoGoogle.setVisibility(View.GONE);
         this.mBinding.logoGev.setVisibility(View.VISIBLE);
         this.mBinding.logoGev.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.guida_vinci_e_vai_banner));
         // Clicks on the contest banner are handed to ContestController with the host activity.
         this.mBinding.logoGev.setOnClickListener(clickView -> ContestController.getInstance().onClickListner(activity));

         this.disableBottomBanner = true;
         this.accept("DISABLE_ADV");

      } else {

         this.mBinding.logoGoogle.setVisibility(View.GONE);
         this.mBinding.logoGev.setVisibility(View.VISIBLE);
         this.mBinding.logoGev.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.ic_logo_gev_orange));
         // Clears any click listener an earlier banner setup left on the logo.
         this.mBinding.logoGev.setOnClickListener(null);

         // The bottom ad is enabled only when the device is online and the advertising controller
         // allows it; otherwise it is explicitly disabled.
         if (NetworkConnection.isNetworkOnline(this.activity) && AdvertisingController.getInstance().canShowAdvertising()) {
            this.accept("ENABLE_ADV");
         } else {
            this.accept("DISABLE_ADV");
         }
      }

      // The OneSignal trigger is true when the account has no school or its school id is 4646, and
      // false otherwise.
      boolean neith = false;

      if (this.account.getSchool() == null || this.account.getSchool().getId() == 4646) {
         neith = true;
      }

      OneSignal.addTrigger("show_neith_message", neith);

   }

   @Override
   public void onPageEnter() {
      // Runs each time the pager brings this page into view.
      FirebaseAnalyticsController.getInstance().sendScreen(this.activity, TAG);
   }

   @Override
   public void onPageExit() {

   }


   @Override
   public String getTitle() {
      return getString(R.string.menu);
   }

   @Override
   public void onResume() {
      super.onResume();
      // The banner placement is registered on every resume, without checking disableBottomBanner;
      // a later DISABLE_ADV removes it again.
      AdvertisingController.getInstance().addPlacementView(this.mBinding.addaptrBanner, "home");
   }


   @Override
   public void onClick(View clickView) {
      switch (clickView.getId()) {
         case R.id.user_area_button:
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_home_user_clicked", "Click sezione area utente");
            this.activity.startFragment(UserMasterFragment.newInstance(), UserActivityNoBanner.class);
            break;
         case R.id.videos_button:
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_home_video_clicked", "Click sezione video lezioni");
            this.activity.startFragment(VideoMasterFragment.newInstance(), VideoActivity.class);
            break;
         case R.id.quiz_button:
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_home_quiz_clicked", "Click sezione quiz");

            // Without a license type, the license type picker opens instead of the quiz or a poll.
            if (this.account.getLicenseType() == null) {
               this.activity.startFragment(UserMasterLicenseTypeFragment.newInstance(), QuizActivityNoBanner.class);
            } else {

               int numberClickMenuClick = SharedController.getInstance().numberClickMenuClick;

               // The click counter is bumped and saved on every quiz tap that has a license type,
               // whichever screen poolManager opens.
               this.poolManager();
               SharedController.getInstance().numberClickMenuClick++;
               SharedController.getInstance().save();
            }
            break;
         case R.id.theory_button:
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_home_theory_clicked", "Click sezione teoria");
            this.activity.startFragment(TheoryMasterFragment.newInstance(), TheoryActivityNoBanner.class);
            break;
         case R.id.school_button:
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_home_booking_clicked", "Click sezione booking");
            // Registered users with a school go straight to that school's detail; guests, and
            // users without a school, get the school map.
            if (!this.account.isGuest() && this.account.getSchool() != null) {
               this.activity.startFragment(SchoolDetailFragment.newInstance(this.account.getSchool().getId()), SchoolActivity.class);
            } else {
               this.activity.startFragment(SchoolMapFragment.newInstance(), SchoolActivity.class);
            }
            break;
         case R.id.match_button:

            FirebaseAnalyticsController.getInstance().sendEvent("INTERNAL_PROMO", "home_circle_click", "click");

            // Looks for the companion app's package; if it is missing, the store listing opens
            // instead.
            if (isKaInstalled(this.activity)) {

               // Guests are asked to log in, and login is started for result 9999; the return
               // stops the deep link from being sent.
               if (this.account.isGuest()) {

                  MAlertDialog alertDialog = new MAlertDialog(this.activity);
                  alertDialog.setTitle(this.getString(R.string.ops));
                  alertDialog.setMessage(this.getString(R.string.do_login));
                  alertDialog.setPositiveButton(this.getString(android.R.string.ok), (dialogInterface, which) -> {
                     dialogInterface.dismiss();
                     this.activity.startFragmentForResult(LoginFragment.newInstance(), UserActivity.class, 9999);
                  });
                  alertDialog.show();

                  return;
               }

               // The current access token goes into the deep link path. setPackage limits the
               // intent to the companion app.
               String accessToken = RetrofitClient.getClient().resumeToken().getAccessToken();
               String oauthURL = "kapp://authorize/qp-login/" + accessToken;
               Intent intent = new Intent();
               intent.setAction(Intent.ACTION_VIEW);
               intent.setData(Uri.parse(oauthURL));
               intent.setPackage("com.guidaevai.ka");

               // An explanatory alert comes before the deep link when the account has no school,
               // isHasNeithAIActive is false and getNeithDemoExpiration is null. Its positive
               // button sends the same intent, and its negative button only dismisses.
               if (this.account.getSchool() == null && !this.account.isHasNeithAIActive() && this.account.getNeithDemoExpiration() == null) {
                  MAlertDialog mAlertDialog = new MAlertDialog(this.activity);
                  mAlertDialog.setTitle(this.getString(R.string.neith_alert_title));
                  mAlertDialog.setMessage(this.getString(R.string.neith_alert_message));
                  mAlertDialog.setPositiveButton(this.getString(R.string.neith_alert_positive_button), (dialogInterface, i) -> {
                     dialogInterface.dismiss();
                     this.activity.startActivity(intent);
                  });
                  mAlertDialog.setNegativeButton(this.getString(R.string.neith_alert_negative_button), (dialogInterface, ii) -> dialogInterface.dismiss());
                  mAlertDialog.show();
               } else {
                  this.activity.startActivity(intent);
               }


            } else {
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.guidaevai.ka"));
               this.activity.startActivity(intent);
            }

            break;

      }
   }

   /**
    * True when Utils reports the companion app's package on the device.
    */
   public boolean isKaInstalled(Context context) {
      return Utils.isPackageExisted(context, "com.guidaevai.ka");
   }


   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // Result code 2 from the in-app video started with 3124 opens googlePromoBannerLink. This
      // happens after a 100 ms delay, posted onto the main looper, and logs the assistant intent
      // events.
      if (requestCode == 3124 && resultCode == 2) {
         new Handler().postDelayed(() -> {
            new Handler(Looper.getMainLooper()).post(() -> {
               this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigController.getInstance().googlePromoBannerLink)));
               FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "assistant_intent", "start");
               FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_ASSISTANT", "assistant_intent", "start");
            });
         }, 100L);
      } else if (requestCode == ASSISTANT_INTENT_REQUEST_CODE) {
         Log.d(TAG, "onActivityResult: resultCode " + resultCode);
      }
   }


   private void updateMarketingUser(boolean acceptMarketing) {
      RetroAccountController.acceptPrivacy(new io.reactivex.Observer<Account>() {
         @Override
         public void onSubscribe(Disposable d) {
            HomeMenuFragment.this.addDisposable(d);
         }

         @Override
         public void onNext(Account account) {
            AccountController.getInstance().notifyUpdate(account);
         }

         @Override
         public void onError(Throwable e) {

         }

         @Override
         public void onComplete() {

         }
      }, acceptMarketing);
   }


   /**
    * Decide se avviare un sondaggio oppure il quiz
    */

   private void poolManager() {
      // By Java precedence this is acceptPoll && ((promo active && no poll started today) ||
      // random). nextInt(15) returns 0..14, so only 13 or 14 pass: a 2 in 15 chance. The random
      // draw happens only when the promo part is false.
      boolean poolPopupTime = PollController.getInstance().acceptPoll && (ContestController.getInstance().isGooglePromoActive() && !PollController.getInstance().hasStartedPoolToday() || new Random().nextInt(15) > 12);
      if (poolPopupTime) {
         this.poolQuestionManager();
      } else {
         this.activity.startFragment(QuizMasterFragment.newInstance(), QuizActivityNoBanner.class);
      }
   }

   /**
    * Avvia un sondaggio scelto a caso con le sue domande,
    * altrimenti apre il quiz
    */

   private void poolQuestionManager() {

      // Reads all stored polls and shuffles them, so taking the first gives a random pick. Its
      // questions are then extracted; an empty list or an error at either step opens the quiz
      // instead.
      Poll.rxRead().subscribe(new SingleObserver<List<Poll>>() {

         @Override
         public void onSubscribe(Disposable d) {
            HomeMenuFragment.this.addDisposable(d);
         }

         @Override
         public void onSuccess(@NonNull List<Poll> list) {

            if (list.size() > 0) {
               // Shuffles the list returned by rxRead in place.
               Collections.shuffle(list);
               Poll poll = list.get(0);

               PollManager.rxExtract(poll).subscribe(new SingleObserver<List<PollQuestion>>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                     HomeMenuFragment.this.addDisposable(d);
                  }

                  @Override
                  public void onSuccess(@NonNull List<PollQuestion> pollQuestions) {
                     if(pollQuestions.size() > 0) {
                        HomeMenuFragment.this.activity.startFragment(PollMasterFragment.newInstance(poll, pollQuestions), PollActivity.class);
                     } else {
                        HomeMenuFragment.this.activity.startFragment(QuizMasterFragment.newInstance(), QuizActivityNoBanner.class);
                     }
                  }

                  @Override
                  public void onError(@NonNull Throwable e) {
                     HomeMenuFragment.this.activity.startFragment(QuizMasterFragment.newInstance(), QuizActivityNoBanner.class);
                  }
               });
            } else {
               HomeMenuFragment.this.activity.startFragment(QuizMasterFragment.newInstance(), QuizActivityNoBanner.class);
            }
         }

         @Override
         public void onError(Throwable e) {
            HomeMenuFragment.this.activity.startFragment(QuizMasterFragment.newInstance(), QuizActivityNoBanner.class);
         }
      });
   }


   @Override
   public void accept(String s) {

      // Strings other than these two are ignored.
      switch (s) {
         case "DISABLE_ADV":
            // Disabling always hides and unregisters the placement, whatever disableBottomBanner
            // holds.
            this.mBinding.addaptrBanner.setVisibility(View.GONE);
            AdvertisingController.getInstance().removePlacementView();
            break;
         case "ENABLE_ADV":
            // Enabling is skipped entirely once a header banner has claimed the page.
            if (!this.disableBottomBanner) {
               this.mBinding.addaptrBanner.setVisibility(View.VISIBLE);
               AdvertisingController.getInstance().addPlacementView(this.mBinding.addaptrBanner, "home");
            }
            break;
      }
   }


   @Override
   public void onSubscribe(Disposable d) {
      this.addDisposable(d);
   }

   @Override
   public void onNext(Account account) {
      // Later clicks and the promo link use this account.
      this.account = account;
   }

   private void saveReviewTimestampPreference() {
      SharedPreferences.Editor editor = this.activity.getSharedPreferences("REVIEW", 0).edit();
      editor.putLong("reviewTimestamp", System.currentTimeMillis());
      editor.apply();
   }

   /**
    * Errors on the account stream are ignored, so the last account received stays in use.
    */
   @Override
   public void onError(Throwable e) {

   }

   @Override
   public void onComplete() {

   }



}
