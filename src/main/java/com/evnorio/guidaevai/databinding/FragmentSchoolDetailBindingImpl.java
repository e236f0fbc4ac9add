/*
 * Builds the fragment_school_detail binding from an inflated CoordinatorLayout tree. mapBindings
 * walks the tree once into a 25-slot array: the root at slot 0 and the 24 id-bearing views at the
 * slots listed in sViewsWithIds. The private constructor casts each slot to its widget type and
 * passes them in the parent's alphabetical parameter order. It then keeps the root, untags it,
 * attaches the binding and requests a first pass. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under synchronized(this).
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of fragment_school_detail. The layout declares no variables, so a binding pass only
 * clears the dirty flag.
 */
public class FragmentSchoolDetailBindingImpl extends FragmentSchoolDetailBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the view order in the layout, from app_bar_layout at 1 to tagbook_img at
     * 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.img_school_blur, 3);
        sViewsWithIds.put(R.id.img_school, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.school_address, 8);
        sViewsWithIds.put(R.id.school_city, 9);
        sViewsWithIds.put(R.id.actions_layout, 10);
        sViewsWithIds.put(R.id.call_school, 11);
        sViewsWithIds.put(R.id.email_school, 12);
        sViewsWithIds.put(R.id.maps_school, 13);
        sViewsWithIds.put(R.id.check_in_separator, 14);
        sViewsWithIds.put(R.id.school_check_in, 15);
        sViewsWithIds.put(R.id.mod_school, 16);
        sViewsWithIds.put(R.id.login, 17);
        sViewsWithIds.put(R.id.chat, 18);
        sViewsWithIds.put(R.id.driver, 19);
        sViewsWithIds.put(R.id.teacher_driver, 20);
        sViewsWithIds.put(R.id.school_promo_card, 21);
        sViewsWithIds.put(R.id.concourse, 22);
        sViewsWithIds.put(R.id.concourse_img, 23);
        sViewsWithIds.put(R.id.tagbook_img, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSchoolDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 25 is the root slot plus 24 ids. Adding an id to sViewsWithIds without raising this
        // puts its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSchoolDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, actionsLayout is slot 10 but goes
        // first, and chat is slot 18 but goes fourth. A wrong index or cast here throws
        // ClassCastException or wires a field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[18]
            , (android.view.View) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The root must be a CoordinatorLayout, or this cast fails.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Stores the binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Narrows the all-ones initial flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, set under the lock before requestRebind runs outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a pass has been requested and not yet executed.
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
        // No observed fields are registered, so there is never a change to act on and no rebind is
        // asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, a pass has nothing to write and only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
