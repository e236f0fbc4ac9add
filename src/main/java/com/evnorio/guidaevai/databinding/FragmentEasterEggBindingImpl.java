/*
 * Binds the fragment_easter_egg view tree by putting twenty id-tagged views into numbered slots,
 * passing them to the superclass as typed views, and tracking a single dirty bit. The constructor
 * walks the tree once through mapBindings. It then calls invalidateAll, which sets the bit and
 * asks ViewDataBinding for a rebind. executeBindings later clears the bit, and hasPendingBindings
 * reports it in between, always while holding this instance's lock.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentEasterEggBinding for fragment_easter_egg. It has no variables or
 * observed fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentEasterEggBindingImpl extends FragmentEasterEggBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids take slots 1 through 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_one, 1);
        sViewsWithIds.put(R.id.image_one, 2);
        sViewsWithIds.put(R.id.container_two, 3);
        sViewsWithIds.put(R.id.image_two, 4);
        sViewsWithIds.put(R.id.container_three, 5);
        sViewsWithIds.put(R.id.image_three, 6);
        sViewsWithIds.put(R.id.container_four, 7);
        sViewsWithIds.put(R.id.image_four, 8);
        sViewsWithIds.put(R.id.container_five, 9);
        sViewsWithIds.put(R.id.image_five, 10);
        sViewsWithIds.put(R.id.container_six, 11);
        sViewsWithIds.put(R.id.image_six, 12);
        sViewsWithIds.put(R.id.container_seven, 13);
        sViewsWithIds.put(R.id.image_seven, 14);
        sViewsWithIds.put(R.id.container_eight, 15);
        sViewsWithIds.put(R.id.image_eight, 16);
        sViewsWithIds.put(R.id.container_nine, 17);
        sViewsWithIds.put(R.id.image_nine, 18);
        sViewsWithIds.put(R.id.layout_new_match, 19);
        sViewsWithIds.put(R.id.new_match, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentEasterEggBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is one more than the highest slot, 20, so every mapped view and the root fit in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEasterEggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the alphabetical order of the id names, not slot order: container_eight
        // (slot 15), container_five (9), container_four (7), container_nine (17), container_one
        // (1), and so on. The images follow in the same way, then slot 19 as the LinearLayout and
        // slot 20 as the Button. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[20]
            );
        // Slot 0 is the root view itself. Its layout tag is cleared so setRootTag can store this
        // binding there, and invalidateAll runs last so a rebind is only requested once every
        // field is set.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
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
