/*
 * Shows a three-slide story of result images after a quiz and lets the user send the slide on
 * screen to an Instagram story. onCreate reads isPromoted and errors from the arguments. Together
 * they pick one of five drawable arrays: promoted with 0 to 3 errors uses the matching promoted
 * set, and any other case uses the rejected set. The progress view moves counter through onNext
 * and onPrev, and glideImage and shareOnInstagram both index by counter, so the shared image is
 * the one displayed. Pressing reverse or skip pauses the progress until release.
 */
package com.evnorio.guidaevai.fragments.quiz.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.FragmentShareToInstagramBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.views.stories.MStoriesProgressView;

import java.io.ByteArrayOutputStream;

public class ShareToInstagramFragment extends BaseFragment implements MStoriesProgressView.StoriesListener {

    private FragmentShareToInstagramBinding mBinding;
    /**
     * isPromoted and errors keep false and 0 when the fragment has no arguments, which selects the
     * rejected set.
     */
    boolean isPromoted;
    int errors = 0;

    /**
     * Each array holds three drawables, and the story count is taken from stories_rejected.length,
     * so all five arrays need the same length for counter to index any of them.
     */
    private final int[] stories_rejected = new int[]{
            R.drawable.bocciato_1,
            R.drawable.bocciato_2,
            R.drawable.bocciato_3
    };

    private final int[] stories_0 = new int[]{
            R.drawable.promosso_0a,
            R.drawable.promosso_0b,
            R.drawable.promosso_0c
    };

    private final int[] stories_1 = new int[]{
            R.drawable.promosso_1a,
            R.drawable.promosso_1b,
            R.drawable.promosso_1c
    };

    private final int[] stories_2 = new int[]{
            R.drawable.promosso_2a,
            R.drawable.promosso_2b,
            R.drawable.promosso_2c
    };

    private final int[] stories_3 = new int[]{
            R.drawable.promosso_3a,
            R.drawable.promosso_3b,
            R.drawable.promosso_3c
    };

    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a hold from a tap.
     */
    private long pressTime = 0L;
    /**
     * Index of the slide on screen, starting at 0; the listener callbacks, glideImage and
     * shareOnInstagram all read it.
     */
    private int counter = 0;

    public static ShareToInstagramFragment newInstance(boolean isPromoted, int errors) {

        Bundle args = new Bundle();

        ShareToInstagramFragment fragment = new ShareToInstagramFragment();
        // The keys "PROMOTED" and "ERRORS" must match the ones read in onCreate.
        args.putBoolean("PROMOTED", isPromoted);
        args.putInt("ERRORS", errors);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isPromoted = getArguments().getBoolean("PROMOTED");
            errors = getArguments().getInt("ERRORS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShareToInstagramBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets three stories of 3000 ms each.
        mBinding.stories.setStoriesCount(stories_rejected.length);
        mBinding.stories.setStoryDuration(3000L);

        mBinding.stories.setStoriesListener(this);
        // The progress and the first image both start from counter, so the bar and the picture
        // refer to the same slide.
        mBinding.stories.startStories(counter);

        glideImage(counter);

        /*** stories controls ***/
        mBinding.share.setOnClickListener(v -> shareOnInstagram());

        // bind reverse view
        mBinding.reverse.setOnClickListener(v -> mBinding.stories.reverse());
        // On ACTION_UP the touch listener returns true after a hold longer than 500 ms, which
        // consumes the release so the click does not reverse; a quick tap returns false and the
        // click runs.
        mBinding.reverse.setOnTouchListener(onTouchListener);

        // bind skip view
        mBinding.skip.setOnClickListener(v -> mBinding.stories.skip());
        mBinding.skip.setOnTouchListener(onTouchListener);
    }

    private void shareOnInstagram() {
        // Decodes the rejected slide first and replaces it when promoted. For example, isPromoted
        // true, errors 2 and counter 1 give stories_2[1]; errors 5 falls to default and keeps the
        // rejected slide.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stories_rejected[counter]);
        if (isPromoted) {

            switch (errors) {
                case 0:
                    bitmap = BitmapFactory.decodeResource(getResources(), stories_0[counter]);
                    break;
                case 1:
                    bitmap = BitmapFactory.decodeResource(getResources(), stories_1[counter]);
                    break;
                case 2:
                    bitmap = BitmapFactory.decodeResource(getResources(), stories_2[counter]);
                    break;
                case 3:
                    bitmap = BitmapFactory.decodeResource(getResources(), stories_3[counter]);
                    break;
                default:
                    bitmap = BitmapFactory.decodeResource(getResources(), stories_rejected[counter]);
                    break;

            }

        }


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string, which is parsed for the intent.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "instagram_story", null);
        Uri uri = Uri.parse(path);

        // The intent carries the image URI with a read grant; if no installed app resolves the
        // action, the method does nothing further.
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        intent.setDataAndType(uri, "image/jpeg");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity activity = getActivity();
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            activity.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onNext() {
        // Pre-increment so the image for the new index is loaded.
        glideImage(++counter);
    }

    @Override
    public void onPrev() {
        // On the first slide counter stays at 0 and no image is reloaded.
        if ((counter - 1) < 0) return;
        glideImage(--counter);
    }

    @Override
    public void onComplete() {
        // counter is not reset when the sequence ends, so it keeps the last index.
        mBinding.stories.setComplete(false);
    }

    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // ACTION_DOWN pauses and returns false so the press still reaches the click handling.
            // ACTION_UP resumes and reports a hold, e.g. down at 1000 and up at 1700 gives 700 >
            // 500, true, click suppressed; up at 1300 gives false and the click fires.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    mBinding.stories.pause();
                    return false;
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    mBinding.stories.resume();
                    return 500L < now - pressTime;
            }
            return false;
        }
    };

    /**
     * The parameter shadows the counter field. The method loads the rejected slide, then, when
     * promoted, issues a second request into the same ImageView, which replaces the first; the
     * selection matches shareOnInstagram.
     */
    private void glideImage(int counter) {
        Glide.with(activity)
                .load(ContextCompat.getDrawable(activity, stories_rejected[counter]))
                .into(mBinding.image);

        if (isPromoted) {

            switch (errors) {
                case 0:
                    Glide.with(activity)
                            .load(ContextCompat.getDrawable(activity, stories_0[counter]))
                            .into(mBinding.image);
                    break;
                case 1:
                    Glide.with(activity)
                            .load(ContextCompat.getDrawable(activity, stories_1[counter]))
                            .into(mBinding.image);
                    break;
                case 2:
                    Glide.with(activity)
                            .load(ContextCompat.getDrawable(activity, stories_2[counter]))
                            .into(mBinding.image);
                    break;
                case 3:
                    Glide.with(activity)
                            .load(ContextCompat.getDrawable(activity, stories_3[counter]))
                            .into(mBinding.image);
                    break;
                default:
                    Glide.with(activity)
                            .load(ContextCompat.getDrawable(activity, stories_rejected[counter]))
                            .into(mBinding.image);
                    break;
            }


        }

    }
}
