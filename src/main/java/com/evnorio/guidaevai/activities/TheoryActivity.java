package com.evnorio.guidaevai.activities;

/**
 * Theory screens with the ad banner: topics, manuals, e-book and exercises. A fragment can take
 * over the back press with an observer, e.g. to close a full-screen picture first.
 */
public class TheoryActivity extends SecondActivity {

    /**
     * Told about a back press instead of going back; close is true.
     */
    public interface BackObserver {
        void onBack(boolean close);
    }

    private BackObserver mObserver;

    // Null gives the back press back to the screen.
    public void setObserver(BackObserver observer) {
        mObserver = observer;
    }

    @Override
    protected boolean hasBanner() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mObserver != null) {
            mObserver.onBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
