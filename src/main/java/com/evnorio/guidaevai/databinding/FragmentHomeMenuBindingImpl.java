/*
 * Looks up the twelve id views of fragment_home_menu in one pass, storing them in an array indexed
 * by the static SparseIntArray. It then casts each slot into the typed fields of the base class.
 * Slot 0 is the root LinearLayout, which is kept privately. The dirty flag drives rebinding: the
 * constructor's invalidateAll sets it to 1, requestRebind schedules executeBindings, and
 * executeBindings sets it back to 0.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentHomeMenuBinding for fragment_home_menu. It has no variables or observed
 * fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentHomeMenuBindingImpl extends FragmentHomeMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers run 1 to 12 because slot 0 is the root.
        sViewsWithIds.put(R.id.logo_gev, 1);
        sViewsWithIds.put(R.id.logo_google, 2);
        sViewsWithIds.put(R.id.internal_promo_card, 3);
        sViewsWithIds.put(R.id.logo_promo, 4);
        sViewsWithIds.put(R.id.quiz_button, 5);
        sViewsWithIds.put(R.id.theory_button, 6);
        sViewsWithIds.put(R.id.videos_button, 7);
        sViewsWithIds.put(R.id.user_area_button, 8);
        sViewsWithIds.put(R.id.school_button, 9);
        sViewsWithIds.put(R.id.match_button, 10);
        sViewsWithIds.put(R.id.ad_layout, 11);
        sViewsWithIds.put(R.id.addaptr_banner, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, not the slots. For example, bindings[11] is
        // ad_layout, bindings[12] is addaptr_banner, and bindings[3] is internal_promo_card. The
        // remaining slots are 10 for match_button, 5 for quiz_button, 9 for school_button, 6 for
        // theory_button, 8 for user_area_button and 7 for videos_button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag, then setRootTag ties the binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 1, leaving one rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock that executeBindings and hasPendingBindings use for the
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means invalidateAll has run and no executeBindings has followed yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
