/*
 * Concrete binding for the settings layout. It only resolves views: there are no includes, no
 * variables and no binding expressions. mapBindings fills a 24-slot array, with the
 * NestedScrollView root in slot 0 and the 23 id-tagged views in slots 1 to 23 as listed in
 * sViewsWithIds. The constructor hands those slots to the parent in field order, not slot order.
 * executeBindings only resets the dirty flag, since no view properties are set here.
 */
package com.evnorio.guidaevai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentUserSettingBindingImpl extends FragmentUserSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value means this layout has no included layouts to map.
        sIncludes = null;
        // Maps each view id to its slot in the binding array. Slot numbers must be unique and stay
        // below the 24 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.remember_me_item, 1);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.remember_me_text, 2);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.remember_me_button, 3);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.quiz_language_header, 4);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.quiz_language_item, 5);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.quiz_language_icon, 6);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.quiz_language_image, 7);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.activate_dsa_font, 8);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.change_font_switch, 9);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.poll_request_item, 10);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.poll_request_button, 11);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.notify_button, 12);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.review_button, 13);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.adv_button, 14);
        // Ids are numbered in layout order, not field order. For example, account_section_label is
        // slot 15 but is the first constructor argument.
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.account_section_label, 15);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.delete_account, 16);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.privacy_policy_button, 17);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.imageView2, 18);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.privacy_check_item, 19);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.privacy_button, 20);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.facebook_follow_button, 21);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.email_button, 22);
        sViewsWithIds.put(com.evnorio.guidaevai.R.id.changelog_button, 23);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 24 is one root slot plus 23 id slots, which equals the highest slot index, 23,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (com.facebook.share.widget.LikeView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Slot 0 is always the root view found by mapBindings.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used on the root before setRootTag records this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which only clears the flag because there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, since there are no variables or children to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, because the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id reports success and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observers are registered, so this method always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. The views keep whatever state callers have
            // set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
