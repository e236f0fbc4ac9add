/*
 * Links the fragment_detail_manual layout to FragmentDetailManualBinding. The static table numbers
 * twelve id'd views, mapBindings fills a thirteen-slot array from the root view, and the private
 * constructor hands twelve casts to the base class while keeping the root FrameLayout from slot 0.
 * Rebinding touches no view. The dirty flag is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, each under this object's lock.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentDetailManualBinding for fragment_detail_manual. It has no variables or
 * observed fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentDetailManualBindingImpl extends FragmentDetailManualBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers run in table order, from 1 for manual_title to 12 for manual_img_full, and each
        // one is the index read back in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manual_title, 1);
        sViewsWithIds.put(R.id.manual_img, 2);
        sViewsWithIds.put(R.id.manual_text, 3);
        sViewsWithIds.put(R.id.video_card, 4);
        sViewsWithIds.put(R.id.video_preview, 5);
        sViewsWithIds.put(R.id.video_watched, 6);
        sViewsWithIds.put(R.id.manual_request, 7);
        sViewsWithIds.put(R.id.manual_request_button, 8);
        sViewsWithIds.put(R.id.manual_request_progress, 9);
        sViewsWithIds.put(R.id.rating_container, 10);
        sViewsWithIds.put(R.id.manual_img_full_container, 11);
        sViewsWithIds.put(R.id.manual_img_full, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDetailManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 for the root FrameLayout plus the twelve table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDetailManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the base class's parameter order rather than slot order, so the
        // indices run 2, 12, 11, 7 and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed because nothing else can become dirty; setting it and
                // calling requestRebind schedules one pass.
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
        // Clearing the flag is the whole pass, since nothing is bound to a view; afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
