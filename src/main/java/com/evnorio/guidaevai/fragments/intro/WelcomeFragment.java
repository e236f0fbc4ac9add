/*
 * A plain welcome page for the intro slider: it inflates its layout through DataBindingUtil and
 * its page callbacks do nothing. Both navigation hooks return false, entering the page leaves Next
 * as it is, and exiting hands back no bundle.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.FragmentIntroWelcomeBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

public class WelcomeFragment extends SliderViewPagerFragment.PageFragment
{
   private final String TAG = "WelcomeFragment";
   //region FACTORY
   public static WelcomeFragment newInstance()
   {
      Bundle args = new Bundle();
      WelcomeFragment instance = new WelcomeFragment();
      instance.setArguments(args);
      return instance;
   }
   //endregion
   //region LIFECYCLE

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
   {
      // The binding is not kept; only its root view is returned, so nothing in the layout is
      // changed after inflation.
      return ((FragmentIntroWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_intro_welcome, container, false)).getRoot();
   }


   //endregion

   @Override
   public boolean onPrecPage()
   {
      return false;
   }

   @Override
   public boolean onNextPage()
   {
      return false;
   }

   @Override
   public void onEnterPage(Bundle animationBundle)
   {

   }

   @Override
   public Bundle onExitPage()
   {
      // There is no state to pass on when this page is left.
      return null;
   }
}
