/*
 * Fills FragmentQuizSendMessageBinding from an inflated tree whose root is a RelativeLayout.
 * mapBindings places the root at slot 0 and ten id-bearing views at slots 1 to 10, and the private
 * constructor casts and forwards them. With no expressions or variables, the other methods only
 * maintain a dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each inside a block synchronized on this binding.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public class FragmentQuizSendMessageBindingImpl extends FragmentQuizSendMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot given to each id is the index the private constructor casts, so the two must
        // change together.
        sViewsWithIds.put(R.id.quiz_layout, 1);
        sViewsWithIds.put(R.id.quiz_image, 2);
        sViewsWithIds.put(R.id.quiz_text, 3);
        sViewsWithIds.put(R.id.user_chat_invite, 4);
        sViewsWithIds.put(R.id.recycler_user_chat, 5);
        sViewsWithIds.put(R.id.chat_bottom_bar, 6);
        sViewsWithIds.put(R.id.chat_message, 7);
        sViewsWithIds.put(R.id.chat_button, 8);
        sViewsWithIds.put(R.id.chat_button_progress, 9);
        sViewsWithIds.put(R.id.chat_button_img, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentQuizSendMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentQuizSendMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.chat_bottom_bar is at slot 6, so bindings[6] becomes the LinearLayout
        // chatBottomBar, the first view argument. Slot 10 becomes chatButtonImg.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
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

    /**
     * No variables exist, so every id counts as set.
     */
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
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
