/*
 * Hosts the three-page contest flow (code, user data, selfie) in a slider with swiping turned off.
 * When the view is ready it hides the activity toolbar, sets the contest background and tint, and
 * registers actionExit with activity.push. exit asks for confirmation before leaving. Yes finishes
 * the activity, and once the dialog is dismissed actionExit is pushed again.
 */
package com.evnorio.guidaevai.fragments.concourse;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ConcourseMasterFragment extends SliderViewPagerFragment {

    private static final String PARCEL_SHOW_ALL_SCHOOL = "PARCEL_SHOW_ALL_SCHOOL";

    private boolean showAllSchool;
    public static final String CODE = "CODE", TAG = "ConcourseMasterFragment";
    /**
     * Built once in onCreate so the same Runnable instance goes to every activity.push call.
     */
    private Runnable actionExit;

    private ColorStateList white;

    public static ConcourseMasterFragment newInstance() {
        // The no-argument factory shows the driving-school entry on the first page.
        return newInstance(true);
    }
    public static ConcourseMasterFragment newInstance(boolean showAllSchool) {
        Bundle args = new Bundle();
        ConcourseMasterFragment fragment = new ConcourseMasterFragment();
        args.putBoolean(PARCEL_SHOW_ALL_SCHOOL, showAllSchool);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            showAllSchool = getArguments().getBoolean(PARCEL_SHOW_ALL_SCHOOL);
        }
        this.white = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white));
        this.actionExit = () -> this.exit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity.getToolbar().setVisibility(View.GONE);
        mBinding.layout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.wallpaper_concourse));
        mBinding.sliderNavigationBar.setVisibility(View.VISIBLE);
        mBinding.previousArrow.setImageTintList(white);
        this.activity.push(this.actionExit);
        this.getViewPager().setPagingEnabled(false);
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    protected List<PageFragment> setupFragmentPages() {
        List<SliderViewPagerFragment.PageFragment> pages = new ArrayList<>();
        // Page order is code, user update, selfie; showAllSchool is passed only to the code page.
        pages.add(ConcourseCodeFragment.newInstance(this.showAllSchool));
        pages.add(ConcourseUserUpdateFragment.newInstance());
        pages.add(ConcourseSelfieFragment.newInstance());
        return pages;
    }

    @Override
    protected void onCurrentPage(int pageNumber) {

    }

    private void exit() {
        MAlertDialog alertDialog = new MAlertDialog(activity);
        alertDialog.setTitle(activity.getString(R.string.pay_attention));
        alertDialog.setMessage(activity.getString(R.string.concourse_exit));
        // Yes closes the whole activity, while no only dismisses the dialog.
        alertDialog.setPositiveButton(activity.getString(android.R.string.yes), (dialogInterface, i) -> activity.finish());
        alertDialog.setNegativeButton(activity.getString(android.R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
        // Runs whenever the dialog closes, so actionExit is registered again each time;
        // setCancelable(false) leaves the two buttons as the only way to close it.
        alertDialog.setOnDismiss(dialog -> activity.push(this.actionExit));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
