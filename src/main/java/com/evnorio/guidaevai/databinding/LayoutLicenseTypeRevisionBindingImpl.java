/*
 * Builds the binding for layout_license_type_revision. mapBindings fills an eight-slot array,
 * seven radio buttons go to the superclass, and slot 0 stays as the root LinearLayout. The only
 * state is mDirtyFlags, guarded by this binding's lock. invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it. Construction ends with
 * invalidateAll, so the first binding pass is scheduled at once.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of layout_license_type_revision. The layout declares no variables, so a binding pass only
 * clears the dirty flag.
 */
public class LayoutLicenseTypeRevisionBindingImpl extends LayoutLicenseTypeRevisionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, not field order. For example,
        // R.id.radioPatenteRevisionC_E_CE_DA_C1_E_C1E is slot 3 and the NON_PROFESS button is slot
        // 4.
        sViewsWithIds.put(R.id.radioPatenteRevisionAB, 1);
        sViewsWithIds.put(R.id.radioPatenteRevisionAM, 2);
        sViewsWithIds.put(R.id.radioPatenteRevisionC_E_CE_DA_C1_E_C1E, 3);
        sViewsWithIds.put(R.id.radioPatenteRevisionC1_E_C1E_NON_PROFESS, 4);
        sViewsWithIds.put(R.id.radioPatenteRevisionD_E_DE_DA_D1_E_D1E, 5);
        sViewsWithIds.put(R.id.radioPatenteRevisionCQC_cose, 6);
        sViewsWithIds.put(R.id.radioPatenteRevisionCQC_persone, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLicenseTypeRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutLicenseTypeRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots appear as 1, 2, 4, 3, 6, 7,
        // 5. For example, bindings[4] becomes radioPatenteRevisionC1EC1ENONPROFESS. Changing slots
        // means updating both the map and this list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and schedules a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
