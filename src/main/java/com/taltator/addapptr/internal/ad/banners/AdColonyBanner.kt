/*
 * Loads banner ads through the AdColony SDK. The load method parses the ad id into a key and
 * configures AdColony when the key has an app id. It then maps the banner size and requests a view
 * for the key's zone. The listener stores the filled view and reports a load, a failure or a
 * click. The stored view is exposed as bannerView until unloadInternal destroys it.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.AdColonyHelper

internal class AdColonyBanner : BannerAd() {
	override val bannerView: View?
		get() = adColonyBannerView
	private var adColonyBannerView: AdColonyAdView? = null

	override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
		super.load(activity, adId, size)

		// If parsing or configuring throws, the failure is reported with the exception's message
		// and load returns false.
		val parsedKey = try {
			AdColonyHelper.ParsedKey(adId).also { key ->
				key.appId?.let {
					AdColonyHelper.configure(activity, it)
				}
			}
		} catch (e: Exception) {
			notifyListenerThatAdFailedToLoad(e.message)
			return false
		}

		// Only three sizes are supported. Any other size, including null, fails before a request
		// is made.
		val adColonySize = when (size) {
			BannerSize.Banner320x53 -> AdColonyAdSize.BANNER
			BannerSize.Banner300x250 -> AdColonyAdSize.MEDIUM_RECTANGLE
			BannerSize.Banner768x90 -> AdColonyAdSize.LEADERBOARD
			else -> {
				notifyListenerThatAdFailedToLoad("unsupported size")
				return false
			}
		}

		// A request is sent only when the key has a zone id. Its result arrives later through the
		// listener.
		parsedKey.zoneId
			?.also { zoneId ->
				AdColony.requestAdView(zoneId, createAdColonyAdViewListener(), adColonySize)
			}

		return true
	}

	override fun unloadInternal() {
		adColonyBannerView?.destroy()
		adColonyBannerView = null
	}

	private fun createAdColonyAdViewListener() = object : AdColonyAdViewListener() {
		override fun onRequestFilled(ad: AdColonyAdView) {
			adColonyBannerView = ad
			notifyListenerThatAdWasLoaded()
		}

		override fun onRequestNotFilled(zone: AdColonyZone) {
			notifyListenerThatAdFailedToLoad("Request not filled")
		}

		override fun onClicked(ad: AdColonyAdView) {
			// The pause is signalled before the click is reported.
			notifyListenerPauseForAd()
			notifyListenerThatAdWasClicked()
		}
	}

}
