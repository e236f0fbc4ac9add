/*
 * Builds the profile binding by collecting the seventeen views of fragment_user_master into an
 * array and handing them to the typed fields. The layout has no includes and no observed fields,
 * so change callbacks always report nothing. A binding pass only clears the dirty flag, and
 * hasPendingBindings stays true from construction or invalidateAll until that pass runs.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of fragment_user_master. The layout declares no variables, so a binding pass only clears
 * the dirty flag.
 */
public class FragmentUserMasterBindingImpl extends FragmentUserMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no included layouts.
        sIncludes = null;
        // Assigns each view id a slot from 1 to 16; slot 0 is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.gamification_map, 3);
        sViewsWithIds.put(R.id.picture, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.pro_badge, 7);
        sViewsWithIds.put(R.id.n_sheet_executed, 8);
        sViewsWithIds.put(R.id.n_quiz_executed, 9);
        sViewsWithIds.put(R.id.percent_quiz_executed, 10);
        sViewsWithIds.put(R.id.jolly_button, 11);
        sViewsWithIds.put(R.id.user_edit_license_type, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.user_tab_alpha, 14);
        sViewsWithIds.put(R.id.user_tab, 15);
        sViewsWithIds.put(R.id.user_pager, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentUserMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are one for the root plus the sixteen keyed views, and mapBindings fills
        // them in a single walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUserMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked by this binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.Button) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag marks root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit in use; any non-zero value keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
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
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass, since no view in this layout receives bound
            // values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
