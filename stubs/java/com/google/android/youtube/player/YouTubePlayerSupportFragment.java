// Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubePlayerSupportFragment): never published to a registry.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * Fragment holding a YouTube player. The player runs inside the YouTube app's service, which is
 * not present here, so initialization fails with {@link YouTubeInitializationResult#SERVICE_MISSING}
 * once the fragment has started.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayer.OnInitializedListener mPendingListener;

    public YouTubePlayerSupportFragment() {
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        mPendingListener = listener;
        if (isAdded() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            reportPending();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        reportPending();
    }

    private void reportPending() {
        YouTubePlayer.OnInitializedListener listener = mPendingListener;
        mPendingListener = null;
        if (listener != null) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
        }
    }
}
