// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.ImpressionCappingPlacement):
// the kit's internals are not in the tree. Kotlin, because VASTPlacement.kt calls its constructor with
// named arguments and overrides its adType property.
package com.taltator.addapptr.internal

import com.taltator.addapptr.AdType
import com.taltator.addapptr.PlacementSize

/**
 * Base of placements that report their own kind of ad; pushPolicy and calledFromManager are
 * accepted as the kit's placements take them, and change nothing here.
 */
abstract class ImpressionCappingPlacement(
	name: String,
	size: PlacementSize,
	pushPolicy: Boolean,
	calledFromManager: Boolean
) : Placement(name, size) {
	abstract val adType: AdType
}
