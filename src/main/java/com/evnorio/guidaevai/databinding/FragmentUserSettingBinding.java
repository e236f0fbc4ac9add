/*
 * Abstract binding for the fragment_user_setting layout. It exposes 23 of its views as public
 * final typed fields and declares no layout variables. The concrete subclass resolves the views
 * and passes them to the protected constructor in the fields' alphabetical order. The static
 * inflate and bind overloads all resolve to the fragment_user_setting resource id, and the ones
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.share.widget.LikeView;

/**
 * Callers read views straight from these fields instead of calling findViewById. Each field is set
 * once in the constructor and never reassigned.
 */
public abstract class FragmentUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountSectionLabel;

  @NonNull
  public final LinearLayout activateDsaFont;

  /**
   * Several rows are typed as LinearLayout containers rather than buttons, so click listeners
   * attach to the whole row.
   */
  @NonNull
  public final LinearLayout advButton;

  /**
   * SwitchCompat fields hold toggle state. Their checked values are not bound here, so callers
   * must set and read them in code.
   */
  @NonNull
  public final SwitchCompat changeFontSwitch;

  @NonNull
  public final LinearLayout changelogButton;

  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final LinearLayout emailButton;

  /**
   * A LikeView from the Facebook SDK. Its presence requires that SDK on the classpath for this
   * binding to load.
   */
  @NonNull
  public final LikeView facebookFollowButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout notifyButton;

  /**
   * pollRequestButton, privacyButton and rememberMeButton are SwitchCompat, not Button, despite
   * their names.
   */
  @NonNull
  public final SwitchCompat pollRequestButton;

  @NonNull
  public final LinearLayout pollRequestItem;

  @NonNull
  public final SwitchCompat privacyButton;

  @NonNull
  public final LinearLayout privacyCheckItem;

  @NonNull
  public final LinearLayout privacyPolicyButton;

  @NonNull
  public final TextView quizLanguageHeader;

  /**
   * quizLanguageIcon is an AppCompatImageView, while quizLanguageImage is a plain ImageView. The
   * two are distinct views.
   */
  @NonNull
  public final AppCompatImageView quizLanguageIcon;

  @NonNull
  public final ImageView quizLanguageImage;

  @NonNull
  public final LinearLayout quizLanguageItem;

  @NonNull
  public final SwitchCompat rememberMeButton;

  @NonNull
  public final LinearLayout rememberMeItem;

  @NonNull
  public final TextView rememberMeText;

  @NonNull
  public final LinearLayout reviewButton;

  /**
   * Most parameters share the types LinearLayout or SwitchCompat. A subclass that swaps two of
   * them still compiles but exposes the wrong view under a field name, so the argument order must
   * follow the field order exactly.
   */
  protected FragmentUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountSectionLabel, LinearLayout activateDsaFont, LinearLayout advButton,
      SwitchCompat changeFontSwitch, LinearLayout changelogButton, LinearLayout deleteAccount,
      LinearLayout emailButton, LikeView facebookFollowButton, ImageView imageView2,
      LinearLayout notifyButton, SwitchCompat pollRequestButton, LinearLayout pollRequestItem,
      SwitchCompat privacyButton, LinearLayout privacyCheckItem, LinearLayout privacyPolicyButton,
      TextView quizLanguageHeader, AppCompatImageView quizLanguageIcon, ImageView quizLanguageImage,
      LinearLayout quizLanguageItem, SwitchCompat rememberMeButton, LinearLayout rememberMeItem,
      TextView rememberMeText, LinearLayout reviewButton) {
    // _localFieldCount is forwarded unchanged. The Impl passes 0 because nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSectionLabel = accountSectionLabel;
    this.activateDsaFont = activateDsaFont;
    this.advButton = advButton;
    this.changeFontSwitch = changeFontSwitch;
    this.changelogButton = changelogButton;
    this.deleteAccount = deleteAccount;
    this.emailButton = emailButton;
    this.facebookFollowButton = facebookFollowButton;
    this.imageView2 = imageView2;
    this.notifyButton = notifyButton;
    this.pollRequestButton = pollRequestButton;
    this.pollRequestItem = pollRequestItem;
    this.privacyButton = privacyButton;
    this.privacyCheckItem = privacyCheckItem;
    this.privacyPolicyButton = privacyPolicyButton;
    this.quizLanguageHeader = quizLanguageHeader;
    this.quizLanguageIcon = quizLanguageIcon;
    this.quizLanguageImage = quizLanguageImage;
    this.quizLanguageItem = quizLanguageItem;
    this.rememberMeButton = rememberMeButton;
    this.rememberMeItem = rememberMeItem;
    this.rememberMeText = rememberMeText;
    this.reviewButton = reviewButton;
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is passed through to inflateInternal together with this layout's
    // resource id.
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_setting, null, false, component);
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root immediately.
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSettingBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_user_setting inflation for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result to this class, which assumes the view came from this layout.
    return (FragmentUserSettingBinding)bind(component, view, com.evnorio.guidaevai.R.layout.fragment_user_setting);
  }
}
