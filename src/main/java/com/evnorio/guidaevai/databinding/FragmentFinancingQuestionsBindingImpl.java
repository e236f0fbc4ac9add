/*
 * Puts fragment_financing_questions' nine id-tagged views into slots 1 to 9, with the ScrollView
 * root in slot 0. It then passes them to the superclass in its alphabetical parameter order. A
 * single dirty bit is set by invalidateAll at the end of construction and cleared by
 * executeBindings, both under this instance's lock.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentFinancingQuestionsBinding for fragment_financing_questions. It has no
 * variables or observed fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentFinancingQuestionsBindingImpl extends FragmentFinancingQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order: revenue_yes is 1 and proceed_button is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.revenue_yes, 1);
        sViewsWithIds.put(R.id.revenue_no, 2);
        sViewsWithIds.put(R.id.revenue_type_button, 3);
        sViewsWithIds.put(R.id.credit_card_label, 4);
        sViewsWithIds.put(R.id.credit_card_radio_group, 5);
        sViewsWithIds.put(R.id.credit_card_yes, 6);
        sViewsWithIds.put(R.id.credit_card_no, 7);
        sViewsWithIds.put(R.id.parents_disclaimer, 8);
        sViewsWithIds.put(R.id.proceed_button, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentFinancingQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFinancingQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to the alphabetical parameters. credit_card_label (slot 4) goes
        // first, credit_card_no (7) and credit_card_radio_group (5) follow, and revenue_yes (slot
        // 1) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            );
        // Slot 0 is the root. Its tag is cleared for setRootTag, and invalidateAll is called only
        // after every field is set.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
            // Returns true for any id without storing it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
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
