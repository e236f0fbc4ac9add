/*
 * Binds the promotional dialog layout. mapBindings collects the FrameLayout root and eleven child
 * views into a twelve-slot array, and the private constructor casts each slot to the type of its
 * base class field, including the YouTubePlayerView from the Android YouTube player library. After
 * construction one dirty value links the remaining methods: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings clears it, all while holding this
 * object's lock.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of in_app_modal. The layout declares no variables, so a binding pass only clears the
 * dirty flag.
 */
public class InAppModalBindingImpl extends InAppModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eleven ids take slots 1 to 11, leaving 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_layout, 1);
        sViewsWithIds.put(R.id.modal_image, 2);
        sViewsWithIds.put(R.id.modal_video, 3);
        sViewsWithIds.put(R.id.modal_title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.question, 6);
        sViewsWithIds.put(R.id.question_button_1, 7);
        sViewsWithIds.put(R.id.question_button_2, 8);
        sViewsWithIds.put(R.id.cta_text, 9);
        sViewsWithIds.put(R.id.cta_button, 10);
        sViewsWithIds.put(R.id.dismiss, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public InAppModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InAppModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the base constructor's parameter order. ctaButton takes
        // bindings[10], and modalVideo takes bindings[3], which must be a YouTubePlayerView.
        // mediaLayout shares the root's FrameLayout type but comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        // Slot 0 is always the root that mapBindings was given, so the FrameLayout cast must match
        // the layout's top view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this resets the flags from all ones to 1 and
        // schedules the first pass.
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
        // The layout declares no variables, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so a change notice never
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; the next invalidateAll sets it to 1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
