/*
 * Slider page that asks for a star rating. Next stays disabled until the user touches the bar, and
 * a label then describes the chosen number of stars. On exit the rating, rounded down, is put
 * under "STAR" into the bundle handed on, which ReviewFragment reads in its onEnterPage.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.FragmentManualRatingBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

public class RatingFragment extends SliderViewPagerFragment.PageFragment {

    private FragmentManualRatingBinding mBinding;
    /**
     * Replaced in onEnterPage by the previous page's bundle, so onExitPage adds STAR to the data
     * already collected.
     */
    private Bundle bundle = new Bundle();


    public static RatingFragment newInstance() {
        Bundle args = new Bundle();
        RatingFragment fragment = new RatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentManualRatingBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the user on this page until a rating is chosen.
        disableNext();

        mBinding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Only changes made by the user update the label and unlock Next; changes made in
                // code are ignored.
                if(fromUser) {

                    // The float is truncated, so 4.5 stars shows the "like it" text; a value that
                    // casts to 0 matches no case and leaves the text as it was.
                    switch ((int) rating) {
                        case 5:
                            mBinding.text.setText(R.string.rating_excellent);
                            break;
                        case 4:
                            mBinding.text.setText(R.string.rating_like_it);
                            break;
                        case 3:
                            mBinding.text.setText(R.string.rating_decent);
                            break;
                        case 2:
                            mBinding.text.setText(R.string.rating_dont_like);
                            break;
                        case 1:
                            mBinding.text.setText(R.string.rating_bad);
                    }

                    // Runs after any user change, including one that matched no case above.
                    enableNext();
                }
            }
        });
    }

    @Override
    public void onEnterPage(Bundle dataPreviousPage) {
        bundle = dataPreviousPage;
    }

    @Override
    public Bundle onExitPage() {
        // Stores the same truncated int that the label switch used.
        bundle.putInt("STAR", (int)mBinding.ratingBar.getRating());
        return bundle;
    }

    @Override
    public boolean onNextPage() {
        return false;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }
}
