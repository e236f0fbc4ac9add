/*
 * Builds the theory screen binding from its inflated ScrollView root. mapBindings fills a
 * nine-slot array, with the root in slot 0 and the views named in sViewsWithIds in slots 1 to 8.
 * The private constructor then casts each slot into the matching parent field. A binding pass has
 * nothing to apply, so the dirty flag, set by invalidateAll and cleared by executeBindings, is the
 * whole state.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of fragment_theory_master. The layout declares no variables, so a binding pass only
 * clears the dirty flag.
 */
public class FragmentTheoryMasterBindingImpl extends FragmentTheoryMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the parent's alphabetical argument order: promo_card is slot
        // 1 but the sixth argument, and ebook_exercise, in slot 7, is the first.
        sViewsWithIds.put(R.id.promo_card, 1);
        sViewsWithIds.put(R.id.promo_card_image, 2);
        sViewsWithIds.put(R.id.manual_layout, 3);
        sViewsWithIds.put(R.id.ebook_layout, 4);
        sViewsWithIds.put(R.id.tagbook_layout, 5);
        sViewsWithIds.put(R.id.ebook_exercise_card, 6);
        sViewsWithIds.put(R.id.ebook_exercise, 7);
        sViewsWithIds.put(R.id.ebook_exercise_stat, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentTheoryMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is eight mapped views plus the root, and the count must cover the highest slot
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTheoryMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares this lock with hasPendingBindings and executeBindings so reads and writes
                // of the flag stay consistent across threads. requestRebind runs after the lock is
                // released.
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
            // Clearing every bit ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
