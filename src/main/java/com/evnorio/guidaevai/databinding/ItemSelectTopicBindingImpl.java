/*
 * Binds the views of the topic selection card by index. mapBindings fills a six-slot array from
 * the static id table, and the private constructor passes every slot, including slot 0, to the
 * parent's typed fields. Unlike the other item bindings, the root CardView is itself the public
 * card field, so no private root field is kept. The single dirty bit is set by invalidateAll and
 * cleared by executeBindings, with nothing to write into the views.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of item_select_topic. The layout declares no variables, so a binding pass only clears the
 * dirty flag.
 */
public class ItemSelectTopicBindingImpl extends ItemSelectTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the library has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container goes to slot 1, image to 2, topic to 3, license_type_name to 4 and stat to 5;
        // the root takes slot 0, so the array size below is 6.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.topic, 3);
        sViewsWithIds.put(R.id.license_type_name, 4);
        sViewsWithIds.put(R.id.stat, 5);
    }

    public ItemSelectTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSelectTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView and becomes card; the remaining arguments follow the
        // parent's parameter order, which puts slot 4 and slot 5 before slot 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root tag is cleared through card because card is the root view.
        this.card.setTag(null);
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
        // The layout declares no variables, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed objects whose changes could require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock as invalidateAll keeps a concurrent invalidate
            // from being lost between the check and the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
