/*
 * A slider page that lets the user pick one of four license groups with radio buttons and keeps
 * the choice in SharedController. onViewCreated tags each button with an index from 0 to 3,
 * rebuilds the selection map and wires one shared click listener. A click runs setCheck, which
 * checks exactly one button, and then init, which records the index in mCurrentGroup. onEnterPage
 * restores the stored group, and onExitPage writes mCurrentGroup back and saves it. On any launch
 * other than the first, onViewCreated calls onEnterPage itself, so the saved choice shows at once.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.databinding.FragmentLicenseTypeGroupBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

import java.util.HashMap;
import java.util.Map;

public class LicenseTypeGroupFragment extends SliderViewPagerFragment.PageFragment
{

   private final String TAG = "LicenseTypeGroupFragment";
   //region GUI

   private FragmentLicenseTypeGroupBinding mBinding;

   //endregion
   //region VAR
   private HashMap<View, Boolean> mHasRadio;
   /**
    * Starts at 0, so leaving the page without any click stores group 0.
    */
   private int mCurrentGroup = 0;
   //endregion
   //region GUI ACTION

   protected View.OnClickListener onClickListener = view -> {
      // The tag set in onViewCreated is the group index; init then calls setCheck again on the
      // same button, which does nothing the second time because that button's flag is already
      // true.
      setCheck(view);
      init((int) view.getTag() );
   };
   //endregion
   //region LIFECYCLE
   public static LicenseTypeGroupFragment newInstance()
   {
      Bundle args = new Bundle();
      LicenseTypeGroupFragment instance = new LicenseTypeGroupFragment();
      instance.setArguments(args);
      return instance;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      mHasRadio = new HashMap<>();
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
   {
      mBinding = FragmentLicenseTypeGroupBinding.inflate(inflater, container, false);
      return mBinding.getRoot();
   }
//endregion

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);

      // These tags must match the cases in init, and the click listener's (int) cast needs them to
      // be Integer values.
      mBinding.radioClassic.setTag(0);
      mBinding.radioSuperior.setTag(1);
      mBinding.radioRevision.setTag(2);
      mBinding.radioCap.setTag(3);

      // Clearing first drops the buttons of an earlier view, so the map only ever holds the
      // current four.
      mHasRadio.clear();
      mHasRadio.put(mBinding.radioClassic, false);
      mHasRadio.put(mBinding.radioSuperior, false);
      mHasRadio.put(mBinding.radioRevision, false);
      mHasRadio.put(mBinding.radioCap, false);

      mBinding.radioClassic.setOnClickListener(onClickListener);
      mBinding.radioSuperior.setOnClickListener(onClickListener);
      mBinding.radioRevision.setOnClickListener(onClickListener);
      mBinding.radioCap.setOnClickListener(onClickListener);

      // On first launch the selection is left to the pager's own onEnterPage call.
      if(!SharedController.getInstance().firstLaunch)
      {
         onEnterPage(new Bundle());
      }

   }

   //region GUI UTILS

   private void setCheck(View v)
   {
      // v must be one of the four mapped buttons; a button that is already selected returns
      // straight away.
      if(!mHasRadio.get(v))
      {
         // Checks v and unchecks every other button, so clicking the button tagged 2 leaves only
         // radioRevision true.
         for(Map.Entry<View, Boolean> p : mHasRadio.entrySet())
         {
            if(p.getKey() == v)
            {
               p.setValue(true);
               ((RadioButton) p.getKey()).setChecked(true);
            }
            else
            {
               p.setValue(false);
               ((RadioButton) p.getKey()).setChecked(false);
            }
         }
      }
   }

   //endregion
   //region UTILS

   private void init(int type)
   {
      // An index outside 0 to 3 matches no case and leaves both the buttons and mCurrentGroup
      // unchanged.
      switch (type)
      {
         case 0:
            setCheck(mBinding.radioClassic);
            mCurrentGroup = 0;
            break;
         case 1:
            setCheck(mBinding.radioSuperior);
            mCurrentGroup = 1;
            break;
         case 2:
            setCheck(mBinding.radioRevision);
            mCurrentGroup = 2;
            break;
         case 3:
            setCheck(mBinding.radioCap);
            mCurrentGroup = 3;
            break;
      }
   }
   //endregion
   //region CALLBACKS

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
      // Loads the group saved by an earlier onExitPage, for example 3 checks radioCap.
      init(SharedController.getInstance().licenseGroup);
   }

   @Override
   public Bundle onExitPage()
   {
      // The group is saved on every exit from the page, whether or not it changed.
      SharedController.getInstance().licenseGroup = mCurrentGroup;
      SharedController.getInstance().save();
      return null;
   }
   //endregion
}
