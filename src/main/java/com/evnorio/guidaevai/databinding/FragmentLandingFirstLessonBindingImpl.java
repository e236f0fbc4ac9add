/*
 * Concrete binding for fragment_landing_first_lesson. The static table gives each of the nineteen
 * id views a slot from 1 to 19, and mapBindings fills a twenty-slot array from the inflated tree
 * with the root LinearLayout at slot 0. The constructor casts the slots into the parent in
 * field-name order and marks the binding dirty. With no variables or observables, the methods
 * share only mDirtyFlags, read and written under the object lock.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Implementation of FragmentLandingFirstLessonBinding for fragment_landing_first_lesson. It has no
 * variables or observed fields, so a rebind only clears the dirty flag and never writes to a view.
 */
public class FragmentLandingFirstLessonBindingImpl extends FragmentLandingFirstLessonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the entries' order here, toolbar at 1 through exit at 19, and they are
        // unrelated to the field order used by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.exit_icon, 2);
        sViewsWithIds.put(R.id.school_first_lesson_promo_video, 3);
        sViewsWithIds.put(R.id.img_school, 4);
        sViewsWithIds.put(R.id.school_name, 5);
        sViewsWithIds.put(R.id.school_address, 6);
        sViewsWithIds.put(R.id.school_city, 7);
        sViewsWithIds.put(R.id.no_dates_available, 8);
        sViewsWithIds.put(R.id.choose_date, 9);
        sViewsWithIds.put(R.id.last_places_available, 10);
        sViewsWithIds.put(R.id.radio_group, 11);
        sViewsWithIds.put(R.id.insert_your_data, 12);
        sViewsWithIds.put(R.id.name_surname_layout, 13);
        sViewsWithIds.put(R.id.user_name, 14);
        sViewsWithIds.put(R.id.user_surname, 15);
        sViewsWithIds.put(R.id.whatsapp_layout, 16);
        sViewsWithIds.put(R.id.user_phone, 17);
        sViewsWithIds.put(R.id.send_first_lesson_booking, 18);
        // Last slot, 19. Adding an id means giving it slot 20 and raising the size passed to
        // mapBindings.
        sViewsWithIds.put(R.id.exit, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLandingFirstLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 is slot 0 for the root plus slots 1 to 19. A size of 19 would leave exit, at
        // slot 19, without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLandingFirstLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field-name order. For example, chooseDate takes slot 9, exit takes
        // slot 19, exitIcon takes slot 2 and toolbar takes slot 1. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used on the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the first pass runs on a fully assigned binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The binding's one dirty bit. requestRebind happens after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are declared, so any id and value return true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, because no observable was registered with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag when the scheduled pass runs, so hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
