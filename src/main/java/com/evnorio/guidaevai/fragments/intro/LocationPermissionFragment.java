/*
 * A slider page that asks for the fine location permission and holds back the Next step until the
 * user acts. onEnterPage checks whether the permission is already granted: if it is, the request
 * button is disabled and relabelled, and if not, Next is disabled. Tapping the button enables Next
 * and asks PermissionController for the permission with request code 101. Its callback restyles
 * the button the same way as the granted branch of onEnterPage. onResume and onPause forward the
 * lifecycle to LocationController.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.controller.PermissionController;
import com.evnorio.guidaevai.databinding.FragmentIntroLocationPermissionBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

public class LocationPermissionFragment extends SliderViewPagerFragment.PageFragment
{
   private final String TAG = "LocationPermissionFragment";
   // region GUI
   private FragmentIntroLocationPermissionBinding mBinding;
   // endregion
   // region FACTORY

   public static LocationPermissionFragment newInstance()
   {
      Bundle args = new Bundle();
      LocationPermissionFragment instance = new LocationPermissionFragment();
      instance.setArguments(args);
      return instance;
   }
   // endregion
   // region LIFECYCLE

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
   {
      mBinding = FragmentIntroLocationPermissionBinding.inflate(inflater, container, false);
      return mBinding.getRoot();
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      mBinding.locationRequest.setOnClickListener(
         v -> {
            // Next is enabled as soon as the button is tapped, before any permission result
            // arrives, so going forward does not wait on the callback.
            enableNext();
            PermissionController.getInstance().requestPermissions(
               activity,
               Manifest.permission.ACCESS_FINE_LOCATION,
               101,
               requestCode -> {
                  // Only the request code 101 sent above restyles the button; any other code
                  // leaves it as it was.
                  if (requestCode == 101)
                  {
                     // These three steps match the granted branch in onEnterPage, so the button
                     // looks the same whether the permission came now or was granted earlier.
                     mBinding.locationRequest.setEnabled(false);
                     mBinding.locationRequest.setText(R.string.localization_active);
                     mBinding.locationRequest.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
                  }
               }
            );
         }
      );
   }

   @Override
   public void onResume()
   {
      super.onResume();
      // A null is passed as the second argument here, unlike in onPause, which takes only the
      // activity.
      LocationController.getInstance().onResume(activity, null);
   }

   @Override
   public void onPause()
   {
      super.onPause();
      LocationController.getInstance().onPause(activity);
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
      // With the permission already granted, the button is disabled and Next keeps whatever state
      // it had.
      if(PermissionController.getInstance().checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION))
      {
         mBinding.locationRequest.setEnabled(false);
         mBinding.locationRequest.setText(R.string.localization_active);
         mBinding.locationRequest.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
      }
      else
      {
         // Next stays blocked until the request button is tapped.
         disableNext();
      }
   }

   @Override
   public Bundle onExitPage()
   {
      return null;
   }
   // endregion
}
