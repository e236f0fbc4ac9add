/*
 * Hosts an HTML creative in a WebView and pushes native state into the page's mraid and non_mraid
 * scripts. Each call into the page goes through executeJs, which posts a javascript: URL load, so
 * scripts run on the UI thread in call order after the caller returns. View callbacks supply size
 * changes, visibility and a one-time default position, and the animation callbacks decide when
 * sizeChange fires. A ViewableStateThread, replaced on each change to VISIBLE and stopped on
 * detach, reports viewability back through onViewableChange.
 */
package com.zendelia.visx.sdk.adview.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendelia.visx.sdk.adview.ViewableStateThread;
import com.zendelia.visx.sdk.adview.viewability.ViewabilityManager;
import com.zendelia.visx.sdk.javascriptbridge.JavaScriptBridgeInterface;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.util.display.DisplayUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * <p>
 * A custom WebView to display and render HTML creatives.
 * </p>
 */

public class VisxAdView extends WebView implements ViewableStateThread.ViewableChangeListener {

	/**
	 * Reassigned on each change to VISIBLE; stopViewableThread clears it only while it is still
	 * running.
	 */
	public ViewableStateThread viewableThread;
	/**
	 * While true, onSizeChanged sends nothing; onAnimationEnd clears it and then reports the final
	 * size.
	 */
	public volatile boolean animating = false;
	/**
	 * Pixels per dp, used by fireSizeChange to turn pixel sizes into dp.
	 */
	public float density;


	/**
	 * Creates a VisxAdView instance with JavaScriptBridgeInterface that will be injected
	 * in the internal webview.
	 *
	 * @param context context
	 * @param jsbi    JavaScriptBridgeInterface
	 */
	public VisxAdView(Context context, JavaScriptBridgeInterface jsbi) {

		super(context);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setMediaPlaybackRequiresUserGesture(false);
		// Page scripts reach the bridge object under the name mraid_bridge.
		addJavascriptInterface(jsbi, "mraid_bridge");
		// Starts invisible and transparent; the page load handler makes it visible after the MRAID
		// setup has been sent.
		setVisibility(View.INVISIBLE);
		setBackgroundColor(0);
		density = context.getResources().getDisplayMetrics().density;
	}

	private void evaluateJs(String script) {

		loadUrl("javascript:" + script);
	}

	public void setViewable(boolean viewable) {

		// The typeof guard skips the call while the page has not defined non_mraid.
		executeJs("if(typeof non_mraid !== 'undefined') \tnon_mraid.setViewable(" + viewable + ");");
	}

	public void setFocusedElementType(String elementType) {

		if (elementType.contains("input")) {

		} else if (elementType.contains("select")) {

		}
	}

	public void setExposedPercentage(double exposedPercentage) {

	}

	/**
	 * Returns 0.0 when there is no thread or no viewability manager; otherwise it returns that
	 * manager's current exposureChange.
	 */
	public double getExposureChange() {

		ViewableStateThread thread = viewableThread;
		double exposureChange = 0.0;
		if (thread != null) {
			ViewabilityManager viewabilityManager = thread.viewabilityManager;
			if (viewabilityManager != null) {
				exposureChange = viewabilityManager.exposureChange;
			}
		}
		return exposureChange;
	}

	public void stopViewableThread() {

		// Only a live thread is flagged, interrupted and dropped; a finished one stays referenced.
		if (viewableThread != null && viewableThread.isAlive()) {
			viewableThread.isStopped = true;
			viewableThread.interrupt();
			viewableThread = null;
		}
	}

	public void getAbsoluteScreenSize() {

		executeJs("mraid.getAbsoluteScreenSize()");
	}

	public void setDefaultPosition(final Rect anchorRect) {

		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				final int[] location = new int[2];
				getLocationOnScreen(location);
				// Waits until the view has been laid out with a size
				if (getWidth() == 0 || getHeight() == 0) {
					return;
				}
				// The anchor-relative x and y offsets and the view size are converted to dp. The
				// JSON is passed to the page inside a quoted string.
				String position = "{ \"x\" : " + DisplayUtil.pxToDp(location[0] - anchorRect.left, getContext()) +
						" , \"y\" : " + DisplayUtil.pxToDp(location[1] - anchorRect.top, getContext()) +
						" , \"width\" : " + DisplayUtil.pxToDp(getWidth(), getContext()) +
						" , \"height\" : " + DisplayUtil.pxToDp(getHeight(), getContext()) +
						" }";

				executeJs("non_mraid.setDefaultPosition('" + position + "');");
				// The listener removes itself after its first report with a non-zero size, so each
				// call reports the position once.
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	@Override
	public void loadUrl(String url) {

		super.loadUrl(url);
	}

	public void setState(MraidProperties.State state) {

		executeJs("mraid.setState('" + state + "');");
	}

	public void executeJs(final String function) {

		post(new Runnable() {
			@Override
			public void run() {
				evaluateJs(function);
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	public void fireError(String message, String action) {

		HashMap<String, String> arguments = new HashMap<>();
		arguments.put("message", message);
		arguments.put("action", action);
		fireEvent("error", arguments);
	}

	public void fireSuccess(String action) {

		HashMap<String, String> arguments = new HashMap<>();
		arguments.put("action", action);
		fireEvent("success", arguments);
	}

	@Override
	public void onDetachedFromWindow() {

		stopViewableThread();
		super.onDetachedFromWindow();
	}

	public final void fireEvent(String type, HashMap<String, String> arguments) {

		// The arguments become a JSON object literal; for example fireError("m", "a") sends
		// mraid.fireEvent('error', {"message":"m","action":"a"}), with keys in whatever order the
		// map iterates.
		executeJs("mraid.fireEvent('" + type + "', " + new JSONObject(arguments).toString() + ");");
	}

	public final void fireEvent(String type) {

		executeJs("mraid.fireEvent('" + type + "');");
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);
		// Size changes are only reported after the first layout and outside of animations
		if (oldw == 0 || oldh == 0) return;

		if (animating) return;
		fireSizeChange(w, h);
	}

	@Override
	public void onAnimationEnd() {

		super.onAnimationEnd();
		animating = false;
		fireSizeChange(getWidth(), getHeight());
	}

	@Override
	public void onAnimationStart() {

		super.onAnimationStart();
		animating = true;
	}

	@Override
	public void onViewableChange(boolean isViewable) {

		setViewable(isViewable);
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {

		// The old thread is only flagged to stop, not interrupted, before a replacement can start.
		if (viewableThread != null && viewableThread.isAlive()) {
			viewableThread.isStopped = true;
			viewableThread = null;
		}

		if (visibility == VISIBLE) {
			viewableThread = new ViewableStateThread(this, false);
			viewableThread.start();
		} else {
			// Any state other than VISIBLE tells the page at once that the ad is not viewable.
			onViewableChange(false);
		}
	}

	public final void fireSizeChange(int w, int h) {

		// Pixel sizes are divided by density and rounded; for example a width of 1081 at density
		// 3.0 gives 360.33, which is sent as 360.
		executeJs(
				"mraid.fireEvent('sizeChange', " +
						"{'width':" + Math.round(w / density) +
						", 'height':" + Math.round(h / density) +
						"});"
		);
	}
}
