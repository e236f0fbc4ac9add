/*
 * Two-page pager placed inside DetailManualFragment's rating container. The first page is a
 * RatingFragment and the second a ReviewFragment for the given quiz and manual ids. The ids come
 * from the arguments and are only used when the pages are built, and swiping between pages is
 * disabled.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailManualReviewMaster extends SliderViewPagerFragment {

    private static final String PARCEL_ID_MANUAL = "PARCEL_ID_MANUAL";
    public static final String PARCEL_ID_QUIZ = "PARCEL_ID_QUIZ";

    private int idquiz;
    private int idManual;

    public static DetailManualReviewMaster newInstance(int idQuiz, int idManual) {
        Bundle args = new Bundle();
        DetailManualReviewMaster fragment = new DetailManualReviewMaster();
        args.putInt(PARCEL_ID_QUIZ, idQuiz);
        args.putInt(PARCEL_ID_MANUAL, idManual);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The ids are read before super.onCreate so setupFragmentPages already sees them if the
        // base class builds pages during its own onCreate.
        if (getArguments() != null) {
            idquiz = getArguments().getInt(PARCEL_ID_QUIZ);
            idManual = getArguments().getInt(PARCEL_ID_MANUAL);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paging is turned off so the user cannot swipe between the two pages.
        getViewPager().setPagingEnabled(false);
    }

    @Override
    protected List<PageFragment> setupFragmentPages() {
        // The order sets the page index: the rating page is 0 and the review page is 1.
        List<PageFragment> pageFragments = new ArrayList<>();
        pageFragments.add(RatingFragment.newInstance());
        pageFragments.add(ReviewFragment.newInstance(idquiz, idManual));
        return pageFragments;
    }

    @Override
    protected void onCurrentPage(int currentPage) {

    }
}
