/*
 * Turns an inflated fragment_home_master tree into typed fields by looking up six ids through a
 * SparseIntArray and storing the matching views in an array. It hands that array to the base
 * constructor in its parameter order. mDirtyFlags holds the only state: the constructor's
 * invalidateAll marks one pending rebind, executeBindings clears it, and hasPendingBindings
 * reports whether the flag is nonzero.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentHomeMasterBinding for fragment_home_master. It has no variables or
 * observed fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentHomeMasterBindingImpl extends FragmentHomeMasterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root LinearLayout, so the ids here are numbered 1 to 6.
        sViewsWithIds.put(R.id.home_pager, 1);
        sViewsWithIds.put(R.id.tabs_bottom_bar, 2);
        sViewsWithIds.put(R.id.tab_home, 3);
        sViewsWithIds.put(R.id.tab_news, 4);
        sViewsWithIds.put(R.id.tab_cup, 5);
        sViewsWithIds.put(R.id.tab_chat, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 counts the root plus the six numbered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters rather than the slots: bindings[1] is home_pager,
        // then the tabs come as slot 6 for tab_chat, 5 for tab_cup, 3 for tab_home and 4 for
        // tab_news, and slot 2 is tabs_bottom_bar.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.roughike.bottombar.BottomBarTab) bindings[6]
            , (com.roughike.bottombar.BottomBarTab) bindings[5]
            , (com.roughike.bottombar.BottomBarTab) bindings[3]
            , (com.roughike.bottombar.BottomBarTab) bindings[4]
            , (com.roughike.bottombar.BottomBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones starting value to 1, so hasPendingBindings returns true until the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the object lock because executeBindings clears it
                // under the same lock.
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
        // Any variable id is reported as set, yet nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Dropping the flag to 0 is the whole rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
