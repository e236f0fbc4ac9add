/*
 * Runs a tic-tac-toe board where the user places circles and the app answers with a cross on a
 * random free cell. All nine cell containers share one click handler. It reads the cell number 1
 * to 9 from the view tag, records it in match through validateCech, and calls extractNumber.
 * extractNumber sets lockMatch and emits the chosen cell through a delayed Single observed by this
 * fragment. onSuccess then clears the lock, records the cell and draws the cross. Only which cells
 * are taken is tracked, and picking stops once all nine are in match.
 */
package com.evnorio.guidaevai.fragments.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.FragmentEasterEggBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class EasterEggFragment extends BaseFragment implements View.OnClickListener, SingleObserver<Integer> {

    private FragmentEasterEggBinding mBinding;

    /**
     * Holds every occupied cell number from both players, as both key and value; its size is what
     * stops the opponent's picks at nine.
     */
    private HashMap<Integer, Integer> match = new HashMap<>();
    /**
     * True while an opponent move is pending, during which validateCech rejects the user's taps.
     */
    private boolean lockMatch = false;

    private Drawable imageCross;
    private Drawable imageCircle;

    /**
     * Created in onCreate and cleared in onDestroyView, so a pending opponent move is dropped with
     * the view.
     */
    private CompositeDisposable compositeDisposable;

    public static EasterEggFragment newInstance() {

        Bundle args = new Bundle();

        EasterEggFragment fragment = new EasterEggFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both drawables are loaded once and reused for every cell.
        imageCross = ContextCompat.getDrawable(activity, R.drawable.ic_tic_tac_toe_cross);
        imageCircle = ContextCompat.getDrawable(activity, R.drawable.ic_tic_tac_toe_circle);
        compositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentEasterEggBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle("Tic Tac Toe");

        mBinding.containerOne.setOnClickListener(this);
        mBinding.containerTwo.setOnClickListener(this);
        mBinding.containerThree.setOnClickListener(this);
        mBinding.containerFour.setOnClickListener(this);
        mBinding.containerFive.setOnClickListener(this);
        mBinding.containerSix.setOnClickListener(this);
        mBinding.containerSeven.setOnClickListener(this);
        mBinding.containerEight.setOnClickListener(this);
        mBinding.containerNine.setOnClickListener(this);

        // Only hides the new-match layout; the cells recorded in match are left as they are.
        mBinding.newMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutNewMatch.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes a pending delayed move, so its onSuccess never runs against a
        // destroyed view; the lock is reset so that a recreated view accepts taps again.
        compositeDisposable.clear();
        lockMatch = false;
    }

    /**
     * Records the cell and returns true only when no opponent move is pending and the cell is
     * free. Otherwise it shows the wait or busy toast and returns false, so onClick draws nothing
     * and triggers no reply.
     */
    private boolean validateCech(int tag) {

        if(!lockMatch) {
            if (!match.containsKey(tag)) {
                match.put(tag, tag);
                return true;
            } else {
                activity.showToastShort(R.string.busy_cell);
            }
        } else {
            activity.showToastShort(R.string.wait_friend);
        }

        return false;
    }

    // Picks a random free cell (1-9) for the opponent and plays it after a short delay
    private void extractNumber() {

        // After the user's fifth tap on an empty board there are five circles and four crosses, so
        // the size is 9 and no cross follows.
        if(match.size() < 9) {
            // nextInt(10) yields 0 to 9; zero and taken cells make the method call itself to draw
            // again. With eight cells filled, only one value in ten is accepted, so the retries
            // grow as the board fills.
            int temp = new Random().nextInt(10);

            if (!match.containsKey(temp) && temp != 0) {
                // The lock is set before the delay and cleared in onSuccess, or in onDestroyView
                // when the pending move is dropped.
                lockMatch = true;

                // Results are observed on the main thread because onSuccess changes the cell
                // images.
                Single.just(temp)
                        .delay(650, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this);
            } else {
                extractNumber();
            }
        }
    }

    /**
     * Fades the image from transparent to opaque over 350 ms, slowing toward the end.
     */
    private void setImageDrawable(ImageView imageView, Drawable imageDrawable) {

        AlphaAnimation objAlpha = new AlphaAnimation(0.0F, 1.0F);
        objAlpha.setInterpolator(new DecelerateInterpolator());
        objAlpha.setDuration(350);

        // The animation is attached before the drawable is set, so the new image is the one that
        // fades in.
        imageView.setAnimation(objAlpha);
        imageView.setImageDrawable(imageDrawable);

        objAlpha.start();
    }

    @Override
    public void onClick(View v) {

        // Each cell's tag must be a numeric string from 1 to 9; a null or non-numeric tag makes
        // Integer.valueOf throw.
        int tag = Integer.valueOf((String) v.getTag());

        // The cases differ only in the image view they update; a tag outside 1 to 9 matches no
        // case and does nothing.
        switch(tag) {
            case 1:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageOne, imageCircle);
                    extractNumber();
                }
                break;

            case 2:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageTwo, imageCircle);
                    extractNumber();
                }
                break;

            case 3:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageThree, imageCircle);
                    extractNumber();
                }
                break;

            case 4:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageFour, imageCircle);
                    extractNumber();
                }
                break;

            case 5:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageFive, imageCircle);
                    extractNumber();
                }
                break;

            case 6:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageSix, imageCircle);
                    extractNumber();
                }
                break;

            case 7:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageSeven, imageCircle);
                    extractNumber();
                }
                break;

            case 8:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageEight, imageCircle);
                    extractNumber();
                }
                break;

            case 9:
                if (validateCech(tag)) {
                    setImageDrawable(mBinding.imageNine, imageCircle);
                    extractNumber();
                }
                break;
        }


    }

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(Integer number) {
        // The lock is released first, so the user can tap again as soon as the cross is placed.
        lockMatch = false;

        // The cell is recorded here rather than in extractNumber, so a move disposed in
        // onDestroyView leaves its cell free.
        match.put(number, number);

        // The number is always 1 to 9, because extractNumber rejects zero before emitting.
        switch (number.intValue()) {
            case 1:
                setImageDrawable(mBinding.imageOne, imageCross);
                break;

            case 2:
                setImageDrawable(mBinding.imageTwo, imageCross);
                break;

            case 3:
                setImageDrawable(mBinding.imageThree, imageCross);
                break;

            case 4:
                setImageDrawable(mBinding.imageFour, imageCross);
                break;

            case 5:
                setImageDrawable(mBinding.imageFive, imageCross);
                break;

            case 6:
                setImageDrawable(mBinding.imageSix, imageCross);
                break;

            case 7:
                setImageDrawable(mBinding.imageSeven, imageCross);
                break;

            case 8:
                setImageDrawable(mBinding.imageEight, imageCross);
                break;

            case 9:
                setImageDrawable(mBinding.imageNine, imageCross);
                break;
        }

    }

    @Override
    public void onError(Throwable e) {

    }

}
