package com.evnorio.guidaevai.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.databinding.FragmentPageSliderBinding;
import com.evnorio.guidaevai.databinding.ItemIndicatorOffBinding;
import com.evnorio.guidaevai.databinding.ItemIndicatorOnBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A wizard of pages with a navigation bar (previous, indicator, next). Moving on asks the page
 * (onNextPage / onPrecPage: true keeps it), hands the bundle of onExitPage to the next page's
 * onEnterPage and resets the bar, which the shown page then enables or disables.
 */
public abstract class SliderViewPagerFragment extends BaseFragment {

    private static final float DISABLED_ALPHA = 0.3f;

    protected FragmentPageSliderBinding mBinding;
    private List<PageFragment> mPages = new ArrayList<>();
    // The bundle each page got when entered, handed again when the user comes back to it.
    private final SparseArray<Bundle> mEnterBundles = new SparseArray<>();
    private int mEnteredPage = -1;
    private int mIndicatorCount;

    // The pages in their order; called once the view exists.
    protected abstract List<PageFragment> setupFragmentPages();

    // Told the position of each page shown.
    protected abstract void onCurrentPage(int position);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageSliderBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPages = new ArrayList<>(setupFragmentPages());
        // Only the shown page is resumed, and its onResume is what enters it.
        mBinding.pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mPages.get(position);
            }

            @Override
            public int getCount() {
                return mPages.size();
            }

            // A page restored by the fragment manager takes the place of the new one in the list.
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PageFragment page = (PageFragment) super.instantiateItem(container, position);
                mPages.set(position, page);
                if (page.isResumed()) {
                    onPageResumed(page);
                }
                return page;
            }
        });
        mBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Where the pager takes its page's height, the page now shown sets it.
                mBinding.pager.requestLayout();
                showPosition(position);
            }
        });
        mBinding.nextArrow.setOnClickListener(v -> nextPage());
        mBinding.previousArrow.setOnClickListener(v -> previousPage());
        showPosition(mBinding.pager.getCurrentItem());
    }

    public SliderViewPager getViewPager() {
        return (SliderViewPager) mBinding.pager;
    }

    // Shows the numbers of up to count pages around the current one; 0 hides them.
    protected void showIndicator(int count) {
        mIndicatorCount = count;
        showPosition(mBinding.pager.getCurrentItem());
    }

    private void nextPage() {
        int position = mBinding.pager.getCurrentItem();
        PageFragment page = mPages.get(position);
        if (page.onNextPage() || position + 1 >= mPages.size()) {
            return;
        }
        Bundle bundle = page.onExitPage();
        mEnterBundles.put(position + 1, bundle != null ? bundle : new Bundle());
        resetNavigation();
        mBinding.pager.setCurrentItem(position + 1);
    }

    private void previousPage() {
        int position = mBinding.pager.getCurrentItem();
        if (position == 0 || mPages.get(position).onPrecPage()) {
            return;
        }
        resetNavigation();
        mBinding.pager.setCurrentItem(position - 1);
    }

    // Enters page when it is shown, unless it is the page already entered (a plain resume).
    private void onPageResumed(PageFragment page) {
        int position = mPages.indexOf(page);
        if (position < 0 || position == mEnteredPage) {
            return;
        }
        mEnteredPage = position;
        Bundle bundle = mEnterBundles.get(position);
        if (bundle == null) {
            bundle = new Bundle();
            mEnterBundles.put(position, bundle);
        }
        page.onEnterPage(bundle);
    }

    private void resetNavigation() {
        setNextEnabled(true);
        setNextProgress(false);
        setPreviousEnabled(true);
    }

    private void showPosition(int position) {
        mBinding.previousArrow.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.indicator.removeAllViews();
        int count = Math.min(mIndicatorCount, mPages.size());
        int first = Math.max(0, Math.min(position - count / 2, mPages.size() - count));
        LayoutInflater inflater = LayoutInflater.from(mBinding.indicator.getContext());
        for (int i = first; i < first + count; i++) {
            String number = String.valueOf(i + 1);
            if (i == position) {
                ItemIndicatorOnBinding.inflate(inflater, mBinding.indicator, true).number.setText(number);
            } else {
                ItemIndicatorOffBinding.inflate(inflater, mBinding.indicator, true).number.setText(number);
            }
        }
        onCurrentPage(position);
    }

    private void setNextEnabled(boolean enabled) {
        mBinding.nextArrow.setEnabled(enabled);
        mBinding.nextArrow.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    // While the progress shows, it takes the place of the next arrow.
    private void setNextProgress(boolean shown) {
        mBinding.nextProgress.setVisibility(shown ? View.VISIBLE : View.GONE);
        mBinding.nextArrow.setVisibility(shown ? View.INVISIBLE : View.VISIBLE);
    }

    private void setPreviousEnabled(boolean enabled) {
        mBinding.previousArrow.setEnabled(enabled);
        mBinding.previousArrow.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    /**
     * A page of the wizard. It decides whether the user may move on and what it hands to the next
     * page, and switches the navigation bar's buttons while it is shown.
     */
    public abstract static class PageFragment extends BaseFragment {

        // Back was pressed on this page; true keeps the page.
        public abstract boolean onPrecPage();

        // Next was pressed on this page; true keeps the page.
        public abstract boolean onNextPage();

        // The page is shown, with what the page before it handed on (never null).
        public abstract void onEnterPage(Bundle bundle);

        // The user moves on; the bundle (null for none) goes to the next page.
        public abstract Bundle onExitPage();

        @Override
        public void onResume() {
            super.onResume();
            SliderViewPagerFragment slider = getSlider();
            if (slider != null) {
                slider.onPageResumed(this);
            }
        }

        protected void enableNext() {
            if (getSlider() != null) getSlider().setNextEnabled(true);
        }

        protected void disableNext() {
            if (getSlider() != null) getSlider().setNextEnabled(false);
        }

        protected void enableNextProgress() {
            if (getSlider() != null) getSlider().setNextProgress(true);
        }

        protected void disableNextProgress() {
            if (getSlider() != null) getSlider().setNextProgress(false);
        }

        protected void enablePrevious() {
            if (getSlider() != null) getSlider().setPreviousEnabled(true);
        }

        protected void disablePrevious() {
            if (getSlider() != null) getSlider().setPreviousEnabled(false);
        }

        // Null once the page has left its wizard.
        private SliderViewPagerFragment getSlider() {
            return (SliderViewPagerFragment) getParentFragment();
        }
    }

    /**
     * The wizard's pager; with paging off, pages change only through the navigation bar.
     */
    public static class SliderViewPager extends ViewPager {

        private boolean mPagingEnabled = true;

        public SliderViewPager(@NonNull Context context) {
            super(context);
        }

        public SliderViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public void setPagingEnabled(boolean enabled) {
            mPagingEnabled = enabled;
        }

        // Without an exact height from its parent (a wrap-content container in a scroll view), the
        // pager takes the height of its shown page; with one (the wizard is the screen), it fills it.
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                return;
            }
            List<PageFragment> pages = FragmentManager.<SliderViewPagerFragment>findFragment(this).mPages;
            View page = getCurrentItem() < pages.size() ? pages.get(getCurrentItem()).getView() : null;
            if (page != null) {
                page.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                        MeasureSpec.EXACTLY), heightMeasureSpec);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return mPagingEnabled && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return mPagingEnabled && super.onTouchEvent(event);
        }
    }
}
