/*
 * Concrete binding for the YouTube player layout, with no variables or expressions. sViewsWithIds
 * assigns the three id'd views to slots 1 to 3, and the root FrameLayout takes slot 0, which is
 * kept privately as mboundView0. The constructor hands the views to the abstract parent in its
 * parameter order, and a single dirty bit tracks whether a rebind is pending.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public class ActivityAssistantVideoPlayerYtBindingImpl extends ActivityAssistantVideoPlayerYtBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array returned by mapBindings: the player is at 1, the text at 2
        // and the button at 3.
        sViewsWithIds.put(R.id.youtube_player_view, 1);
        sViewsWithIds.put(R.id.try_now, 2);
        sViewsWithIds.put(R.id.try_now_btn, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityAssistantVideoPlayerYtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAssistantVideoPlayerYtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the parent constructor: bindings[2] becomes tryNow, bindings[3]
        // becomes tryNowBtn and bindings[1] becomes youtubePlayerView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the lookup tag from the root view once it has been resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
