// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.ad.BannerAd): the kit's
// internals are not in the tree. Kotlin, because the bundled adapters override its bannerView property.
package com.taltator.addapptr.internal.ad

import android.view.View

/**
 * Base of banner ads: bannerView is the view the placement shows once the ad has loaded.
 */
abstract class BannerAd : Ad() {
	abstract val bannerView: View?

	override fun getAdView(): View? = bannerView
}
