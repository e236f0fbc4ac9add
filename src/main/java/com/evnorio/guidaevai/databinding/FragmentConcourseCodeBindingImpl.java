/*
 * Connects fragment_concourse_code to its binding. The static map gives each id'd view a slot,
 * mapBindings fills a five-slot array from the root, and the constructor casts the slots into the
 * base fields. After construction the dirty flag is set and a rebind is requested. executeBindings
 * later clears the flag, so hasPendingBindings turns false until invalidateAll runs again. Every
 * read and write of the flag locks on the binding itself.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentConcourseCodeBinding for fragment_concourse_code. It has no variables
 * or observed fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentConcourseCodeBindingImpl extends FragmentConcourseCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView, which has no entry here. The ids map to slots 1 to 4,
        // which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.codice_concorso, 1);
        sViewsWithIds.put(R.id.button_partecipa, 2);
        sViewsWithIds.put(R.id.cx_driving_school, 3);
        sViewsWithIds.put(R.id.regolamento, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentConcourseCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: codice_concorso maps to slot 1, so bindings[1] becomes codiceConcorso.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConcourseCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is registered. Arguments follow the base
        // constructor's order, so buttonPartecipa, listed first, receives slot 2, and slot 1 goes
        // second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root view; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true from
        // construction until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. Setting it here replaces the all-ones
                // start value during construction, and the lock matters because a write to a long
                // is not guaranteed atomic between threads without it.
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
        // Stores nothing and returns true for any variableId.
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
            // Uses the same lock as invalidateAll and hasPendingBindings, so the reset and a
            // concurrent set of the flag cannot interleave mid-write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
