/*
 * Connects the fragment_detail_message_quiz layout to FragmentDetailMessageQuizBinding. The table
 * gives seven id'd views slots 1 to 7, mapBindings fills an eight-slot array from the root, and
 * the private constructor passes the casts to the base class and keeps the root ScrollView from
 * slot 0. The only state is the dirty flag, set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings while holding this object's lock.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentDetailMessageQuizBinding for fragment_detail_message_quiz. It has no
 * variables or observed fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentDetailMessageQuizBindingImpl extends FragmentDetailMessageQuizBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor; message_quiz_text
        // is 3, and bindings[3] is passed as messageQuizText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_quiz_layout, 1);
        sViewsWithIds.put(R.id.message_quiz_image, 2);
        sViewsWithIds.put(R.id.message_quiz_text, 3);
        sViewsWithIds.put(R.id.answer_box, 4);
        sViewsWithIds.put(R.id.message_quiz_answer_text, 5);
        sViewsWithIds.put(R.id.message_text_layout, 6);
        sViewsWithIds.put(R.id.message_text, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDetailMessageQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDetailMessageQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class's parameter order, so the indices run 4, 5, 2, 1, 3, 7,
        // 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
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
        // No variable exists in this layout, so the id and value are ignored and true is returned
        // for any id.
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
}
