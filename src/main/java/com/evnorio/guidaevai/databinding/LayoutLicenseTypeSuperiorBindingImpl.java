/*
 * Connects the views of one inflated layout to its base binding. A static table assigns seventeen
 * view IDs to slots 1 to 17. The constructor has mapBindings fill an eighteen-slot array from the
 * view tree, passes the radio buttons to the base constructor and keeps slot 0 as the root
 * LinearLayout. No layout variables or observed fields exist, so binding work is only a dirty-flag
 * cycle: invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public class LayoutLicenseTypeSuperiorBindingImpl extends LayoutLicenseTypeSuperiorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Each value is the bindings-array slot that the view with that ID lands in. Slot 0 is
        // kept for the root, which is why the array below has eighteen slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioPatenteC1_E_C1E, 1);
        sViewsWithIds.put(R.id.radioPatenteC1_E_C1E_NON_PROFESS, 2);
        sViewsWithIds.put(R.id.radioPatenteC_E_CE, 3);
        sViewsWithIds.put(R.id.radioPatenteC_E_CE_DA_C1_E_C1E, 4);
        sViewsWithIds.put(R.id.radioPatenteD1_E_D1E, 5);
        sViewsWithIds.put(R.id.radioPatenteD_E_DE, 6);
        sViewsWithIds.put(R.id.radioPatenteD_E_DE_DA_D1_E_D1E, 7);
        sViewsWithIds.put(R.id.radioPatenteCQC_comune, 8);
        sViewsWithIds.put(R.id.radioPatenteCQC_cose, 9);
        sViewsWithIds.put(R.id.radioPatenteCQC_persone, 10);
        sViewsWithIds.put(R.id.radioPatenteCQC_comune_cose, 11);
        sViewsWithIds.put(R.id.radioPatenteCQC_comune_persone, 12);
        sViewsWithIds.put(R.id.radioPatenteCQC_comune_2022, 13);
        sViewsWithIds.put(R.id.radioPatenteCQC_prodotti_2022, 14);
        sViewsWithIds.put(R.id.radioPatenteCQC_persone_2022, 15);
        sViewsWithIds.put(R.id.radioPatenteCQC_comune_prodotti_2022, 16);
        sViewsWithIds.put(R.id.radioPatenteCQC_comune_persone_2022, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLicenseTypeSuperiorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is the root plus the seventeen IDs in the table, so the highest slot, 17, is
        // the last index of an eighteen-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutLicenseTypeSuperiorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, slot 8
        // is passed fifth, right after slots 1 to 4, and slot 13 sixth. Zero local fields means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment replaces the all-ones start value of the field, so right after
        // construction the flags read 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so the id and value are ignored and true is returned for every
     * call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
