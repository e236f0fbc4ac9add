/*
 * Binds the statistics summary layout. mapBindings walks the NestedScrollView root and places each
 * of eleven id'd views in the slot set by sViewsWithIds, and the private constructor casts those
 * slots into the base class's fields. Construction marks the binding dirty and asks for a rebind.
 * executeBindings only clears the flag because the layout binds no data, and hasPendingBindings
 * reports the flag in between.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of fragment_user_stat_master. The layout declares no variables, so a binding pass only
 * clears the dirty flag.
 */
public class FragmentUserStatMasterBindingImpl extends FragmentUserStatMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the base constructor. Correct, errate and none take 1 to 3,
        // the two averages 4 and 5, the sync label and button 6 and 7, and the cards 8 to 11.
        sViewsWithIds.put(R.id.number_total_answer_correct, 1);
        sViewsWithIds.put(R.id.number_total_answer_errate, 2);
        sViewsWithIds.put(R.id.number_total_answer_none, 3);
        sViewsWithIds.put(R.id.number_average_total, 4);
        sViewsWithIds.put(R.id.number_average_total_ultimate, 5);
        sViewsWithIds.put(R.id.sync_label, 6);
        sViewsWithIds.put(R.id.sync, 7);
        sViewsWithIds.put(R.id.stat_all_sheet, 8);
        sViewsWithIds.put(R.id.stat_all_topic, 9);
        sViewsWithIds.put(R.id.stat_all_error, 10);
        sViewsWithIds.put(R.id.wrapped_card, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserStatMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids. The highest slot, 11, needs an array of at
        // least 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUserStatMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slot numbers jump
        // around. numberAverageTotal comes first from slot 4, and statAllError at slot 10 is
        // passed before statAllSheet at slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // The root is not one of the base class's fields; it stays reachable through getRoot().
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; setting it here leaves exactly one pending rebind
                // for requestRebind to serve.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
