/*
 * A transparent RelativeLayout holds a close ImageButton and is pinned to one corner of an anchor
 * view, which is the ad. Callers set the public position fields and then call applyLayout, which
 * replaces the layout params. resizeRegion then changes the width and height of those params in
 * place, so it must run after applyLayout or its size is lost. The region's visibility (VISIBLE or
 * GONE) and the cross's visibility (VISIBLE or INVISIBLE) are switched separately, and one click
 * listener serves both views. A static helper builds a separate grey close Button aligned to the
 * ad's top-right corner.
 */
package com.zendelia.visx.sdk.mraid.close;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.R;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties.AdPosition;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties.CloseButtonPosition;

public class CloseEventRegion extends RelativeLayout {

	/**
	 * applyLayout sizes its params with this raw value; only resizeRegion multiplies it by
	 * density.
	 */
	private final float CROSS_SIZE_IN_DP = 30;
	private final float MARGIN_FOR_CROSS_IN_DP = 15;
	/**
	 * Starts INVISIBLE, so the region can exist, and take clicks through its own listener, while
	 * no cross is drawn.
	 */
	public final ImageButton closeImageButton;
	/**
	 * applyLayout reads these public fields, so they must all be assigned before it is called;
	 * CloseHandler.showCloseRegion does that.
	 */
	public CloseButtonPosition closeButtonPosition;
	public int anchorId;
	public AdPosition adPosition;
	public boolean useMargins;
	public float density;

	public CloseEventRegion(Context context) {
		super(context);
		closeImageButton = new ImageButton(context);
		closeImageButton.setBackgroundColor(Color.TRANSPARENT);
		this.setBackgroundColor(Color.TRANSPARENT);
		closeImageButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		closeImageButton.setVisibility(View.INVISIBLE);
		this.addView(closeImageButton);
		this.setLayoutParams(new RelativeLayout.LayoutParams((int) CROSS_SIZE_IN_DP, (int) CROSS_SIZE_IN_DP));
	}

	public void applyLayout() {

		// If either value is still null, the call does nothing and the earlier params stay in
		// place.
		if ((closeButtonPosition != null) && (adPosition != null)) {

			final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) CROSS_SIZE_IN_DP,
					(int) CROSS_SIZE_IN_DP);

			if (closeButtonPosition == CloseButtonPosition.TOP_RIGHT) {
				layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, anchorId);
				layoutParams.addRule(RelativeLayout.ALIGN_TOP, anchorId);
			} else if (closeButtonPosition == CloseButtonPosition.TOP_LEFT) {
				layoutParams.addRule(RelativeLayout.ALIGN_TOP, anchorId);
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, anchorId);
			} else if (closeButtonPosition == CloseButtonPosition.BOTTOM_LEFT) {
				layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchorId);
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, anchorId);
			} else {
				layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchorId);
				layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, anchorId);
			}

			// A margin is added only when the cross sits on the ad edge facing away from the ad's
			// screen position; with density 2.5 the margin is (int) 37.5 = 37 px.
			if (useMargins) {
				if ((closeButtonPosition == CloseButtonPosition.TOP_RIGHT)
						|| (closeButtonPosition == CloseButtonPosition.TOP_LEFT)) {
					if (adPosition == AdPosition.BOTTOM) {
						layoutParams.topMargin = (int) (MARGIN_FOR_CROSS_IN_DP * density);
					}

				} else if ((closeButtonPosition == CloseButtonPosition.BOTTOM_LEFT)
						|| (closeButtonPosition == CloseButtonPosition.BOTTOM_RIGHT)) {
					if (adPosition == AdPosition.TOP) {
						layoutParams.bottomMargin = (int) (MARGIN_FOR_CROSS_IN_DP * density);
					}
				}

			}

			// Replaces the params as a whole, dropping any size that resizeRegion set earlier.
			this.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Showing also reactivates the region and raises it above its siblings; hiding clears only the
	 * cross and leaves the region's own visibility as it is.
	 */
	public void setCloseButtonVisible(boolean isVisible) {
		if (isVisible) {
			this.setCloseRegionActive(true);
			closeImageButton.setVisibility(View.VISIBLE);
			this.bringToFront();
		} else {
			closeImageButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setCloseRegionActive(boolean isActive) {
		this.setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	/**
	 * Sends taps on the cross and taps on the rest of the region to the same listener.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		closeImageButton.setOnClickListener(onClickListener);
	}

	/**
	 * Worked example: density 2 and ad height 100 give crossSize 60 and maxHeight 100 - 30 = 70,
	 * so h = 60; ad height 80 gives maxHeight 50, so h = 50.
	 */
	public void resizeRegion(int visxAdViewCurrentHeigth, float density) {

		float crossSize = CROSS_SIZE_IN_DP * density;
		int h = (int) crossSize;
		int maxHeight = (int) (visxAdViewCurrentHeigth - (MARGIN_FOR_CROSS_IN_DP * density));

		// the region must not be taller than the ad minus the margin
		if (crossSize > maxHeight) {
			h = maxHeight;
		}

		// params and getLayoutParams() are the same object, so height and width change in place
		// without a setLayoutParams call; the constructor guarantees params exist.
		ViewGroup.LayoutParams params = this.getLayoutParams();
		this.getLayoutParams().height = h;
		params.width = h;
	}

	/**
	 * Returns a new Button that is not yet attached; layout rules are set only when the ad's
	 * parent is a RelativeLayout, and otherwise the button has no layout params from here.
	 */
	public static Button createCloseButton(VisxAdSDKManager sdkManager, WebView visxAdView) {

		Button closeButton = new Button(sdkManager.context);

		closeButton.setText("");
		Drawable closeButtonGrey = sdkManager.context.getDrawable(R.drawable.ic_grey_close);
		closeButton.setBackground(closeButtonGrey);

		if ((visxAdView != null) && (visxAdView.getParent() instanceof RelativeLayout)) {
			// Size in pixels is 30 dp times density, for example 90 px at density 3.
			int size = (int) (30 * sdkManager.getDensity());
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
			int adId = visxAdView.getId();

			layoutParams.addRule(RelativeLayout.ALIGN_TOP, adId);
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, adId);
			closeButton.setLayoutParams(layoutParams);
		}

		return closeButton;
	}
}
