/*
 * Loads banner ads through the Bluestack SDK. The load method splits the ad id into an app id and
 * a placement id, then initializes Bluestack with the app id. It builds an ads factory for the
 * combined placement path and attaches its listeners. Finally it asks for the banner size that
 * matches, using preferences built from the targeting information. The callbacks store the
 * delivered view and report a load, a failure or a click, and unloadInternal releases the factory
 * and clears the view.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.util.Log
import android.view.View
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper
import com.taltator.addapptr.internal.module.Logger
import com.mngads.MNGAdsFactory
import com.mngads.listener.MNGBannerListener
import com.mngads.listener.MNGClickListener
import com.mngads.util.MNGAdSize
import com.mngads.util.MNGFrame

internal class BluestackBanner() : BannerAd() {
	private var bluestackBannerAdsFactory: MNGAdsFactory? = null
	override var bannerView: View? = null
		private set

	override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
		super.load(activity, adId, size)

		// Any exception during setup or the load call is reported with its message, and load
		// returns false.
		return try {
			// For example, "abc:123" gives an app id of "abc" and a placement id of "123". Parts
			// after the second are ignored.
			val adIdParts = adId.split(":")
			if (adIdParts.size < 2) {
				if (Logger.isLoggable(Log.WARN)) {
					Logger.w(
						this::class.java,
						"Not enough arguments for Bluestack config! Check your network key configuration."
					)
				}
				notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
				return false
			}
			val appId = adIdParts[0]
			val placementId = adIdParts[1]
			BluestackHelper.initialize(activity, appId)
			// With the example above, this becomes "/abc/123".
			val finalPlacementId = "/$appId/$placementId"

			val mngAdsFactory = MNGAdsFactory(activity).apply {
				setPlacementId(finalPlacementId)
				setBannerListener(createMngBannerListener())
				setClickListener(createMngClickListener())
			}
			// The factory is kept so that unloadInternal can release it.
			bluestackBannerAdsFactory = mngAdsFactory

			val customPreference = BluestackHelper.createMngPreference(activity, targetingInformation)
			// Five sizes are supported. Any other size, including null, fails only after the SDK
			// is initialized and the factory is stored.
			when (size) {
				BannerSize.Banner320x53 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_BANNER, customPreference)
				BannerSize.Banner300x250 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_MEDIUM_RECTANGLE, customPreference)
				BannerSize.Banner320x100 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_LARGE_BANNER, customPreference)
				BannerSize.Banner468x60 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_FULL_BANNER, customPreference)
				BannerSize.Banner768x90 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_LEADERBOARD, customPreference)
				else -> {
					notifyListenerThatAdFailedToLoad("unsupported size")
					return false
				}
			}
			true
		} catch (e: Exception) {
			notifyListenerThatAdFailedToLoad(e.message)
			false
		}
	}

	public override fun unloadInternal() {
		bluestackBannerAdsFactory?.releaseMemory()
		bluestackBannerAdsFactory = null
		bannerView = null
	}

	private fun createMngBannerListener(): MNGBannerListener {
		return object : MNGBannerListener {
			override fun bannerDidLoad(view: View, preferredHeightDP: Int) {
				// The banner view is set only here, so it stays null until the SDK reports a load.
				bannerView = view
				notifyListenerThatAdWasLoaded()
			}

			override fun bannerDidFail(exception: Exception) {
				notifyListenerThatAdFailedToLoad(exception.localizedMessage)
			}

			/**
			 * Resize requests from the SDK are ignored.
			 */
			override fun bannerResize(frame: MNGFrame) {}
		}
	}

	private fun createMngClickListener(): MNGClickListener {
		return MNGClickListener {
			// The pause is signalled before the click is reported.
			notifyListenerPauseForAd()
			notifyListenerThatAdWasClicked()
		}
	}


}
