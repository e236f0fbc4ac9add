/*
 * Concrete binding for activity_redvertising. The static table gives each id-bearing view a slot,
 * mapBindings walks the inflated tree once to fill a 10-slot array, and the private constructor
 * casts each slot into the matching base-class field. Slot 0 holds the root FrameLayout. No
 * variables are bound, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears bit 0.
 */
package com.evnorio.redvertising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorio.redvertising.R;

public class ActivityRedvertisingBindingImpl extends ActivityRedvertisingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor. For instance,
        // R.id.skip goes to slot 3, which becomes the skip LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.skip, 3);
        sViewsWithIds.put(R.id.skip_countdown, 4);
        sViewsWithIds.put(R.id.ownerHeader, 5);
        sViewsWithIds.put(R.id.ownerImage, 6);
        sViewsWithIds.put(R.id.ownerTitle, 7);
        sViewsWithIds.put(R.id.ownerButton, 8);
        sViewsWithIds.put(R.id.ownerButtonText, 9);
    }

    public ActivityRedvertisingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRedvertisingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            );
        this.container.setTag(null);
        // Clears the container's tag first, then records this binding on the root through
        // setRootTag so the runtime can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty at once so a first executeBindings pass is scheduled.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
