/*
 * Resolves the twenty-two id-bearing views and the ScrollView root of an inflated tree into the
 * fields of FragmentQuizMasterBinding. mapBindings scans the tree into a 23-slot array, using
 * sViewsWithIds for slot numbers, and the private constructor reads the slots back in the
 * superclass's parameter order. Because nothing is bound, the remaining methods only keep a dirty
 * flag under this instance's lock. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public class FragmentQuizMasterBindingImpl extends FragmentQuizMasterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are declared, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 22. Adding an id needs a new slot here, a larger count in mapBindings and
        // a new cast below.
        sViewsWithIds.put(R.id.poll_item, 1);
        sViewsWithIds.put(R.id.poll, 2);
        sViewsWithIds.put(R.id.ministerial_card, 3);
        sViewsWithIds.put(R.id.ministerial_all_sheet, 4);
        sViewsWithIds.put(R.id.manual_all_sheet, 5);
        sViewsWithIds.put(R.id.ministerial_topic_sheet, 6);
        sViewsWithIds.put(R.id.stat, 7);
        sViewsWithIds.put(R.id.containerPieView, 8);
        sViewsWithIds.put(R.id.error_all_sheet, 9);
        sViewsWithIds.put(R.id.error_topic_sheet, 10);
        sViewsWithIds.put(R.id.statError, 11);
        sViewsWithIds.put(R.id.containerPieViewError, 12);
        sViewsWithIds.put(R.id.containerIstruttore, 13);
        sViewsWithIds.put(R.id.school_name, 14);
        sViewsWithIds.put(R.id.teacher_sheet, 15);
        sViewsWithIds.put(R.id.school_banner, 16);
        sViewsWithIds.put(R.id.icon, 17);
        sViewsWithIds.put(R.id.titile, 18);
        sViewsWithIds.put(R.id.content, 19);
        sViewsWithIds.put(R.id.media, 20);
        sViewsWithIds.put(R.id.textView3, 21);
        sViewsWithIds.put(R.id.button, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentQuizMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentQuizMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.button is at slot 22, so bindings[22] is cast to TextView and passed
        // first, filling the button field. R.id.poll_item at slot 1 becomes pollItem as a
        // CardView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 holds the root, which must be a ScrollView for this cast to succeed.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested only after every field and the root tag are set.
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
            // Every id is reported as set although nothing is stored, since the binding has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks anything dirty.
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
