/*
 * Hosts the home screen: a four-page pager kept in step with a bottom tab bar, plus the handling
 * of push and deep-link payloads (PushBody) that arrive while it is shown. onCreate builds the
 * page fragments. onViewCreated then wires the tab and pager listeners, sets the adapter, loads
 * config and contests, runs the deep-link dispatch by payload type and subscribes to
 * ObservableChat. Deep links and broadcasts lead to dialogs, screens started for a result, school
 * linking and check-in; the magic-link fields carry state from the dialog into onActivityResult.
 * ObservableChat commands and deep-link refreshes both end in updateBadge, which sets the chat tab
 * badge and may auto-swipe to the chat page.
 */
package com.evnorio.guidaevai.fragments.home;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.IntroActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.adapters.HomePagerAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.DeepLinkController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.Config;
import com.evnorio.guidaevai.data.models.noRealm.PushBody;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.User;
import com.evnorio.guidaevai.databinding.FragmentHomeMasterBinding;
import com.evnorio.guidaevai.dialog.ContestDialog;
import com.evnorio.guidaevai.dialog.LiveFacebookDialog;
import com.evnorio.guidaevai.dialog.LoginRegistrationDialog;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.dialog.MagicLinkDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.chat.MessagesFragment;
import com.evnorio.guidaevai.fragments.school.LandingFirstLessonFragment;
import com.evnorio.guidaevai.fragments.user.LoginFragment;
import com.evnorio.guidaevai.fragments.user.RegistrationMasterFragment;
import com.evnorio.guidaevai.fragments.web.BlogWebViewFragment;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;
import com.evnorio.guidaevai.network.retroController.RetroSchoolController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.obOldStyle.ObservableChat;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so that ObservableChat can push string commands into update(); the
 * registration lasts from onViewCreated to onDestroyView.
 */
public class HomeMasterFragment extends BaseFragment implements Observer {

    public static final String TAG = "HomeMasterFragment";

    /**
     * Argument key; when it is true, onActivityCreated skips the intro interstitial.
     */
    public static final String IS_RESTART                       = "IS_RESTART";
    /**
     * Action the local receiver is registered for; senders must broadcast through
     * LocalBroadcastManager with exactly this action for the receiver to fire.
     */
    public static final String BROADCAST_INTENT_FILTER          = "GUIDAEVAI_MESSAGE";

    private FragmentHomeMasterBinding mBinding;

    /**
     * Indexed by pager position: 0 home, 1 news, 2 cup/store, 3 chat list. The tab listener and
     * onPageSelected both hard-code this same mapping, so reordering the array means editing both.
     */
    private HomePagerFragment[] pagerFragments;
    private HomePagerAdapter mPagerAdapter;

    /**
     * Page that was selected before the current one, used to call onPageExit on it; it starts at
     * 0.
     */
    private int mPagePosition;
    /**
     * Page currently shown; the tab listener compares against it so it does not re-select a page
     * that is already visible.
     */
    private int currentPosition;

    /**
     * Stops a second push body from being handled after one was shown; it is cleared in onResume
     * and by deep-link type 10.
     */
    private boolean messageManaged = false;
    private boolean isRestart = false;

    /**
     * Sets no IS_RESTART, so onCreate reads false and the intro interstitial is shown.
     */
    public static HomeMasterFragment newInstance() {
        Bundle args = new Bundle();
        HomeMasterFragment fragment = new HomeMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeMasterFragment newInstance(boolean isRestart) {
        Bundle args = new Bundle();
        HomeMasterFragment fragment = new HomeMasterFragment();
        args.putBoolean(IS_RESTART, isRestart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories set arguments, but the null check keeps isRestart false if the fragment
        // is built some other way.
        if (getArguments() != null)
            isRestart = getArguments().getBoolean(IS_RESTART);

        // Done in onCreate so that pagerFragments already exists when onViewCreated builds the
        // adapter; if it were null, the adapter would not be set.
        setupFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the guard each time the fragment comes back, so the next broadcast push body is
        // shown.
        messageManaged = false;
        // Registered only while resumed and paired with the unregister in onPause, so broadcasts
        // sent while paused are not received here.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver,
                new IntentFilter(BROADCAST_INTENT_FILTER));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver);
    }

    /*
    define local broadcast receiver
    to manage background or foreground message
    without repeat code in every fragment
    */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Copies the broadcast into the activity intent so that handleIntent reads it the same
            // way it would read a launch intent.
            activity.setIntent(intent);
            handleIntent();
        }
    };

    /*
    get intent if exist
    */
    private void handleIntent() {
        Intent intent = activity.getIntent();
        // Acts only on intents carrying "push_body" and only once per resume. Replacing the
        // activity intent with an empty one means a later read finds no extra.
        if (intent.hasExtra("push_body") && !messageManaged) {
            PushBody pushBody = intent.getParcelableExtra("push_body");
            manageContestAction(pushBody);

            activity.setIntent(new Intent());
            messageManaged = true;
        }
    }

    protected void setupFragments() {
        // Fixed size 4; the tab ids and the pager switch assume exactly these positions.
        pagerFragments = new HomePagerFragment[4];
        pagerFragments[0] = HomeMenuFragment.newInstance(); // home
        pagerFragments[1] = BlogWebViewFragment.newInstance("https://blog.example/blog/?is_app=true"); // news
        pagerFragments[2] = HomeStoreMasterFragment.newInstance(); // coppe
        pagerFragments[3] = HomeChatFragment.newInstance(); // lista chat
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_master, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.getToolbar().setVisibility(View.GONE);

        // Each tab moves the pager only if that page is not already current, then recolours the
        // status bar and the bar. Example: on page 0 the user taps chat, 0 != 3, so the pager goes
        // to 3. onPageSelected then sets currentPosition to 3 before selecting tab_chat, so a
        // re-entry here finds 3 == 3 and does nothing. For the same reason, a swipe skips the
        // colour change and the news contest action.
        mBinding.tabsBottomBar.setOnTabSelectListener(tabId -> {
            switch (tabId) {
                case R.id.tab_home:

                    if (currentPosition != 0) {
                        mBinding.homePager.setCurrentItem(0);
                        setStatusBarColor(R.color.colorPrimaryDark);
                        mBinding.tabsBottomBar.getTabAtPosition(0)
                                .setBarColorWhenSelected(getResources()
                                        .getColor(R.color.colorPrimaryDark));
                    }

                    break;
                case R.id.tab_chat:

                    if (currentPosition != 3) {
                        mBinding.homePager.setCurrentItem(3);
                        setStatusBarColor(R.color.greenDark500);
                        mBinding.tabsBottomBar.getTabAtPosition(3)
                                .setBarColorWhenSelected(getResources()
                                        .getColor(R.color.greenDark500));
                    }

                    break;
                case R.id.tab_cup:

                    if (currentPosition != 2) {
                        mBinding.homePager.setCurrentItem(2);
                        setStatusBarColor(R.color.orange500);
                        mBinding.tabsBottomBar.getTabAtPosition(2)
                                .setBarColorWhenSelected(getResources()
                                        .getColor(R.color.orange500));
                    }

                    break;
                case R.id.tab_news:

                    if (currentPosition != 1) {
                        mBinding.homePager.setCurrentItem(1);
                        setStatusBarColor(R.color.red500);
                        mBinding.tabsBottomBar.getTabAtPosition(1)
                                .setBarColorWhenSelected(getResources()
                                        .getColor(R.color.red500));

                        // Reports contest action 12 (a no-op for guests) only when the news page
                        // is reached by tapping its tab.
                        sendContestAction(12);

                    }

                    break;
            }
        });

        mBinding.homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Must be set before selectTabWithId below so that the tab listener sees the page
                // as already current.
                currentPosition = position;

                // Exceptions from a page's enter hook are only logged, so one failing page does
                // not block page switching.
                try {
                    mPagerAdapter.getFragment(position).onPageEnter();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }

                // On the first selection mPagePosition is still 0, so page 0 gets no exit call
                // when moving away from it for the first time unless position differs.
                if (mPagePosition != position) {
                    try {
                        mPagerAdapter.getFragment(mPagePosition).onPageExit();
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                // Saved so the next selection can call onPageExit on this page.
                mPagePosition = position;
                switch (position) {
                    case 0:
                        mBinding.tabsBottomBar.selectTabWithId(R.id.tab_home);
                        break;
                    case 1:
                        mBinding.tabsBottomBar.selectTabWithId(R.id.tab_news);
                        break;
                    case 2:
                        mBinding.tabsBottomBar.selectTabWithId(R.id.tab_cup);
                        break;
                    case 3:
                        mBinding.tabsBottomBar.selectTabWithId(R.id.tab_chat);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (pagerFragments != null) {
            // The adapter receives the same fragment instances built in setupFragments, so page
            // hooks act on those objects.
            mPagerAdapter = new HomePagerAdapter(getFragmentManager(), pagerFragments);
            mBinding.homePager.setAdapter(mPagerAdapter);
            mBinding.homePager.setCurrentItem(0);
        }


        // Each config emission triggers a contest load; a failure shows the error's cause as a
        // toast and does not load contests.
        ConfigController.getInstance().load(new io.reactivex.Observer<List<Config>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<Config> realmResults) {
                ContestController.getInstance().load();
            }

            @Override
            public void onError(Throwable e) {
                // Concatenating with "" turns a null cause into the text "null" rather than
                // throwing.
                Toast.makeText(activity, e.getCause() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });

        // Dispatches an incoming deep link by its numeric type. The chat field is reused as an id
        // (chat id, landing id or school id, depending on the type). Types 13, default and the
        // error callback also refresh the chat list through update().
        DeepLinkController.getInstance().execute(new DeepLinkController.CompletionHandler() {
            @Override
            public void onDataLinkExecute(PushBody pushBody) {
                Log.d(TAG, "onDataLinkExecute: " + pushBody.getMessage());
                switch (pushBody.getType()) {
                    case 0: {
                        manageMessageDeepLink(pushBody.getChat());
                        break;
                    }
                    case 4: {
                        manageRetargetingDeepLink(pushBody.getChat());
                        break;
                    }
                    case 5: {
                        manageLiveFacebookDeepLink(pushBody);
                        break;
                    }
                    case 6: {
                        managePartnerDeepLink();
                        break;
                    }
                    case 8: {
                        manageMagicLink(pushBody, false);
                        break;
                    }
                    case 9: {
                        FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "scan_qr_code", "scan");
                        FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_STORE", "scan_qr_code", "scan");
                        managePartnerDeepLink();
                        break;
                    }
                    case 10: {
                        // Clears the guard so that a later broadcast push body is handled again
                        // after this contest dialog.
                        messageManaged = false;
                        manageContestAction(pushBody);
                        return;
                    }
                    case 11: {
                        manageContestDeepLink();
                        return;
                    }
                    case 12: {
                        manageSchoolCheckIn(pushBody);
                        return;
                    }
                    case 13: {
                        qpLogin();
                        // Calls update directly with a null Observable to reuse the server refresh
                        // path.
                        update(null, "UPDATE_LIST_FROM_SERVER");
                        return;
                    }
                    default: {
                        update(null, "UPDATE_LIST_FROM_SERVER");
                        break;
                    }
                }
            }

            @Override
            public void onDataLinkError(int errorCode) {
                update(null, "UPDATE_LIST_FROM_SERVER");
            }
        });

        // Shows a badge of 1 on the cup tab while the promo reported by ContestController is
        // active.
        if (ContestController.getInstance().isGooglePromoActive())
            mBinding.tabsBottomBar.getTabWithId(R.id.tab_cup).setBadgeCount(1);

        // Pairs with deleteObserver in onDestroyView so that updates never reach a destroyed
        // binding.
        ObservableChat.getInstance().addObserver(HomeMasterFragment.this);

        // For non-guests, reports contest action 2 each time the view is created. The result is
        // ignored and only the subscription is tracked.
        if (AccountController.getInstance().getCurrentUser().isGuest() == false) {
            RetroConcourseController.contestActionCompleted(2, new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A restarted home screen does not show the intro interstitial again.
        if (isRestart) return;

        // The returned disposable is tracked with the fragment's other subscriptions.
        addDisposable(AdvertisingController.getInstance().showIntroInterstitial());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ObservableChat.getInstance().deleteObserver(this);
    }

    /**
     * Fetches the chat by id for the user's school. The school id is read directly, so the current
     * user must have a school set. The other participant is picked by id. Example: current user 7,
     * user1 7, user2 12, so user1 matches and user2 (12) is opened in MessagesFragment.
     */
    private void manageMessageDeepLink(int idMessage) {
        RetroChatController.getChat(idMessage,
                AccountController.getInstance().getCurrentUser().getSchool().getId(),
                3, new SingleObserver<Chat>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Chat chat) {

                        User withUser = chat.getUser1().getId() != AccountController.getInstance().getCurrentUser().getId() ? chat.getUser1() : chat.getUser2();
                        activity.startFragment(MessagesFragment.newInstance(withUser.getId(), chat.getId()), DetailChatActivity.class);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void managePartnerDeepLink() {
        // Opens the partners area inside the quiz activity without a banner.
        activity.startFragment(HomeAreaPartnersFragment.newInstance(), QuizActivityNoBanner.class);
    }

    /**
     * Opens the first-lesson landing only if the landing id is positive and the user has a school
     * with a positive id that is not smart. Otherwise the link is silently ignored.
     */
    private void manageRetargetingDeepLink(int landingId) {
        School school = AccountController.getInstance().getCurrentUser().getSchool();
        if (landingId > 0 && school != null && school.getId() > 0
                && school.isSmart() == false)
            activity.startFragment(LandingFirstLessonFragment
                    .newInstance(), SchoolActivity.class);
    }

    /**
     * Only reports contest action 8 for non-guests; nothing is shown to the user.
     */
    private void manageContestDeepLink() {
        if (AccountController.getInstance().getCurrentUser().isGuest() == false) {
            RetroConcourseController.contestActionCompleted(8, new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Asks for confirmation first; only the positive button proceeds to doLogin.
     */
    private void qpLogin() {
        MAlertDialog alert = new MAlertDialog(activity);
        alert.setTitle(activity.getString(R.string.qp_login_title));
        alert.setMessage(activity.getString(R.string.qp_login_message));
        alert.setPositiveButton(activity.getString(R.string.continua), (di, i) -> doLogin());
        alert.setNegativeButton(activity.getString(R.string.annulla), (di, i) -> di.dismiss());
        alert.show();
    }

    /**
     * A guest is sent to LoginFragment for request 9999. A logged-in user gets a VIEW intent whose
     * URI ends with the current access token, restricted to one target package so that only that
     * app receives it.
     */
    private void doLogin() {
        if (AccountController.getInstance().getCurrentUser().isGuest()) {
            MAlertDialog alert = new MAlertDialog(activity);
            alert.setTitle(getString(R.string.ops));
            alert.setMessage(getString(R.string.do_login));
            alert.setPositiveButton(getString(android.R.string.ok), (di, i) -> {
                di.dismiss();
                activity.startFragmentForResult(LoginFragment.newInstance(), UserActivity.class, 9999);
            });
            alert.show();
        } else {
            String url = "kapp://authorize/qp-login/" + RetrofitClient.getClient()
                    .resumeToken().getAccessToken();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.guidaevai.ka");
            activity.startActivity(intent);
        }
    }

    /**
     * Checks in directly only if the logged-in, non-guest user's school id equals the payload's
     * chat field. Otherwise the magic-link flow runs with isCheckin true, so check-in follows a
     * successful link. Example: school 40 and chat 40 leads to doCheckIn; chat 41 leads to the
     * dialog.
     */
    private void manageSchoolCheckIn(PushBody pushBody) {
        if (AccountController.getInstance().getCurrentUser().getSchool() != null
                && AccountController.getInstance().getCurrentUser().getSchool().getId()
                == pushBody.getChat()
                && AccountController.getInstance().getCurrentUser().isGuest() == false) {
            doCheckIn();
        } else {
            manageMagicLink(pushBody, true);
        }
    }

    private void manageLiveFacebookDeepLink(PushBody result) {
        // Skips the dialog while the activity is finishing, so nothing is shown on a closing
        // window.
        if (activity.isFinishing()) return;
        new LiveFacebookDialog(activity, result).show();
    }

    private void manageContestAction(PushBody result) {
        // Same guard as above; called both from deep links and from broadcasts.
        if (activity.isFinishing()) return;
        new ContestDialog(activity, result).show();
    }

    /**
     * Kept as fields so that onActivityResult (request 3333) can finish the link after login or
     * registration returns.
     */
    private String magicLink;
    private int magicSchoolId;
    private MagicLinkDialog magicLinkDialog;

    private void manageMagicLink(PushBody result, boolean isCheckin) {
        magicLink = result.getMessage();
        magicSchoolId = result.getChat();

        // The dialog offers login or registration, both started for request 3333 from this
        // fragment so its onActivityResult receives them. Its main action links using the saved
        // fields and the isCheckin flag captured here.
        magicLinkDialog = new MagicLinkDialog(activity, result.getMessage(),
                result.getChat(),
                new LoginRegistrationDialog.LoginRegistrationEventClick() {
                    @Override
                    public void onLoginClick() {
                        startFragmentForResult(LoginFragment.newInstance(), UserActivity.class, 3333);
                    }

                    @Override
                    public void onRegClick() {
                        startFragmentForResult(RegistrationMasterFragment.newInstance(0)
                                , IntroActivity.class, 3333);
                    }
                }).setEventClick(dialog -> linkToSchool(magicLink, magicSchoolId, isCheckin));

        magicLinkDialog.show();

    }

    public void linkToSchool(String link, int schoolId, boolean isCheckin) {
        // Non-cancelable, so the user waits for the link call. It is dismissed on either outcome
        // of the first request only.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.show();

        // Links the current user id to the link. On success it fetches the school by id, stores it
        // on the account and saves it, then checks in if requested. Errors in the school fetch are
        // ignored, and its subscription is not tracked.
        RetroAccountController.linkToSchool(AccountController.getInstance().getCurrentUser()
                .getId(), link, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {

                progressDialog.dismiss();

                RetroSchoolController.getDrivingSchools(schoolId, new SingleObserver<School>() {
                    @Override
                    public void onSuccess(School school) {

                        Account user = AccountController.getInstance().getCurrentUser();
                        user.setSchool(school);
                        AccountController.getInstance().saveCurrent(user);
                        if (isCheckin) doCheckIn();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Takes a colour resource id, not a colour int; ContextCompat resolves it against the activity
     * theme.
     */
    public void setStatusBarColor(int color) {
        activity.getWindow().setStatusBarColor(
                ContextCompat.getColor(activity, color));
    }

    /**
     * Does nothing without a school. Otherwise it fetches the school's chats from the server and
     * recomputes the badge from them.
     */
    private void getChat() {
        if (AccountController.getInstance().getCurrentUser().getSchool()
                != null)
            RetroChatController.getChat(
                    AccountController.getInstance().getCurrentUser().getSchool().getId(),
                    3, new SingleObserver<List<Chat>>() {
                        @Override
                        public void onSuccess(List<Chat> chats) {
                            updateBadge(chats);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
    }

    /**
     * Counts chats where the current user is the receiver and there are new messages. Example:
     * three chats (self with 2 new, self with 0, another user with 5) give open = 1 and a badge of
     * 1.
     */
    private void updateBadge(List<Chat> chats) {
        Account user = AccountController.getInstance().getCurrentUser();

        int open = 0;

        for (Chat c : chats)
            if (c.getReceiver() == user.getId() && c.getNumberNewMessages() > 0)
                open++;

        if (open == 0) {
            mBinding.tabsBottomBar.getTabWithId(R.id.tab_chat).removeBadge();
        } else {
            mBinding.tabsBottomBar.getTabWithId(R.id.tab_chat).setBadgeCount(open);

            // Auto-swipes only while the saved counter is 3 or 4. Each swipe increments and saves
            // it, so a counter of 3 gives two swipes, reaching 5, and then stops. The 750 ms delay
            // lets the badge update first.
            int autoswipeFragment = SharedController.getInstance().autoSwipeChatFragment;
            if (autoswipeFragment > 2 && autoswipeFragment < 5) {
                mBinding.homePager.postDelayed(() -> {
                    mBinding.homePager.setCurrentItem(3);
                    SharedController.getInstance().autoSwipeChatFragment++;
                    SharedController.getInstance().save();
                }, 750);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // String.valueOf turns a null argument into "null", which matches no case, instead of
        // throwing.
        switch (String.valueOf(arg)) {
            case "UPDATE_LIST_FROM_SERVER":

                getChat();

                break;
            case "UPDATE_BADGE":

                // Recomputes the badge from the locally stored chat list rather than the server.
                Chat.obListChat().subscribe(new SingleObserver<List<Chat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Chat> realmResults) {
                        updateBadge(realmResults);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 3333 comes from the magic-link dialog. If the user is now logged in without a
        // school, the saved link is applied without check-in, and the dialog is closed either way.
        if (requestCode == 3333) {
            if (!AccountController.getInstance().getCurrentUser().isGuest() &&
                    AccountController.getInstance().getCurrentUser().getSchool() == null)
                linkToSchool(magicLink, magicSchoolId, false);

            if (magicLinkDialog != null) magicLinkDialog.dismiss();
        }
    }

    /**
     * Shows a blocking wait dialog while the check-in request runs. Only a true result shows the
     * confirmation; false or an error just closes the progress dialog.
     */
    private void doCheckIn() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.show();
        RetroAccountController.doUserCheckIn(0, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                progressDialog.dismiss();
                if (aBoolean) {
                    MAlertDialog alertDialog = new MAlertDialog(activity);
                    alertDialog.setTitle("Check in");
                    alertDialog.setMessage("Complimenti hai effettuato il check in presso l'autoscuola");
                    alertDialog.setPositiveButton(getString(android.R.string.ok),
                            (dialog, i) -> dialog.dismiss());
                    alertDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Guests report nothing; for others the result is ignored and only the subscription is
     * tracked.
     */
    private void sendContestAction(int actionId) {
        if (AccountController.getInstance().getCurrentUser().isGuest() == false) {
            RetroConcourseController.contestActionCompleted(actionId, new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

}
