/*
 * A slider page that asks for the user's name and only allows Next when it has at least three
 * characters. A TextWatcher applies the rule while the user types, and onEnterPage applies it
 * again on each visit. On exit the name is stored in the current Account through
 * AccountController, the keyboard is closed and Next is enabled again.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentIntroPresentationBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.utils.IOUtils;

public class PresentationFragment extends SliderViewPagerFragment.PageFragment
{
   private final String TAG = "PresentationFragment";
   // region GUI
   private FragmentIntroPresentationBinding mBinding;
   // endregion
   // region FACTORY

   public static PresentationFragment newInstance()
   {
      Bundle args = new Bundle();
      PresentationFragment instance = new PresentationFragment();
      instance.setArguments(args);
      return instance;
   }
   // endregion
   // region LIFECYCLE

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
   {
      mBinding = FragmentIntroPresentationBinding.inflate(inflater, container, false);
      return mBinding.getRoot();
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);

      mBinding.name.addTextChangedListener(new TextWatcher()
      {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
            // The length counts every character, spaces included, so "Al" keeps Next disabled
            // while "Ale" enables it.
            if(s.length() >= 3)
            {
               enableNext();
            }
            else
            {
               disableNext();
            }
         }

         @Override
         public void afterTextChanged(Editable editable)
         {

         }
      });
   }
   // endregion
   // region CALLBACK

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
      // The watcher fires only on edits, so the same three-character check runs here for text
      // already in the field when the page is entered.
      if(mBinding.name.getText().length() >= 3)
      {
         enableNext();
      }
      else
      {
         disableNext();
      }
   }

   @Override
   public Bundle onExitPage()
   {
      // The field's text is written into the current account and saved on every exit from the
      // page.
      Account account = AccountController.getInstance().getCurrentUser();
      account.setName(mBinding.name.getText().toString());
      AccountController.getInstance().saveCurrent(account);
      IOUtils.closeKeyboard(activity);
      // Next is left enabled after leaving this page, whatever the length of the name.
      enableNext();
      return null;
   }
   // endregion
}
