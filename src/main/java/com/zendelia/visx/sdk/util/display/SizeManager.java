package com.zendelia.visx.sdk.util.display;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;

/**
 * Static helpers that size the ad view and its container. Sizes are in pixels, or the
 * ViewGroup.LayoutParams constants such as WRAP_CONTENT (-2).
 */
public final class SizeManager
{
	/**
	 * Imposta la dimensione del {@link View} passato per parametro.
	 * Se il View non ha ancora dei LayoutParams, ne vengono creati di nuovi in base al tipo di View.
	 *
	 * @param view View da ridimensionare.
	 * @param x    Larghezza del View in pixel.
	 * @param y    Altezza del View in pixel.
	 */
	public static void setViewSize(final View view, final int x, final int y)
	{
		if (view != null)
		{
			ViewGroup.LayoutParams params = view.getLayoutParams();

			// With no LayoutParams yet, the ad view gets RelativeLayout params and the containers
			// get LinearLayout params. Any other view type without params is left unchanged, and a
			// null view is a no-op.
			if (params == null && view instanceof VisxAdView)
			{
				params = new RelativeLayout.LayoutParams(x, y);
			}
			else if (params == null && (view instanceof VisxAdViewContainer || view instanceof VisxContainerWrapperView))
			{
				params = new LinearLayout.LayoutParams(x, y);
			}
			else if (params != null)
			{
				// Existing params are changed in place. Their concrete type and margins are kept.
				params.width = x;
				params.height = y;
			}

			if (params != null)
			{
				// The params are set again even when they were changed in place, so the view
				// requests a new layout with the new size.
				view.setLayoutParams(params);
			}
		}
	}

	/**
	 * Porta l'adView alla dimensione dello schermo quando il formato vale 1 o lo stato MRAID e' espanso;
	 * se l'adView non esiste, il contenitore viene nascosto.
	 *
	 * @param manager SDK.
	 */
	public static void refreshAdSize(final VisxAdSDKManager manager)
	{
		// Only a width or height of 1, or the EXPANDED MRAID state, triggers a resize. Otherwise
		// nothing happens. The manager must be non-null.
		if (manager.adWidth == 1 || manager.adHeight == 1 || manager.mraidState == MraidProperties.State.EXPANDED)
		{
			if (manager.adView != null)
			{
				// The resize touches views, so it is posted to the main thread.
				manager.runOnMainThread(() -> resetContainerSize(manager));
			}
			else
			{
				// With no ad view there is nothing to size, so the container is collapsed. This
				// branch expects the container to exist.
				manager.getVisxAdViewContainer().setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Calcola le dimensioni in pixel dell'adView.
	 * <br/>
	 * Per gli interstitial viene usata la dimensione dello schermo, altrimenti il formato del banner
	 * viene scalato rispettando le proporzioni per adattarsi all'area disponibile.
	 *
	 * @param manager SDK.
	 */
	public static void fitAdToScreen(final VisxAdSDKManager manager)
	{

		// The ad view must exist and already have LayoutParams. This params object is changed here
		// and applied later on the main thread.
		final ViewGroup.LayoutParams params = manager.adView.getLayoutParams();

		if (manager.isInterstitial) {

			final Rect viewSize = DisplayUtil.getScreenRect(manager.context);

			params.height = viewSize.height();
			params.width = viewSize.width();

		} else {

			int adWidth  = DisplayUtil.dpToPx(manager.adWidth, manager.context);
			int adHeight = DisplayUtil.dpToPx(manager.adHeight, manager.context);

			double scaleFactor = 1.0;

			final int measureWidth = manager.viewSize.getWidth();
			final int measureHeight = manager.viewSize.getHeight();

			int scaledWidth = adWidth;
			int scaledHeight = adHeight;

			// The ad is only shrunk, never enlarged. For example, 320x50 dp at density 2 is
			// 640x100 px; in a 480 px wide area the factor is 0.75, giving 480x75.
			if (adWidth > measureWidth) {

				scaleFactor = (double) measureWidth / adWidth;

				scaledWidth = measureWidth;
				scaledHeight = (int) (adHeight * scaleFactor);
			}

			// Il fattore in altezza si applica solo se riduce piu' di quello in larghezza
			if (adHeight > measureHeight) {

				// For example, 300x600 px in a 400x300 area: the width needs no scaling (factor
				// 1.0), the height factor is 0.5, so the result is 150x300. If the width factor is
				// already smaller, the width-scaled height already fits.
				final double scaleFactorHeight = (double) measureHeight / adHeight;

				if (scaleFactorHeight < scaleFactor) {

					scaledHeight = measureHeight;
					scaledWidth = (int) (adWidth * scaleFactorHeight);
				}
			}

			params.width = scaledWidth;
			params.height = scaledHeight;
		}



		// The params are applied on the main thread. The null checks run again there, at apply
		// time.
		manager.runOnMainThread(() -> applyLayoutParams(manager, params));
	}

	/**
	 * The container wraps its content and the ad view fills the screen. Nothing happens when there
	 * is no container.
	 */
	public static void resetContainerSize(final VisxAdSDKManager manager)
	{
		if (manager.getVisxAdViewContainer() == null)
		{
			return;
		}

		// The container is set to wrap content before the ad view is sized, so it follows the
		// full-screen ad view.
		setViewSize(manager.getVisxAdViewContainer(), -2, -2);

		Rect screenRect = DisplayUtil.getScreenRect(manager.context);
		setViewSize(manager.adView, screenRect.width(), screenRect.height());
	}

	/**
	 * This only applies when both the ad view and the container still exist when it runs. The
	 * container is then set back to WRAP_CONTENT (-2) around the ad.
	 */
	public static void applyLayoutParams(final VisxAdSDKManager manager, final ViewGroup.LayoutParams params)
	{
		if (manager.adView != null && manager.getVisxAdViewContainer() != null)
		{
			manager.adView.setLayoutParams(params);
			setViewSize(manager.getVisxAdViewContainer(), -2, -2);
		}
	}
}
