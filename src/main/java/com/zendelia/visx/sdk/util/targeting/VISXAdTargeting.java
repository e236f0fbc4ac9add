/*
 * Holds the ad targeting values for one SDK manager as public string fields with preset defaults,
 * plus an initially empty map of extra parameters. It also resolves the app's bundle id,
 * preferring an explicit override over the installed package name.
 */
package com.zendelia.visx.sdk.util.targeting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zendelia.visx.sdk.VisxAdSDKManager;

import java.util.HashMap;
import java.util.Map;

public final class VISXAdTargeting
{
	public static VISXAdTargeting instance;
	public final Map<String, String> targetingParams;

	public String appStoreUrl = "";
	public String appName = "";
	public String bundleIdOverride = "";
	public String advertisingId = "";
	public String doNotTrack = "1";
	public String limitAdTracking = "0";
	public String latitude = "";
	public String longitude = "";
	public String expiration = "600";

	public final VisxAdSDKManager manager;

	public VISXAdTargeting(final VisxAdSDKManager visxAdSDKManager)
	{
		this.manager = visxAdSDKManager;

		targetingParams = new HashMap<>();
	}

	public final String getBundleId(final Context context) throws PackageManager.NameNotFoundException{
		// An empty override, which is the default, falls through to the PackageManager lookup; any
		// non-empty value is returned unchanged.
		if (!bundleIdOverride.isEmpty()) {
			return bundleIdOverride;
		} else {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.packageName;
		}
	}
}
