/*
 * Concrete binding for a FrameLayout root that holds two included layouts. It forwards
 * invalidation, pending checks, lifecycle owner and rebinding to their child bindings. The
 * constructor maps the view tree once into a three-slot array: slot 0 is the root, and slots 1 and
 * 2 are the included bindings. It then registers both as contained bindings and schedules a first
 * rebind. mDirtyFlags holds the state: 0x1 and 0x2 record changes reported by the two children,
 * 0x4 records a full invalidation, and executeBindings clears all of them before rebinding the
 * children.
 */
package com.evnorio.guidaevai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentUserSelectedLicenseTypeBindingImpl extends FragmentUserSelectedLicenseTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the binding array used by mapBindings and the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 means the root view in slot 0 hosts the includes. The two layouts are placed in
        // slots 1 and 2, in the same order as the names and layout ids.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_intro_licensetype", "fragment_splash"},
            new int[] {1, 2},
            new int[] { com.evnorio.guidaevai.R.layout.fragment_intro_licensetype,
                            com.evnorio.guidaevai.R.layout.fragment_splash});
        // No plain views besides the root are looked up by id, because the layout's content comes
        // only through the includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentUserSelectedLicenseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-element array. The count must equal
        // the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserSelectedLicenseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 sets the number of local fields, which matches the two cases in
        // onFieldChange (0 for licenseTypeLayout, 1 for loadingLayout).
        super(bindingComponent, root, 2
            , (com.evnorio.guidaevai.databinding.FragmentIntroLicensetypeBinding) bindings[1]
            , (com.evnorio.guidaevai.databinding.FragmentSplashBinding) bindings[2]
            );
        // Registering the children ties them to this parent, so their bindings run through
        // executeBindingsOn here rather than on their own schedule.
        setContainedBinding(this.licenseTypeLayout);
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root. setRootTag then stores this
        // binding on the root so a later bind() call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the fields and children are set, because invalidateAll touches both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a full invalidation replaces any partial child
                // bits. For example, 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, since their content is rebound only when this parent
        // executes.
        licenseTypeLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each child. Any single pending
        // source is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (licenseTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Calls super first, then passes the same owner to both children so LiveData inside the
        // includes observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        licenseTypeLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids that are not 0 or 1 fall through and return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLicenseTypeLayout((com.evnorio.guidaevai.databinding.FragmentIntroLicensetypeBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((com.evnorio.guidaevai.databinding.FragmentSplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLicenseTypeLayout(com.evnorio.guidaevai.databinding.FragmentIntroLicensetypeBinding LicenseTypeLayout, int fieldId) {
        // Only fieldId 0 marks the child dirty. Other property ids return false and leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps bits set by other sources. For example, flags of 0x2 become
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.evnorio.guidaevai.databinding.FragmentSplashBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2 for the loading layout, separate from the license-type bit 0x1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during their
            // rebind marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // The children rebind in a fixed order: license-type first, then loading.
        executeBindingsOn(licenseTypeLayout);
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
