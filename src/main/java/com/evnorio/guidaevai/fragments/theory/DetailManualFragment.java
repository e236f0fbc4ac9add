/*
 * Shows one manual entry, with its title, text, symbol image and linked video, and places a rating
 * and review pager below it. The fragment is its own SingleObserver<Manual>. onViewCreated
 * subscribes to the local read, and onSuccess either asks the server for the entry or stores it
 * and renders it through manageManual. That method goes on to manageVideo, which may download the
 * video list first, and then to readVideo, which reveals the video card. Tapping the image opens a
 * full-size overlay, and TheoryActivity is given a callback so it can close that overlay. Guest
 * users who meet some saved counters also see a button that fetches an email template and opens a
 * mail app.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.activities.VideoPlayerM3U8;
import com.evnorio.guidaevai.activities.VideoPlayerYoutube;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.EmailMessage;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.databinding.FragmentDetailManualBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;
import com.evnorio.guidaevai.network.retroController.RetroSchoolController;
import com.evnorio.guidaevai.network.retroController.RetroVideoController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DetailManualFragment extends BaseFragment implements SingleObserver<Manual> {
    private final String TAG = "DetailManualFragment";

    private static final String PARCEL_ID_MANUAL = "PARCEL_ID_MANUAL";
    public static final String PARCEL_ID_QUIZ = "PARCEL_ID_QUIZ";

    /**
     * Stays 0 when the one-argument newInstance is used. It is only passed on to
     * DetailManualReviewMaster.
     */
    private int idquiz;
    private int idManual;
    private Account account;
    /**
     * Stays null until onSuccess receives an entry whose id is not -1, so the click handlers check
     * it before use.
     */
    private Manual manual;

    private FragmentDetailManualBinding mBinding;

    public DetailManualFragment() {
    }

    public static DetailManualFragment newInstance(int idQuiz, int idManual) {
        Bundle args = new Bundle();
        DetailManualFragment fragment = new DetailManualFragment();
        args.putInt(PARCEL_ID_QUIZ, idQuiz);
        args.putInt(PARCEL_ID_MANUAL, idManual);
        fragment.setArguments(args);
        return fragment;
    }

    public static DetailManualFragment newInstance(int idManual) {
        // A quiz id of 0 means no quiz is linked; the value goes only to the review pager.
        return newInstance(0, idManual);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idquiz = getArguments().getInt(PARCEL_ID_QUIZ);
            idManual = getArguments().getInt(PARCEL_ID_MANUAL);
        }
        // The account is read once here and used later in onActivityCreated to decide whether to
        // show the request button.
        account = AccountController.getInstance().getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDetailManualBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * True while the full-size overlay is visible. It stops a second tap from opening the overlay
     * again and stops the activity callback from acting once the overlay is hidden.
     */
    private boolean full = false;
    private boolean onRewarded = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle(R.string.manual_detail);

        mBinding.manualImg.setOnClickListener(v ->{
            // The overlay opens only when manageManual had a non-empty symbol to load, so it never
            // shows an empty image.
            if (manual != null && manual.getSymbol()!=null && !manual.getSymbol().equals("") && !full) {
                full = true;
                mBinding.manualImgFullContainer.setVisibility(View.VISIBLE);
                if (activity instanceof TheoryActivity) {
                    TheoryActivity theoryActivity = (TheoryActivity) activity;
                    // Registers with TheoryActivity so that a close signal of true hides the
                    // overlay. The callback then clears itself, and later signals do nothing.
                    theoryActivity.setObserver(close -> {
                        if (close && full) {
                            full = false;
                            mBinding.manualImgFullContainer.setVisibility(View.GONE);
                            ((TheoryActivity) activity).setObserver(null);
                        }
                    });
                }
            }
        });

        // Tapping the overlay closes it and clears the activity callback, so the activity no
        // longer holds a handler for an overlay that is already hidden.
        mBinding.manualImgFullContainer.setOnClickListener(v -> {
                full = false;
                mBinding.manualImgFullContainer.setVisibility(View.GONE);
                if (activity instanceof TheoryActivity) {
                    TheoryActivity theoryActivity = (TheoryActivity) activity;
                    theoryActivity.setObserver(null);
                }
            }
        );

        mBinding.videoCard.setOnClickListener(v -> {
            // The URL check relies on readVideo having attached the full video record to the
            // manual; before that, taps do nothing.
            if (manual != null && manual.getVideo() != null && manual.getVideo().getUrl() != null) {
                // "youtu" matches both long and short link forms. The id comes from the v query
                // parameter if present. Otherwise the short-link prefix and all slashes are
                // removed, so a watch link with v=abc and a short link with path /abc both give
                // abc.
                if (manual.getVideo().getUrl().contains("youtu")) {
                    //video youtube
                    String uri = Uri.parse(manual.getVideo().getUrl()).getQueryParameter("v") != null
                            ? Uri.parse(manual.getVideo().getUrl()).getQueryParameter("v")
                            : manual.getVideo().getUrl().replace("https://youtu.be/", "").replace("/", "");
                    String youtubeWeb = "https://www.youtube.com/watch?v=" + uri;
                    // A launch intent for the YouTube package means the app is installed. In that
                    // case VideoPlayerYoutube gets only the id; otherwise the watch page is opened
                    // with ACTION_VIEW.
                    if (activity.getPackageManager().getLaunchIntentForPackage("com.google.android.youtube") != null) {
                        Intent intent = new Intent(activity, VideoPlayerYoutube.class);
                        intent.putExtra("INTENT_VIDEO_URL", uri);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeWeb));
                        intent.putExtra("force_fullscreen", true);
                        startActivity(intent);
                    }
                } else if (manual.getVideo().getUrl().contains("vimeo")) {

                    //il video è un link a vimeo
                    Intent intent = new Intent(activity, VimeoPlayerActivity.class);
                    // The full link is passed to VimeoPlayerActivity, not an extracted id.
                    intent.putExtra("INTENT_VIDEO_URL", manual.getVideo().getUrl());
                    startActivity(intent);

                } else {
                    // Any other URL is treated as a stream for the M3U8 player.
                    videoPlayerM3U8(manual.getVideo());
                }
                // Only the first play marks the video watched and stores it. The manual is then
                // read again, so onSuccess runs manageManual and readVideo, which shows the
                // watched badge.
                Video video = manual.getVideo();
                if (!video.isWatched()) {
                    video.setWatched(true);
                    Video.update(video);
                    Manual.obManualFilter(idManual).subscribe(this);
                }
            }
        });

        // This initial load drives all rendering through onSuccess.
        Manual.obManualFilter(idManual).subscribe(this);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, "DetailManualFragment");
    }

    private void videoPlayerM3U8(Video video) {
        Intent intent = new Intent(activity, VideoPlayerM3U8.class);
        intent.putExtra("INTENT_VIDEO_URL", video.getUrl());
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The review pager is added only on a fresh start; after recreation the fragment manager
        // has already restored it, and adding it again would stack a second copy.
        if (savedInstanceState == null)
            getChildFragmentManager().beginTransaction().add(mBinding.ratingContainer.getId(), DetailManualReviewMaster.newInstance(idquiz, idManual)).commit();
        // Every condition must hold: a guest user, no school, videoNewUser true, manualRequest
        // false, and sheetExecuted above 25 (26 shows the button, 25 does not). getEmailMessages
        // flips those flags, so the button appears once.
        if (account.isGuest() && account.getSchool() == null && SharedController.getInstance().videoNewUser && !SharedController.getInstance().manualRequest && SharedController.getInstance().sheetExecuted > 25) {
            nearestNotGev();
        }
    }

    private void manageManual() {
        mBinding.manualTitle.setText(manual.getTitle());
        mBinding.manualText.setText(manual.getText());

        // A null or empty symbol hides the image, which also makes the image tap handler do
        // nothing. Otherwise symbol "12" loads pic/pic12.png from assets into all three views. The
        // video preview keeps that image unless readVideo finds a video image to replace it.
        if (manual.getSymbol() != null && !manual.getSymbol().equals("")) {
            try {
                String uri = "file:///android_asset/pic/pic" + manual.getSymbol() + ".png";
                Glide.with(activity).load(uri).into(mBinding.manualImg);
                Glide.with(activity).load(uri).into(mBinding.manualImgFull);
                Glide.with(activity).load(uri).into(mBinding.videoPreview);
            } catch (Exception ex) {
                mBinding.manualImg.setVisibility(View.GONE);
            }
        } else {
            mBinding.manualImg.setVisibility(View.GONE);
            mBinding.manualImg.setImageDrawable(null);
        }

        // Only the video id is passed on; the full record is read again from local storage or the
        // server.
        if (manual.getVideo() != null) manageVideo(manual.getVideo().getId());
    }

    private void manageVideo(int idVideo) {
        // A count of zero means no videos are stored yet, so the whole list is fetched before
        // reading. On a fetch error nothing more is shown.
        if (Video.count() == 0) {
            RetroVideoController.getVideo(new SingleObserver<List<Video>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(List<Video> videos) {
                    readVideo(idVideo);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            readVideo(idVideo);
        }
    }

    private void readVideo(int idVideo) {
        Video.rxRead(idVideo).subscribe(new SingleObserver<Video>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(final Video video) {
                // Does nothing for ids of 0 or less. The card is revealed, and the fresh record
                // attached to the manual, only when the URL is non-empty; the watched badge is set
                // in either case.
                if (video.getId() > 0) {
                    if (video.getUrl() != null && !video.getUrl().equals("")) {
                        manual.setVideo(video);
                        mBinding.videoCard.setVisibility(View.VISIBLE);

                        if (video.getImage() != null)
                            Glide.with(activity).load(video.getImage()).apply(GlideUtils.centerCrop()).into(mBinding.videoPreview);

                    }

                    if (video.isWatched()) {
                        mBinding.videoWatched.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space in the layout whether
                        // or not the video was watched.
                        mBinding.videoWatched.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
     * MANUAL BUTTON
     * */
    private void nearestNotGev() {
        // The button is enabled and made clickable here because getEmailMessages disables it when
        // tapped.
        mBinding.manualRequest.setVisibility(View.VISIBLE);
        mBinding.manualRequestButton.setEnabled(true);
        mBinding.manualRequestButton.setClickable(true);
        mBinding.manualRequestButton.setOnClickListener(v -> getEmailMessages());
    }

    private void getEmailMessages() {
        // Shows progress and disables and greys out the button, so repeated taps cannot start
        // extra requests.
        mBinding.manualRequestProgress.setVisibility(View.VISIBLE);
        mBinding.manualRequestButton.setEnabled(false);
        mBinding.manualRequestButton.setClickable(false);
        mBinding.manualRequestButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));

        RetroSchoolController.getEmailMessages(1, new SingleObserver<List<EmailMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<EmailMessage> emailMessages) {
                mBinding.manualRequestProgress.setVisibility(View.GONE);
                // Only the first template is used; an empty list just hides the progress
                // indicator.
                if (emailMessages.size() > 0) {
                    EmailMessage emailMessage = emailMessages.get(0);
                    sendEmail(emailMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mBinding.manualRequestProgress.setVisibility(View.GONE);
            }
        });


        // Runs 5 seconds after the tap whatever the request returns. It flips and saves the flags
        // that the check in onActivityCreated reads, then hides the panel, so the offer is not
        // shown again.
        mBinding.getRoot().postDelayed(() -> {
            SharedController.getInstance().videoNewUser = false;
            SharedController.getInstance().manualRequest = true;
            SharedController.getInstance().save();
            mBinding.manualRequestProgress.setVisibility(View.GONE);
            mBinding.manualRequest.setVisibility(View.GONE);
        }, 5000);
    }

    private void sendEmail(EmailMessage email) {
        FirebaseAnalyticsController.getInstance().sendEvent("MANUAL", "request", "email");
        // ACTION_SENDTO with a mailto: address limits the chooser to apps that handle mail
        // addresses.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        StringBuilder urlBuilder = new StringBuilder("mailto:");
        // first query parameter starts with '?', the following ones with '&'
        String separator = "?";
        //destinatario principale
        if (email.getReceivers() != null && email.getReceivers().length > 0) {
            for (String receiver : email.getReceivers()) {
                urlBuilder.append(Uri.encode(receiver)).append(";");
            }
        }
        //destinatari in copia
        if (email.getCc() != null && email.getCc().length > 0) {
            // Each recipient is encoded and followed by ";". Receivers {a}, cc {b, c} and no bcc
            // give mailto:a;?cc=b;c;&subject=…&body=….
            urlBuilder.append(separator).append("cc=");
            separator = "&";
            for (String cc : email.getCc()) {
                urlBuilder.append(Uri.encode(cc)).append(";");
            }
        }
        //destinatari in copia nascosta
        if (email.getCcn() != null && email.getCcn().length > 0) {
            urlBuilder.append(separator).append("bcc=");
            separator = "&";
            for (String ccn : email.getCcn()) {
                urlBuilder.append(Uri.encode(ccn)).append(";");
            }
        }
        //subject
        urlBuilder.append(separator).append("subject=").append(Uri.encode(email.getSubject()));
        //body
        urlBuilder.append("&body=").append(Uri.encode(email.getText()));
        //setup intent
        Uri mailUri = Uri.parse(urlBuilder.toString());
        // The subject is always appended, so the body can always start with "&".
        emailIntent.setData(mailUri);
        //chooser
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_chooser)));
    }
    /*
     * MANUAL BUTTON
     * */

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        // Errors from the local read and from the server sync both end up here and show the
        // exception text in a long toast.
        activity.showToastLong(e.toString());
    }

    @Override
    public void onSuccess(Manual manual) {
        // An id of -1 means the local read had no real entry. The server fetch uses this same
        // observer, so its result comes back through this method.
        if (manual.getId() == -1) {
            RetroDataSyncController.getManual(idManual, this);
        } else {
            this.manual = manual;
            manageManual();
        }
    }
}
