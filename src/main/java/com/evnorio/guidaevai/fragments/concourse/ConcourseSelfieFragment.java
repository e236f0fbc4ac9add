/*
 * Lets the user take a camera photo or pick a text image, shows it in a preview container with the
 * school name as a watermark, and shares a snapshot of that container through the Facebook share
 * dialog. The camera button asks for permissions with code 105, the result leads to startCamera,
 * and the photo comes back as result 100, which manageBitmap and grabImage decode from the shared
 * imageUri. imageUri is saved and restored across recreation so it survives the camera round trip.
 * A successful share enables the next button, and onNextPage sends the CODE entry gathered in
 * bundle by onEnterPage to the server. Results pass through callbackManager first so share results
 * are never treated as photos.
 */
package com.evnorio.guidaevai.fragments.concourse;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.StatusCodeConcourse;
import com.evnorio.guidaevai.databinding.FragmentConcourseSelfieBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.network.facebook.FacebookAppNotFoundException;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Page of the slider that must be entered through onEnterPage before onNextPage, because the CODE
 * value sent to the server only reaches bundle there.
 */
public class ConcourseSelfieFragment extends SliderViewPagerFragment.PageFragment {

    private final static String TAG = "ConcourseSelfieFragment";

    /**
     * Content URI the camera writes the photo to; set in startCamera and read back in grabImage
     * after result 100.
     */
    private Uri imageUri;
    private FragmentConcourseSelfieBinding mBinding;
    private CallbackManager callbackManager;
    /**
     * Collects the entries handed in by each onEnterPage call; it is created in onCreate, so it
     * must exist before the page is entered.
     */
    private Bundle bundle;
    private Account account;


    public ConcourseSelfieFragment() {

    }

    public static ConcourseSelfieFragment newInstance() {

        Bundle bundle = new Bundle();

        ConcourseSelfieFragment concourseSelfieFragment = new ConcourseSelfieFragment();
        concourseSelfieFragment.setArguments(bundle);

        return concourseSelfieFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Also refreshed in onEnterPage; onActivityResult and partecipation read the school from
        // it.
        account = AccountController.getInstance().getCurrentUser();

        bundle = new Bundle();

        // Must exist before share registers its callback and before any result reaches
        // onActivityResult, which forwards every result to it.
        callbackManager = CallbackManager.Factory.create();

        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = FragmentConcourseSelfieBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


        // Only requests the permissions; the camera opens later from onRequestPermissionsResult
        // once both are granted.
        mBinding.startCamera.setOnClickListener(v -> requestPermissions(permissions, 105));

        // The chosen text image comes back as result 102 with a URL extra.
        mBinding.startText.setOnClickListener(v ->
                startFragmentForResult(ConcourseSelectTextFragment.newInstance(),
                        QuizActivityNoBanner.class,
                        102));

        // Hides the preview and disables sharing until a new image is returned.
        mBinding.cancel.setOnClickListener(v -> {
            mBinding.container.setVisibility(View.GONE);
            mBinding.buttonContainer.setVisibility(View.GONE);
            mBinding.cancel.setClickable(false);
            mBinding.facebook.setClickable(false);
        });

        mBinding.facebook.setOnClickListener(v -> drawingViewApi22());
    }

    private void startCamera() {

        try {

            File photo = createTemporaryFile();
            // The temporary file is created only to get a unique path and is deleted right away;
            // the camera app writes the photo at that path through the URI.
            photo.delete();

            // getUriForFile throws if no provider has this authority. The exception is recorded
            // and an error shown, so the camera then never opens. imageUri must still hold this value when
            // result 100 arrives, because grabImage reads it.
            imageUri = FileProvider.getUriForFile(activity,
                    activity.getApplicationContext().getPackageName()
                            + ".my.package.name.provider", photo);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The photo is written to imageUri rather than returned in the intent, so request 100
            // carries no image data.
            startActivityForResult(intent, 100);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            activity.showToastLong(R.string.was_error);
        }
    }

    private File createTemporaryFile() throws Exception {

        // The folder sits in external storage, which is why WRITE_EXTERNAL_STORAGE is requested
        // with CAMERA.
        File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The name is built from the prefix, generated characters and the suffix, so each call
        // returns a new file.
        return File.createTempFile("picture", ".jpg", cacheDir);
    }

    private void share(Bitmap bitmap) {

        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .setUserGenerated(false)
                .build();

        ShareHashtag shareHashtag = new ShareHashtag.Builder().setHashtag("#guidavincievai").build();


        // Without the app installed the dialog is not shown and only a toast with the exception
        // text appears.
        if (FacebookController.getInstance().isInstalled(activity)) {

            SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto)
                    .setShareHashtag(shareHashtag)
                    .build();


            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    // After one successful share the button turns grey and both share and camera
                    // stop responding, so the image cannot be changed before moving on.
                    mBinding.facebook.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey400));
                    mBinding.facebook.setClickable(false);
                    mBinding.startCamera.setClickable(false);
                    // This is the only call in this page that enables next; onEnterPage disables
                    // it.
                    enableNext();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {
                    activity.showToastLong(error.toString());
                }
            });
            shareDialog.show(sharePhotoContent);

        } else {

            activity.showToastLong(new FacebookAppNotFoundException().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The manager returns true when the result belongs to the share dialog; stopping here
        // keeps that result from reaching the photo handling below.
        if (callbackManager.onActivityResult(requestCode, resultCode, intent))
            return;

        if (resultCode != Activity.RESULT_OK)
            return;

        // Any successful result not handled by the share callback reveals the preview, including
        // request codes not listed below.
        mBinding.container.setVisibility(View.VISIBLE);
        mBinding.buttonContainer.setVisibility(View.VISIBLE);

        switch (requestCode) {

            case 100:
                manageBitmap();
                break;

            case 102:
                // The URL extra set by the text picker is loaded into the preview by Glide.
                String url = intent.getStringExtra("URL");
                Glide.with(activity).load(url).into(mBinding.preview);
                break;
        }

        // Requires the account to have a school; a missing school throws here.
        mBinding.waterMarkSchool.setText(account.getSchool().getName());
        mBinding.cancel.setClickable(true);
        mBinding.facebook.setClickable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 105) {
            checkSelfPermission();
        }
    }

    private void checkSelfPermission() {

        // Both permissions must be granted; if either is denied nothing happens and no message is
        // shown.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            startCamera();
    }



    private void manageBitmap() {

        // A null bitmap from a failed decode still reaches Glide after grabImage has shown the
        // error.
        Bitmap mBitmap = grabImage();
        Glide.with(activity).load(mBitmap).into(mBinding.preview);

        mBinding.waterMarkSchool.setText(account.getSchool().getName());
    }


    public void drawingViewApi22() {


        try {

            // Captures the container, which holds the preview and the watermark, through the
            // drawing cache.
            mBinding.container.setDrawingCacheEnabled(true);
            mBinding.container.buildDrawingCache();
            Bitmap bmp = mBinding.container.getDrawingCache();
            // The pixels are copied before the cache is destroyed and bmp recycled, so the shared
            // bitmap stays valid afterwards.
            Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
            mBinding.container.destroyDrawingCache();
            mBinding.container.setDrawingCacheEnabled(false);
            bmp.recycle();

            if (bitmap != null) {
                share(bitmap);
            } else {
                activity.showToastLong(R.string.was_error);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            activity.showToastLong(R.string.was_error);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void drawingViewApi26() {

        try {

            int[] locationFragmentView = new int[2];
            mBinding.container.getLocationInWindow(locationFragmentView);

            // Captures the container by copying pixels from the window instead of the drawing
            // cache.
            Bitmap mBitmap = Bitmap.createBitmap(mBinding.container.getWidth(), mBinding.container.getHeight(), Bitmap.Config.ARGB_8888);

            // The rectangle is in window coordinates: a 1080x800 container at (0, 200) gives left
            // 0, top 200, right 1080, bottom 1000.
            Rect rect = new Rect(locationFragmentView[0], locationFragmentView[1], locationFragmentView[0] + mBinding.container.getWidth(), locationFragmentView[1] + mBinding.container.getHeight());

            // The copy runs asynchronously and the callback arrives on the looper of the calling
            // thread through the new Handler.
            PixelCopy.request(activity.getWindow(), rect, mBitmap, copyResult -> {

                if (copyResult == PixelCopy.SUCCESS) {
                    share(mBitmap);
                } else {
                    activity.showToastLong(R.string.was_error);
                }

            }, new Handler());

        } catch (Exception e) {
            // Failures here are only recorded; no toast is shown, unlike the callback's failure
            // path.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private Bitmap grabImage() {

        ContentResolver cr = activity.getContentResolver();
        // Notifies any observers of imageUri that its content changed after the camera wrote it.
        cr.notifyChange(imageUri, null);

        ContentResolver cpr = activity.getContentResolver();
        Bitmap bitmap = null;

        try {
            // Any failure to read or decode the photo shows its text in a toast and leaves the
            // result null.
            bitmap = MediaStore.Images.Media.getBitmap(cpr, imageUri);
        } catch (Exception e) {
            activity.showToastLong(e.toString());
        }

        return bitmap;
    }

    private void partecipation(String code) {

        // Shows progress while the request runs; the error path ends it with disableNextProgress.
        enableNextProgress();

        // Sends the account's school and the entered code to the server; the response tells
        // whether the user won.
        RetroConcourseController.codeConcourse(getActivity(), account.getSchool(), code, true, new SingleObserver<StatusCodeConcourse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(StatusCodeConcourse statusCodeConcourse) {
                // The winner flag and playing flag are stored on the account and published before
                // the result screen opens.
                account.setWinnerCard(statusCodeConcourse.is_winner());
                account.setPlayingCard(true);
                AccountController.getInstance().notifyUpdate(account);
                activity.startFragment(ConcourseResultFragment.newInstance(statusCodeConcourse.is_winner()), QuizActivityNoBanner.class);
                // Finishing closes this activity, so the user cannot return to this page after
                // taking part.
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                activity.showToastLong(e.toString());
                disableNextProgress();
            }
        });
    }


    @Override
    public void onEnterPage(Bundle bundle) {
        this.account = AccountController.getInstance().getCurrentUser();
        // Merges the previous page's entries, which is where the CODE read in onNextPage comes
        // from.
        this.bundle.putAll(bundle);
        // Next stays disabled until a share succeeds.
        disableNext();
    }

    @Override
    public Bundle onExitPage() {
        return null;
    }

    @Override
    public boolean onNextPage() {
        // The request is asynchronous; the page change happens only through partecipation's
        // success path.
        partecipation(bundle.getString("CODE"));
        return false;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }
}
