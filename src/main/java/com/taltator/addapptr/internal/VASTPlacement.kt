/*
 * Handles VAST ads for a placement. Request parameters are stored per network, and each VAST ad
 * gets them just before it starts loading. A loaded VAST ad is passed to the placement's listeners
 * as VASTAdData, and the usual delegate load notice is turned off. Parameters set before an ad
 * starts loading are the ones it receives.
 */
package com.taltator.addapptr.internal

import android.util.Log
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.AdType
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.ad.VASTAdData
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.module.Logger

internal class VASTPlacement(name: String, size: PlacementSize) :
	ImpressionCappingPlacement(name, size, pushPolicy = true, calledFromManager = false) {
	override val adType: AdType
		get() = AdType.VAST

	/**
	 * Each entry is keyed by the network the parameters name, so a later call for the same network
	 * replaces the earlier entry.
	 */
	private val requestParameters: MutableMap<AdNetwork?, VASTRequestParameters> =
		HashMap<AdNetwork?, VASTRequestParameters>()

	override fun handleAdWillStartLoading(ad: Ad) {
		if (ad is VASTAd) {
			// Every VAST ad gets the entry stored under a null network, plus the entry for its own
			// configured network. Either one is null if it was never set.
			ad.setRequestParams(
				requestParameters[null],
				requestParameters[ad.config.network]
			)
		} else if (Logger.isLoggable(Log.ERROR)) {
			Logger.e(this, "Returned ad is not an instance of VASTAd!")
		}
	}

	override fun shouldNotifyDelegateAboutAdLoad() = false

	override fun countAdSpace() = reportAdSpace()

	override fun handleAdLoad(ad: Ad) {
		// The base class handles the load first, then listeners are told.
		super.handleAdLoad(ad)
		if (ad is VASTAd) {
			listeners.forEach { listener ->
				listener.onPlacementHaveVASTAd(this, ad as VASTAdData)
			}
		} else if (Logger.isLoggable(Log.ERROR)) {
			Logger.e(this, "returned ad is not an instance of VAST ad!")
		}

	}

	fun setVASTRequestParameters(parameters: VASTRequestParameters) {
		requestParameters[parameters.adNetwork] = parameters
	}
}
