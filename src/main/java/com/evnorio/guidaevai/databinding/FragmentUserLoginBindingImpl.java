/*
 * Builds the login binding by mapping the inflated view tree into a nine-slot array and wiring the
 * included loading layout in as a child binding. Dirty state is one long: bit 0x1 marks a change
 * reported by the loading binding, and bit 0x2 marks a full invalidation. invalidateAll,
 * setLifecycleOwner and executeBindings each pass on to the loading binding, which keeps the child
 * in step with this one. hasPendingBindings reports true if either binding has work waiting.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of the login screen. It holds the included loading screen and forwards invalidation,
 * lifecycle and execution to it.
 */
public class FragmentUserLoginBindingImpl extends FragmentUserLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root FrameLayout, 1 to 7 are the views keyed below, and 8 holds the
        // included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 7, progress_form, contains the fragment_splash include, and its binding
        // goes into slot 8.
        sIncludes.setIncludes(7, 
            new String[] {"fragment_splash"},
            new int[] {8},
            new int[] {R.layout.fragment_splash});
        // Maps each view id to its slot so mapBindings can place views that carry an id but no
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_form, 1);
        sViewsWithIds.put(R.id.input_email, 2);
        sViewsWithIds.put(R.id.input_password, 3);
        sViewsWithIds.put(R.id.login_button, 4);
        sViewsWithIds.put(R.id.login_facebook_button, 5);
        sViewsWithIds.put(R.id.reset_password, 6);
        sViewsWithIds.put(R.id.progress_form, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentUserLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included loading binding.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.evnorio.guidaevai.databinding.FragmentSplashBinding) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Registers loading as a child binding so its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, and setRootTag then marks root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit, which leaves 0x1 for changes from the loading
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the included views are also refreshed in the next
        // pass.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here too, because executeBindings runs it.
        if (loading.hasPendingBindings()) {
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
        // Passes the same owner to the included layout so its bindings follow the same lifecycle
        // as this one.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the loading binding, is the only observed field, so any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.evnorio.guidaevai.databinding.FragmentSplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.evnorio.guidaevai.databinding.FragmentSplashBinding Loading, int fieldId) {
        // Field id 0 means the whole child changed: it sets bit 0x1 and returns true so that a
        // rebind is requested, while other field ids are ignored.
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
            // The flags are cleared under the lock before any work, so a change that arrives
            // during the pass sets them again and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
