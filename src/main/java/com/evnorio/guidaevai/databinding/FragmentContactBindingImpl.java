/*
 * Builds the view references for the fragment_contact layout. The static table assigns ten id'd
 * views to slots 1 through 10, and mapBindings fills an eleven-slot array by walking the root
 * view. The private constructor casts each slot to its widget type and passes them in
 * FragmentContactBinding's parameter order, keeping slot 0, the root FrameLayout, for itself. With
 * no variables, a rebind only changes the dirty flag, which invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears, all under this object's lock.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentContactBinding for fragment_contact. It has no variables or observed
 * fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentContactBindingImpl extends FragmentContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index cast in the private constructor; for example,
        // recycler_contact maps to 4, and bindings[4] is passed as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.recycler_contact, 4);
        sViewsWithIds.put(R.id.layout_new_message, 5);
        sViewsWithIds.put(R.id.chat_message, 6);
        sViewsWithIds.put(R.id.chat_button, 7);
        sViewsWithIds.put(R.id.chat_button_progress, 8);
        sViewsWithIds.put(R.id.chat_button_img, 9);
        sViewsWithIds.put(R.id.fab_new_message, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root in slot 0 plus the ten table entries; a view whose id is missing from the
        // table gets no slot of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // below returns false for any input.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so a first executeBindings pass happens; requestRebind
        // schedules that pass instead of running it here.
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
}
