/*
 * Gives the seven views of a chat list row typed fields and runs the data-binding refresh cycle
 * for them. The constructor maps the inflated tree into an array, hands the tagged views to the
 * superclass in field order, keeps the root and marks the binding dirty. invalidateAll and
 * executeBindings share mDirtyFlags under the instance lock, and hasPendingBindings reports true
 * while that value is nonzero.
 */
package com.evnorio.guidaevai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding of item_chat. The layout declares no variables, so a binding pass only clears the dirty
 * flag.
 */
public class ItemChatBindingImpl extends ItemChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the array that mapBindings fills. Slot 0 is reserved for
        // the root LinearLayout, so 7 ids need the 8 slots asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_user_ininame, 1);
        sViewsWithIds.put(R.id.chat_user_img, 2);
        sViewsWithIds.put(R.id.chat_user_name, 3);
        sViewsWithIds.put(R.id.chat_status, 4);
        sViewsWithIds.put(R.id.chat_last_message, 5);
        sViewsWithIds.put(R.id.chat_date, 6);
        sViewsWithIds.put(R.id.chat_n_new, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ItemChatBinding, not the slot order. For example,
        // chatDate comes first and takes slot 6, the number given to R.id.chat_date above. A local
        // field count of zero means no field is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer of mDirtyFlags has already set every bit. This call
        // narrows it to bit 0 and schedules the first pass.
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
