/*
 * Concrete binding for the loading screen that owns one nested binding, the school banner. The
 * parent constructor is told there is one local field, setContainedBinding then links the banner
 * to that field, and from then on a change in the banner comes back through onFieldChange and sets
 * a dirty bit here. Invalidation, the pending check, the lifecycle owner and each binding pass are
 * all passed on to the banner, so the two stay in step.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of the loading screen. It holds the included school banner and forwards invalidation,
 * lifecycle and execution to it.
 */
public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 the included banner, 2 the progress bar, 3 the caption.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include hangs under the view in slot 0 and its binding is stored in slot 1, built
        // from the banner layout.
        sIncludes.setIncludes(0, 
            new String[] {"school_banner"},
            new int[] {1},
            new int[] {R.layout.school_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, with id 0, reserved for watching the included banner.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (com.evnorio.guidaevai.databinding.SchoolBannerBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Without this registration, changes inside the banner would never reach onFieldChange
        // below.
        setContainedBinding(this.schoolBanner);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is kept for banner changes, so the two
                // causes can be told apart.
                mDirtyFlags = 0x2L;
        }
        schoolBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An idle outer binding can still hold a dirty banner, so that is checked as well.
        if (schoolBanner.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observable data in the banner follows the same lifecycle as this screen.
        schoolBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSchoolBanner((com.evnorio.guidaevai.databinding.SchoolBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchoolBanner(com.evnorio.guidaevai.databinding.SchoolBannerBinding SchoolBanner, int fieldId) {
        // fieldId 0 is the databinding id for a change to the whole object; other ids are ignored
        // and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this level first, then runs the banner's own pending bindings right away rather
        // than waiting for its own frame.
        executeBindingsOn(schoolBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
