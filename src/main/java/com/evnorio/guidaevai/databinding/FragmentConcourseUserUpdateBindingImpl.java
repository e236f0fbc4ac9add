/*
 * Connects fragment_concourse_user_update to its binding. Nine ids map to slots 1 to 9, and
 * mapBindings fills a ten-slot array whose slot 0 is the root ScrollView. The private constructor
 * casts each slot into the base field for the same view, then tags the root, sets the dirty flag
 * and requests a rebind. executeBindings later only resets that flag.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentConcourseUserUpdateBinding for fragment_concourse_user_update. It has
 * no variables or observed fields, so a rebind only clears the dirty flag and never writes to a
 * view.
 */
public class FragmentConcourseUserUpdateBindingImpl extends FragmentConcourseUserUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.surname, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.birtdate, 4);
        sViewsWithIds.put(R.id.school, 5);
        sViewsWithIds.put(R.id.check_accept_registration, 6);
        sViewsWithIds.put(R.id.web_link_privacy_condition, 7);
        sViewsWithIds.put(R.id.check_accept_contest, 8);
        // With the root in slot 0, these nine ids give the ten slots passed to mapBindings.
        sViewsWithIds.put(R.id.web_link_contest_rules, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentConcourseUserUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConcourseUserUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: birtdate is the first base argument and maps to slot 4, so it gets bindings[4].
        // Name, surname and phone take slots 1, 2 and 3 even though they appear later in the list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones value the field started with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is zero, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
