/*
 * Builds the store binding from an inflated view tree. mapBindings fills an eighteen-slot array,
 * with the ScrollView root in slot 0 and the views listed in sViewsWithIds in slots 1 to 17. The
 * private constructor then casts each slot into the parent's field. Because the layout has no
 * variables or observed fields, a binding pass only resets the dirty flag that invalidateAll set,
 * and hasPendingBindings stays true from construction until that pass runs.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of fragment_store. The layout declares no variables, so a binding pass only clears the
 * dirty flag.
 */
public class FragmentStoreBindingImpl extends FragmentStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the parent constructor's alphabetical argument order:
        // adsBought is the first argument but takes slot 3, and adsPrice takes slot 2.
        sViewsWithIds.put(R.id.remove_ads, 1);
        sViewsWithIds.put(R.id.ads_price, 2);
        sViewsWithIds.put(R.id.ads_bought, 3);
        sViewsWithIds.put(R.id.video_corrections_first_step, 4);
        sViewsWithIds.put(R.id.basic_price, 5);
        sViewsWithIds.put(R.id.basic_bought, 6);
        sViewsWithIds.put(R.id.video_corrections_second_step, 7);
        sViewsWithIds.put(R.id.silver_price, 8);
        sViewsWithIds.put(R.id.silver_bought, 9);
        sViewsWithIds.put(R.id.video_corrections_third_step, 10);
        sViewsWithIds.put(R.id.gold_price, 11);
        sViewsWithIds.put(R.id.gold_bought, 12);
        sViewsWithIds.put(R.id.neith_item, 13);
        sViewsWithIds.put(R.id.neith_item_price, 14);
        sViewsWithIds.put(R.id.neith_bought, 15);
        sViewsWithIds.put(R.id.neith_item_bundle, 16);
        sViewsWithIds.put(R.id.neith_bundle, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 sizes the array as seventeen mapped views plus the root, so any new id in the
        // layout needs both a new entry above and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root so it can be
        // found from the view. invalidateAll comes last so the first pass sees every field set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flag rather than ORing into it: bit 0x1 is the only flag
                // this binding uses, so any earlier value collapses to one pending pass.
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
        // Always false because no observable object is registered, and the parent's local field
        // count of 0 means no listener slots exist.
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
