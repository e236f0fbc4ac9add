/*
 * Implements the Java side of the ad creative's JavaScript mraid object, exposing methods through
 * @JavascriptInterface so the web view can query sizes, position, orientation and location and ask
 * for close, expand, resize, placement effects, landing pages and audio focus changes. Most bridge
 * methods first check the active flag, which destroy clears, and the adManager fields they need;
 * when a check fails they log a warning and return an empty string or do nothing. Getters build
 * JSON strings by hand, mostly with sizes converted to dp, while setters store state that later
 * calls depend on. For example, setResizeProperties must come before resize,
 * setExitApplicationAlertData decides whether openInBrowser shows a dialog, and
 * setExpandProperties sets the customCloseEnabled flag that applyCloseButtonPosition reads. Scroll
 * listeners registered by visxEnableOnScrollEvent are kept in fields so that a later call or
 * destroy can detach them.
 */
package com.zendelia.visx.sdk.javascriptbridge;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioFocusRequest;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorel.sdk.ReactiveScrollListener;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.ViewableStateThread;
import com.zendelia.visx.sdk.adview.effect.CompanionHandler;
import com.zendelia.visx.sdk.adview.effect.ReactiveScrollingHandler;
import com.zendelia.visx.sdk.adview.effect.StickyHandler;
import com.zendelia.visx.sdk.adview.modal.VisxLandingPageModal;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.logger.VisxLogLevel;
import com.zendelia.visx.sdk.mraid.BrowserHandler;
import com.zendelia.visx.sdk.mraid.ExpandHandler;
import com.zendelia.visx.sdk.mraid.PlayVideoHandler;
import com.zendelia.visx.sdk.mraid.ResizeHandler;
import com.zendelia.visx.sdk.mraid.UnloadHandler;
import com.zendelia.visx.sdk.mraid.calendar.CalendarHandler;
import com.zendelia.visx.sdk.mraid.close.CloseHandler;
import com.zendelia.visx.sdk.mraid.nativefeature.NativeFeatureUtil;
import com.zendelia.visx.sdk.mraid.orientation.OrientationPropertyHandler;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.mraid.storepicture.StorePictureHandler;
import com.zendelia.visx.sdk.util.LocationHelper;
import com.zendelia.visx.sdk.util.display.DisplayUtil;
import com.zendelia.visx.sdk.util.display.SizeManager;
import com.zendelia.visx.sdk.util.media.AudioFocusHandler;
import com.zendelia.visx.sdk.util.media.MediaVolumeHelper;

import java.util.Arrays;
import java.util.List;

/**
 * <b>Bridge</b> zwischen dem HTMLBanner und dem {@link VisxAdSDKManager}. Hier
 * werden die Methoden des Javascript Objektes
 * <code>mraid</code> implementiert.
 */
public class JavaScriptBridge implements JavaScriptBridgeInterface {

  /**
   * Der zugehörige AdManager
   */
  public final VisxAdSDKManager adManager;

  /**
   * Handler für fixed Creatives (resize)
   */
  public ResizeHandler resizeHandler;
  /**
   * Handler für sticky Banner
   */
  public StickyHandler stickyHandler;

  /**
   * The alert data used to show a confirmation dialog when the user attempts to
   * leave the app.
   */
  public EnhancedMraidProperties.AlertData alertData;

  /**
   * List of landing page URLs to be used for in-app landing pages.
   */
  public List<String> landingPageUrls;
  /**
   * The Handler for controlling the Companion
   */
  public CompanionHandler companionHandler;

  /**
   * Flag to control custom close after close specs
   */
  public boolean customCloseEnabled = false;

  /**
   * Flag -> false once the bridge is destroyed
   */
  public boolean active = true;

  /**
   * Field for viewport width
   */
  public int viewportWidth = 0;

  /**
   * Field for viewport height
   */
  public int viewportHeight = 0;

  /**
   * Flag for understitial ad effect
   */
  public boolean understitialActive = false;

  /**
   * The RecyclerView and the listener registered on it by visxEnableOnScrollEvent, kept so
   * removeScrollListener can detach them; both are null when no RecyclerView listener is
   * registered.
   */
  private RecyclerView scrollListenerParent;
  private ReactiveScrollListener scrollListener;
  /**
   * The ScrollView anchor and the ViewTreeObserver listener attached for it, set and cleared
   * together, in the same way as the RecyclerView pair above.
   */
  private View scrollChangedView;
  private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

  /**
   * Erzeugt ein neues Objekt für ein VisxAdSDKManager
   *
   * @param adManager Der zugehörige VisxAdSDKManager
   */

  public JavaScriptBridge(VisxAdSDKManager adManager) {
    // Only the manager is set here; resizeHandler, stickyHandler, companionHandler, alertData and
    // landingPageUrls stay null until the creative's own calls create them.
    this.adManager = adManager;
  }

  /**
   * Collapses only the outer wrapper to 0x0, after the in-app landing page has been opened;
   * openInAppView posts it with runOnUiThread because it changes layout.
   */
  private void resetSize() {
    SizeManager.setViewSize(adManager.containerWrapper, 0, 0);
  }

  /**
   * Collapses the wrapper, the inner container and the web view to 0x0, all three;
   * visxClosePlacement posts it to the main thread after it has already marked the ad HIDDEN.
   */
  private void resetAllSizes() {
    SizeManager.setViewSize(adManager.containerWrapper, 0, 0);
    SizeManager.setViewSize(adManager.getVisxAdViewContainer(), 0, 0);
    SizeManager.setViewSize(adManager.adView, 0, 0);
  }

  /**
   * setY(0) places the web view's visual top at its parent's top, so any earlier vertical shift is
   * dropped; it is called after new placement dimensions and for the default placement effect.
   */
  public final void resetAdPosition() {
    if (active && adManager != null) {

      WebView visxAdView = adManager.adView;

      if (visxAdView != null) {
        visxAdView.setY(0);
      } else {
        Log.w("VISX_SDK --->", "Reset Ad Position - visxAdView is NULL");
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.resetAdPosition() is null");
    }
  }

  @Override
  @JavascriptInterface
  public void close() {
    // resizeHandler is read once so that the null check and the restore call see the same object.
    if (active && adManager != null && adManager.adView != null && adManager.containerWrapper != null) {
      ResizeHandler tempResizeHandler = resizeHandler;

      // A hidden ad is not closed again, but the companion is still released below, because that
      // release sits outside this check.
      if (!adManager.mraidState.equals(MraidProperties.State.HIDDEN)) {

        // Interstitial listeners hear about the close before any state change happens.
        if (adManager.isInterstitial) {
          adManager.actionTracker.onInterstitialWillBeClosed();
        }

        // The action depends on the current state: EXPANDED goes to ExpandHandler.expand, RESIZED
        // to the resize handler's restore on the UI thread, and DEFAULT pauses the ad and hides it
        // deferred; any other state takes none of these branches.
        if (adManager.mraidState == MraidProperties.State.EXPANDED) {
          ExpandHandler.expand(adManager, adManager.adView);
        } else if (adManager.mraidState == MraidProperties.State.RESIZED) {
          if (tempResizeHandler != null) {
            tempResizeHandler.restoreOnUiThread();
          } else
            Log.w("VISX_SDK --->", "ResizeHandler is null");
        } else if (adManager.mraidState == MraidProperties.State.DEFAULT) {
          adManager.pause();
          CloseHandler.hideDeferred(adManager);
        }
      }

      // Runs whenever the guard passes, whatever the state was.
      adManager.releaseCompanionHandler();

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.close() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void createCalendarEvent(String eventJSON, String title, String startTime, String endTime, String isFullDay,
                                  String frequency, String days, String remindMe, String positiveLabel, String negativeLabel) {
    // All work happens in the CalendarHandler constructor; the instance is not kept, and every
    // argument is passed on as the raw string received from JavaScript.
    if (active && adManager != null && adManager.adView != null) {
      new CalendarHandler(adManager, eventJSON, title, startTime, endTime, isFullDay, frequency, days, remindMe, positiveLabel, negativeLabel);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.createCalendarEvent() are not valid");
    }
  }

  /**
   * After this, openInBrowser opens links directly instead of first showing the exit confirmation
   * dialog.
   */
  public void deactivateAlertData() {
    alertData = null;
  }

  /**
   * Clearing active makes most bridge methods log and return without effect from now on, and the
   * scroll listeners are detached so the anchor view stops feeding scroll events to the ad.
   */
  public void destroy() {
    this.active = false;
    removeScrollListener();
  }

  /**
   * Each pair is detached only when both the view and the listener are set, but all four fields
   * are nulled anyway, so a second call, or a call with nothing registered, does nothing further.
   */
  private void removeScrollListener() {
    if (scrollListenerParent != null && scrollListener != null) {
      scrollListenerParent.removeOnScrollListener(scrollListener);
    }
    scrollListenerParent = null;
    scrollListener = null;
    if (scrollChangedView != null && scrollChangedListener != null) {
      scrollChangedView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }
    scrollChangedView = null;
    scrollChangedListener = null;
  }

  @Override
  @JavascriptInterface
  public void expand() {

    if (active && adManager != null) {

      adManager.logRemote("JavaScriptBridge", adManager.adUnitId, "mraid.expand() executed", VisxLogLevel.NOTICE, "expand");

      VisxAdView tempAdView = adManager.adView;
      ResizeHandler tempResizeHandler = resizeHandler;

      // Expansion is refused for interstitials and in the EXPANDED or HIDDEN state, so it only
      // proceeds from DEFAULT or RESIZED.
      boolean expandApplicable = !adManager.isInterstitial && adManager.mraidState != MraidProperties.State.EXPANDED && adManager.mraidState != MraidProperties.State.HIDDEN;

      if (expandApplicable) {
        adManager.releaseCompanionHandler();
        // The companion is released first; resizeHandler is passed along as is and is null when
        // setResizeProperties was never called.
        ExpandHandler.expandFromResize(adManager, tempAdView, tempResizeHandler);
      } else
        Log.w("VISX_SDK --->", "Cannot expand due to: Ad is interstitial, Ad is already expanded or ad is closed");

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.expand() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public String getAbsoluteScreenSize(String absopt) {

    // The argument from JavaScript is returned unchanged while active, and nothing is measured;
    // when inactive the result is an empty string.
    String value = "";

    if (active) {
      value = absopt;
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.getAbsoluteScreenSize() are not valid");
    }
    return value;
  }

  @JavascriptInterface
  public String getCurrentAppOrientation() {

    String returnValue = "";

    // Returns an empty string when inactive or without a context; an orientation code that is
    // neither portrait nor landscape still yields JSON, with an empty orientation value.
    if (active && adManager != null) {

      if (adManager.context != null) {
        StringBuilder sb = new StringBuilder();

        int orientation = adManager.context.getResources().getConfiguration().orientation;
        String orString = "";

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
          orString = "portrait";
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
          orString = "landscape";
        } else {
          Log.v("OrientationHandler", "initOrientation(): UNDEFINED, orientation code: " + orientation);
        }

        // Produces for example {"orientation":"portrait", "locked": true}; locked is written as
        // true in every case.
        sb.append("{\"orientation\":\"").append(orString).append("\", \"locked\": ").append(true).append("}");
        returnValue = sb.toString();
      } else {
        Log.v("OrientationHandler", "Context for OrientationHandler.getOrientation() is null");
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.getCurrentAppOrientation() is null");
    }
    return returnValue;
  }

  @Override
  @JavascriptInterface
  public String getCurrentPosition() {

    String position = "";

    // Needs the web view, the context and the ad view container; if any is missing, the result is
    // an empty string.
    if (active && adManager != null && adManager.adView != null && adManager.context != null && adManager.getVisxAdViewContainer() != null) {
      // The position is relative to the visible frame's top-left, not to the raw screen: with the
      // web view at screen y 300 px, a frame top of 75 px and density 3, y becomes 225 px, about
      // 75 dp.
      Rect visibleFrame = DisplayUtil.getVisibleFrame(adManager.context, adManager.anchorView);

      int[] adViewLocation = new int[2]; // x y
      adManager.adView.getLocationOnScreen(adViewLocation);

      // reset the last reported viewability of the ad
      ViewableStateThread tempThread = this.adManager.adView.viewableThread;
      if (tempThread != null) {
        tempThread.viewabilityManager.lastRatio = -1.0;
      }

      // Width and height come from the ad view container, but x and y come from the web view
      // itself, and all four are converted from px to dp.
      int adHeight = DisplayUtil.pxToDp(adManager.getVisxAdViewContainer().getHeight(), adManager.context);
      int adWidth = DisplayUtil.pxToDp(adManager.getVisxAdViewContainer().getWidth(), adManager.context);

      int x = DisplayUtil.pxToDp((adViewLocation[0] - visibleFrame.left), adManager.context);
      int y = DisplayUtil.pxToDp((adViewLocation[1] - visibleFrame.top), adManager.context);

      // Produces a JSON object with integer dp values, for example { "x" : 0 , "y" : 75 , "width"
      // : 320 , "height" : 50 }.
      position = "{ \"x\" : " + x + " , \"y\" : " + y + " , \"width\" : " + adWidth + " , \"height\" : " + adHeight +
        " }";
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.getCurrentPosition() are not valid");
    }

    return position;
  }

  /**
   * Null until setLandingPageURLs receives a non-empty string; the list comes from Arrays.asList,
   * so it has a fixed size.
   */
  public List<String> getLandingPageURLs() {
    return landingPageUrls;
  }

  @JavascriptInterface
  public String getLocation() {
    // There are three outcomes: "-1" when active but with no usable fix, a JSON object when there
    // is a fix, and an empty string when inactive.
    String returnValue = "-1";

    if (active) {
      // A fix needs isAvailable to be set and neither coordinate to be exactly -999.9.
      boolean hasFix = LocationHelper.isAvailable &&
        LocationHelper.latitude != -999.9 &&
        LocationHelper.longitude != -999.9;

      if (hasFix) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"lat\":");
        sb.append(LocationHelper.latitude);
        sb.append(", ");

        sb.append("\"lon\": ");
        sb.append(LocationHelper.longitude);
        sb.append(", ");

        sb.append("\"type\": \"");
        sb.append(LocationHelper.locationType);
        sb.append("\", ");

        sb.append("\"accuracy\": ");
        sb.append(LocationHelper.accuracy);
        sb.append(", ");

        sb.append("\"lastfix\": ");
        sb.append(LocationHelper.lastFix);
        sb.append(", ");

        // ipservice is written as the constant -1 in every location object.
        sb.append("\"ipservice\": -1");
        sb.append("}");

        returnValue = sb.toString();
      }

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active for mraid.getLocation()");
      returnValue = "";
    }
    return returnValue;
  }

  @Override
  @JavascriptInterface
  public String getMaxSize() {

    String value = "";

    if (active && adManager != null && adManager.context != null) {
      Size maxSize;
      int height;
      int width;

      // Max size source depends on placement type. Interstitials use the visible display,
      // autoWidth placements use a visible rect, and all others use requestedHeight and requestedWidth
      // scaled by density.
      if (adManager.isInterstitial) {
        // An interstitial takes the whole visible display rect in px.
        Rect rect = DisplayUtil.getVisibleDisplayRect(adManager.context); //Visible Display size

        width = rect.width();
        height = rect.height();
      } else if (adManager.autoWidth) {
        // For autoWidth placements, the height is the visible height of the anchor view when there
        // is one, else of the ad view container; the width is the width of the ad container's
        // parent, or else the width of that same visible rect.
        if (adManager.anchorView == null) {
          Rect r = DisplayUtil.getVisibleRect(adManager.getVisxAdViewContainer());

          height = r.height();
          View parentView = (View) adManager.getAdContainer().getParent();
          if (parentView != null) {
            width = parentView.getWidth();
          } else {
            width = r.width();
          }
        } else {
          Rect r = DisplayUtil.getVisibleRect(adManager.anchorView);

          height = r.height();
          View parentView = (View) adManager.getAdContainer().getParent();
          if (parentView != null) {
            width = parentView.getWidth();
          } else {
            width = r.width();
          }
        }
      } else {
        // requestedHeight gives the height and requestedWidth gives the width here. Both are multiplied by
        // density so they can share the px-to-dp conversion below.
        height = (int) (adManager.requestedHeight * adManager.getDensity());
        width = (int) (adManager.requestedWidth * adManager.getDensity());

      }

      maxSize = new Size(width, height);

      StringBuilder sb = new StringBuilder();
      sb.append("{\"width\":");

      int widthDp = DisplayUtil.pxToDp(maxSize.getWidth(), adManager.context);

      sb.append(widthDp);
      sb.append(", \"height\": ");

      // When maxSizeHeight is not -1 it replaces the measured height and is appended as is,
      // without px-to-dp conversion; the width is always measured and converted.
      int heightFix = adManager.maxSizeHeight;

      if (heightFix == -1) {
        int heightDp = DisplayUtil.pxToDp(maxSize.getHeight(), adManager.context);
        sb.append(heightDp);
      } else {
        sb.append(heightFix);
      }

      sb.append("}");

      value = sb.toString();

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.getMaxSize() are not valid");
    }
    return value;
  }

  @Override
  @JavascriptInterface
  public String getScreenSize() {
    String value = "";

    if (active && adManager != null) {
      // The manager's context is used as an Activity here, because the display is looked up from
      // it.
      Activity activity = (Activity) adManager.context;

      Context context = adManager.context;
      if (activity != null && context != null) {
        Display d = DisplayUtil.getDisplay(activity);
        Point size = new Point();
        // getRealSize gives the full physical display, including system bars, unlike the visible
        // rects that getMaxSize uses.
        d.getRealSize(size);

        //Make sure screen size is expressed in density independent pixels
        size.x = DisplayUtil.pxToDp(size.x, adManager.context);
        size.y = DisplayUtil.pxToDp(size.y, adManager.context);
        int width = size.x;
        int height = size.y;
        StringBuilder sb = new StringBuilder();
        sb.append("{\"width\":");
        sb.append(width);
        sb.append(", \"height\": ");
        sb.append(height);
        sb.append("}");
        // Returns from inside the branch, so the warning below is logged only when the guard or
        // the null check fails.
        return sb.toString();
      }
    }
    Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.getScreenSize() are not valid");
    return value;
  }

  /**
   * The last viewport height stored by visxSetPlacementDimension or visxSetPlacementEffect; it is
   * 0 until one of them succeeds, and the same holds for the width getter below.
   */
  public int getViewportHeight() {
    return viewportHeight;
  }

  public int getViewportWidth() {
    return viewportWidth;
  }

  @JavascriptInterface
  public void initAudioVolumeChange() {
    if (active && adManager != null && adManager.adView != null) {
      VisxAdView tempAdView = adManager.adView;

      // The current media volume percent is pushed back to the creative through a
      // mraid.audioVolumeChange call, not returned, so the creative receives it as a callback.
      tempAdView.executeJs("mraid.audioVolumeChange(" + MediaVolumeHelper.getVolumePercent(tempAdView.getContext()) + ");");

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active for mraid.initAudioVolumeChangeEvent()");
    }
  }

  @JavascriptInterface
  public void logMessage(String message) {
    if (active) {
      // Messages from the creative go to logcat only, at verbose level.
      Log.v("JavaScriptBridge", "HAGANQ = " + message);
    } else {
      Log.v("JavaScriptBridge", "JavaScriptBridge is not active for mraid.logMessage()");
    }
  }

  @JavascriptInterface
  public void open(final String url) {
    // mraid.open takes the same path as openInBrowser, including click tracking and the optional
    // exit alert, so both active checks apply.
    if (active) {
      openInBrowser(url);
    } else {
      Log.v("JavaScriptBridge", "JavaScriptBridge is not active for mraid.open()");
    }
  }

  @Override
  @JavascriptInterface
  public void openInAppView(String url) {
    if (active && adManager != null && adManager.actionTracker != null && adManager.context != null && !TextUtils.isEmpty(url)) {
      // The click is tracked, and an interstitial closed, before the URL is checked, so a rejected
      // URL returns only after both have happened.
      adManager.actionTracker.onAdClicked();

      if (adManager.isInterstitial) {
        adManager.actionTracker.onInterstitialWillBeClosed();
        closePlacement(adManager);
      }

      if (!(url.startsWith("https://") || url.startsWith("//"))) {
        Log.w("VISX_SDK --->", "Provided url does not start with https:// or // -> " + url);
        return;
      }

      if (url.startsWith("//"))
        url = "https:" + url;

      Context context = adManager.context;
      // A failure to start the landing page activity is logged and otherwise ignored; the landing
      // page is still reported as opened and the wrapper is still collapsed.
      try {
        context.startActivity(VisxLandingPageModal.createIntent(context, url));
      } catch (Exception e) {
        Log.d("VISX_SDK --->", "VisxLandingPageModal start failed. ", e);
      }

      adManager.actionTracker.onLandingPageOpened(false);

      ((Activity) adManager.context).runOnUiThread(this::resetSize);

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.openInAppView() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void openInBrowser(final String url) {
    if (active && adManager != null && adManager.actionTracker != null && !TextUtils.isEmpty(url)) {

      // alertData is read once. When setExitApplicationAlertData has set it, BrowserHandler first
      // shows a confirmation dialog built from it; otherwise the link opens at once, and in both
      // cases the click is tracked before any dialog is answered.
      EnhancedMraidProperties.AlertData tempData = alertData;

      adManager.actionTracker.onAdClicked();
      if (tempData != null) {
        BrowserHandler.showAlertDialog(tempData, adManager, url);
      } else {
        BrowserHandler.openLink(adManager, url);
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.openInBrowser() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void playVideo(String url) {
    if (active && adManager != null) {
      // Unlike the open methods, this one does not check the URL for emptiness before handing it
      // on.
      PlayVideoHandler.playVideo(adManager, url);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.playVideo() is null");
    }
  }

  @Override
  @JavascriptInterface
  public void resize() {
    // resizeHandler exists only after a valid setResizeProperties call, so that call must come
    // first; interstitials never resize.
    if (active && !adManager.isInterstitial) {
      if (resizeHandler != null) {
        adManager.logRemote("JavaScriptBridge", adManager.adUnitId, "mraid.resize() executed", VisxLogLevel.NOTICE, "resize");
        ResizeHandler handler = resizeHandler;

        // scale the requested resize properties to pixels
        double density = handler.manager.getDensity();
        MraidProperties.ResizeProperties properties = handler.resizeProperties;
        // Each value is multiplied by the density and then cast to int. With density 2, a 320x50
        // request at offset (10, 20) becomes 640x100 px at offset (20, 40).
        handler.width = (int) (properties.width * density);
        handler.height = (int) (properties.height * density);
        handler.offsetX = (int) (properties.offsetX * density);
        handler.offsetY = (int) (properties.offsetY * density);

        RelativeLayout container = handler.container;
        if (container != null) {
          // location receives the container's screen position in px and keeps its earlier value if
          // there is no container; posX and posY are the scaled offsets added to it.
          container.getLocationOnScreen(handler.location);
        }
        handler.posX = handler.offsetX + handler.location[0];
        handler.posY = handler.offsetY + handler.location[1];

        // With a status bar, its height is taken as the top of the window's visible frame, and it
        // becomes minY, the lowest allowed posY.
        if (handler.hasStatusBar()) {
          Rect rect = new Rect();
          ((Activity) handler.manager.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
          handler.statusBarHeight = rect.top;
        }

        handler.screenWidth = handler.manager.context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = handler.manager.context.getResources().getDisplayMetrics().heightPixels;
        handler.screenHeight = screenHeight;
        int top = handler.statusBarHeight;
        handler.minY = top;
        int width = handler.width;
        int screenWidth = handler.screenWidth;

        // A size larger than the screen is refused rather than clamped: for example, 800 px wide
        // on a 720 px screen fires an error to the creative and leaves the state unchanged.
        if (width > screenWidth || handler.height > screenHeight) {
          VisxAdView tempAdView = handler.adView;
          if (tempAdView != null) {
            tempAdView.fireError("The given resize dimensions are larger than the screen.", "resize");
          }
          return;
        }

        // keep the resized view inside the screen bounds
        int posX = handler.posX;
        // Clamping shifts the view rather than shrinking it: with screenWidth 720, width 640 and
        // posX 200, right is 840, so posX becomes 200 - 120 = 80; a negative posX becomes 0.
        if (posX < 0) {
          handler.posX = 0;
        } else {
          int right = width + posX;
          if (right > screenWidth) {
            handler.posX = posX - (right - screenWidth);
          }
        }

        int posY = handler.posY;
        // The same applies on Y, but the floor is the status bar height: posY 10 with top 24
        // becomes 24, and a bottom of 1300 on a 1280 px screen moves posY up by 20.
        if (posY < top) {
          handler.posY = top;
        } else {
          int bottom = handler.height + posY;
          if (bottom > screenHeight) {
            handler.posY = posY - (bottom - screenHeight);
          }
        }

        // These two checks compare the container's current width and height, not the requested
        // resize size, against the clamped position.
        if (handler.container.getWidth() + handler.posX > handler.screenWidth) {
          VisxAdView tempAdView = handler.adView;
          if (tempAdView != null) {
            tempAdView.fireError("The given resize dimensions put the view partially off-screen on X axis.", "resize");
          }
          return;
        }

        if (handler.container.getHeight() + handler.posY > handler.screenHeight) {
          VisxAdView tempAdView = handler.adView;
          if (tempAdView != null) {
            tempAdView.fireError("The given resize dimensions put the view partially off-screen on Y axis.", "resize");
          }
          return;
        }

        // Only when every check passes is the companion released, the resize applied and RESIZED
        // set on both the web view and the manager; without a web view the resize is applied but
        // the state is left unchanged.
        handler.manager.releaseCompanionHandler();
        handler.applyResize();
        VisxAdView tempAdView = handler.adView;
        if (tempAdView != null) {
          MraidProperties.State state = MraidProperties.State.RESIZED;
          tempAdView.setState(state);
          handler.manager.mraidState = state;
        }
      } else {
        Log.w("VISX_SDK --->", "ResizeHandler not initialized. First use mraid.setResizeProperties, then call mraid.resize()");
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScript Object is not active OR the creative is interstitial");
    }
  }

  @Override
  @JavascriptInterface
  public void setAdPosition(String adPositionValue) {
    // Only the exact strings "top" and "bottom" map to a position; any other value, or null, sets
    // adPosition to null and so clears an earlier position.
    if (active && adManager != null) {
      EnhancedMraidProperties.AdPosition adPos = null;
      if (adPositionValue != null) {
        if (adPositionValue.equals("top")) {
          adPos = EnhancedMraidProperties.AdPosition.TOP;
        } else if (adPositionValue.equals("bottom")) {
          adPos = EnhancedMraidProperties.AdPosition.BOTTOM;
        }
      }
      adManager.adPosition = adPos;

    } else {
      Log.v("JavaScriptBridge", "JavaScriptBridge is not active OR some or all properties for mraid.setAdPosition() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void setCloseButtonPosition(final String position) {
    if (active && adManager != null && (Activity) adManager.context != null) {
      ((Activity) adManager.context).runOnUiThread(() -> applyCloseButtonPosition(position));
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.setCloseButtonPosition() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void setExitApplicationAlertData(String overlay, String message, String neutralButton, String positiveButton, String negativeButton) {
    if (active && adManager != null) {
      // A false overlay value clears any earlier alert data. The AlertData constructor receives
      // message, neutral, negative and positive labels, in that order.
      if (MraidProperties.toBoolean(overlay)) {
        this.alertData = new EnhancedMraidProperties.AlertData(message, neutralButton, negativeButton, positiveButton);
      } else {
        this.alertData = null;
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.setExitApplicationAlertData() is not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void setExpandProperties(String width, String height, String useCustomClose) {
    if (active && adManager != null) {

      int wInt;
      int hInt;
      boolean useCustomCloseBool;

      // A width or height that does not parse, null included, throws IllegalArgumentException back
      // to the JavaScript caller instead of logging, and nothing is stored, because both parses
      // run before any assignment.
      try {
        wInt = Integer.parseInt(width);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("The given string does not depict an integer value");
      }

      try {
        hInt = Integer.parseInt(height);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("The given string does not depict an integer value");
      }

      useCustomCloseBool = MraidProperties.toBoolean(useCustomClose);
      adManager.expandProperties = new MraidProperties.ExpandProperties(wInt, hInt, useCustomCloseBool);
      // customCloseEnabled mirrors useCustomClose; applyCloseButtonPosition reads it later to
      // decide whether the close button is visible.
      customCloseEnabled = adManager.expandProperties.useCustomClose;
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.setExpandProperties() are not valid");
    }
  }

  @JavascriptInterface
  public void setLandingPageURLs(String urls) {
    // URLs are separated by '|', which the regex escapes: "a|b" gives [a, b], and split drops
    // trailing empty entries, so "a|b|" gives the same. An empty or null string keeps the earlier
    // list, and nothing is logged when inactive.
    if (active && !TextUtils.isEmpty(urls)) {
      String[] urlArray = urls.split("\\|");
      this.landingPageUrls = Arrays.asList(urlArray);
    }
  }

  @Override
  @JavascriptInterface
  public void setOrientationProperties(String allowOrientationChangeString, String forceOrientationString) {
    if (active && adManager != null && adManager.orientationHandler != null) {
      // Boolean.parseBoolean is true only for "true", in any case; any other value, null included,
      // disallows orientation changes.
      boolean allowOrientationChange = Boolean.parseBoolean(allowOrientationChangeString);
      OrientationPropertyHandler orientationHandler = adManager.orientationHandler;
      orientationHandler.allowOrientationChange = allowOrientationChange;
      orientationHandler.forceOrientation = forceOrientationString;
      // The new values take effect at once only while the orientation handler is active; otherwise
      // they are just stored.
      if (orientationHandler.isActive) {
        orientationHandler.applyOrientation();
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.setOrientationProperties() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void setResizeProperties(String width, String height, String pos, String offsetX, String offsetY, String allowOffscreenValue) {

    // All four numbers must be whole decimal strings, optionally negative, such as "320" or "-10";
    // "3.5", "+5", an empty string or null fail and nothing is stored. pos and allowOffscreenValue
    // are not checked here.
    if (active &&
      !TextUtils.isEmpty(width) && width.matches("-?[0-9]\\d*|0") &&
      !TextUtils.isEmpty(height) && height.matches("-?[0-9]\\d*|0") &&
      !TextUtils.isEmpty(offsetX) && offsetX.matches("-?[0-9]\\d*|0") &&
      !TextUtils.isEmpty(offsetY) && offsetY.matches("-?[0-9]\\d*|0")) {

      EnhancedMraidProperties.CloseButtonPosition closePos = EnhancedMraidProperties.CloseButtonPosition.fromString(pos);
      MraidProperties.ResizeProperties resizeProps = new MraidProperties.ResizeProperties(Integer.parseInt(width), Integer.parseInt(height), closePos,
        Integer.parseInt(offsetX), Integer.parseInt(offsetY), MraidProperties.toBoolean(allowOffscreenValue));

      MraidProperties.ResizeProperties props = resizeProps;
      // The first valid call creates the handler; later calls only replace its properties, so the
      // same handler serves every later resize and close.
      if (resizeHandler == null) {
        resizeHandler = new ResizeHandler(adManager, props);
      } else {
        resizeHandler.resizeProperties = props;
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.setResizeProperties() are not valid");
    }
  }

  @Override
  @JavascriptInterface
  public void storePicture(String url) {
    if (active) {
      // Delegates to the four-argument variant with a null header and null button labels.
      storePicture(url, null, null, null);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active for mraid.storePicture()");
    }
  }

  /**
   * see {@link JavaScriptBridgeInterface#useCustomClose()}
   */
  @Override
  @JavascriptInterface
  public void useCustomClose() {
    if (active && adManager != null && adManager.adView != null) {
      VisxAdView tempAdView = adManager.adView;
      // Answers every call with an error event to the creative, and logs nothing when the guard
      // fails.
      tempAdView.fireError("useCustomClose() is not supported by VIS.X SDK", "useCustomClose");
    }
  }

  @JavascriptInterface
  public void unload() {
    if (active && adManager != null) {
      // Hands the unload request to UnloadHandler with the manager.
      UnloadHandler.requestUnload(adManager);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.unload() is null");
    }
  }

  @JavascriptInterface
  public void visxClearPlacement() {
    if (active && adManager != null) {

      adManager.unloadAdState();

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.visxClearPlacement() is null");
    }
  }

  @JavascriptInterface
  public void visxClosePlacement() {
    if (active && adManager != null && adManager.adView != null && adManager.containerWrapper != null && adManager.getVisxAdViewContainer() != null && adManager.actionTracker != null) {
      // The zero size is reported to the listener, and HIDDEN is set on both the manager and the
      // web view, on the calling thread, while the view sizes are collapsed later on the main
      // thread.
      adManager.adHeight = 0;
      adManager.adWidth = 0;
      adManager.actionTracker.onAdSizeChanged(0, 0);
      adManager.mraidState = MraidProperties.State.HIDDEN;
      adManager.adView.setState(MraidProperties.State.HIDDEN);
      adManager.runOnMainThread(this::resetAllSizes);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.visxClosePlacement() is null");
    }
  }

  @JavascriptInterface
  public void visxEnableOnScrollEvent() {
    if (active && adManager != null) {
      View anchorView = adManager.anchorView;
      VisxAdView tempAdView = adManager.adView;
      Context context = adManager.context;

      if (anchorView != null && tempAdView != null && context != null) {
        Activity activity = (Activity) context;

        Display d = DisplayUtil.getDisplay(activity);
        Point size = new Point();
        d.getRealSize(size);

        // A ScrollView anchor gets a ViewTreeObserver scroll-changed listener from
        // ReactiveScrollingHandler, a RecyclerView anchor gets a ReactiveScrollListener, and any
        // other anchor type gets nothing but a warning.
        if (anchorView instanceof ScrollView) {
          Rect rect = DisplayUtil.getVisibleRect(anchorView);
          int offsetY = rect.top;
          // Despite its name, numVisibleItems holds the visible height of the anchor in px, from
          // the bottom minus the top of its visible rect.
          int numVisibleItems = rect.bottom - offsetY;

          // A new listener replaces the one added by an earlier call.
          removeScrollListener();
          scrollChangedListener = ReactiveScrollingHandler.attach(anchorView, tempAdView, context, numVisibleItems);
          scrollChangedView = anchorView;

        } else if (anchorView instanceof RecyclerView) {
          Rect rect = DisplayUtil.getVisibleRect(anchorView);
          int offsetY = rect.top;
          int numVisibleItems = rect.bottom - offsetY;
          RecyclerView parent = (RecyclerView) anchorView;
          int range = parent.computeVerticalScrollRange();

          // range_dp and max_dp are computed the same way, as the scroll range minus the visible
          // height, in dp: a range of 3000 px with 600 px visible at density 2 gives 1200 for
          // both.
          float range_dp_f = (float) (range - numVisibleItems) / context.getResources().getDisplayMetrics().density;
          int range_dp = Math.round(range_dp_f);

          float max_dp_f = (float) (range - numVisibleItems) / context.getResources().getDisplayMetrics().density;
          int max_dp = Math.round(max_dp_f);

          // The offset is the anchor's own scrollY converted to dp and rounded.
          float offset_dp_f = ((float) anchorView.getScrollY()) / context.getResources().getDisplayMetrics().density;
          int offset_dp = Math.round(offset_dp_f);

          // The first report sends a zero delta, not one left from an earlier ad's scrolling.
          ReactiveScrollingHandler.scrollDelta = 0;
          // Before any scrolling, the creative gets an initial call such as
          // mraid.visxOnScroll(1200, 1200, 0, 0).
          tempAdView.executeJs("mraid.visxOnScroll(" + max_dp + ", " + range_dp + ", " + offset_dp + ", " + ReactiveScrollingHandler.scrollDelta + ");");
          // A new listener replaces the one added by an earlier call.
          removeScrollListener();
          // The listener receives the same max and range values that were just sent in the initial
          // call.
          scrollListener = new ReactiveScrollListener(context, tempAdView, max_dp, range_dp);
          scrollListenerParent = parent;
          parent.addOnScrollListener(scrollListener);

        } else {
          Log.w("VISX_SDK --->", "AnchorView is not instance of ScrollView nor RecyclerView");
        }
      } else {
        Log.w("VISX_SDK --->", "AnchorView and/or VisxAdView and/or Context is NULL");
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.visxEnableOnScrollEvent() are not valid");
    }
  }

  @JavascriptInterface
  public void visxGetPlacementDimension() {
  }

  @JavascriptInterface
  public void visxHideBrandedTakeoverSticky(final String effectState, final String effectTiming) {
    if (active && adManager != null) {
      // Animates out only when CompanionHandler.canShow allows it and a companion with a layout
      // exists.
      if (CompanionHandler.canShow(adManager) && companionHandler != null && companionHandler.companionLayout != null) {
        companionHandler.animateOut(companionHandler.companionLayout, effectTiming);
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active for mraid.visxHideBrandedTakeoverSticky()");
    }
  }

  @JavascriptInterface
  public void visxOnAdViewable() {
    if (active && adManager != null) {
      // Forwards the creative's viewability signal to the action tracker.
      adManager.actionTracker.onAdViewable();
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active for mraid.visxOnAdViewable()");
    }
  }

  @JavascriptInterface
  public void visxRefreshPlacement() {
    if (active && adManager != null) {

      adManager.releaseCompanionHandler();
      // The sticky handler restores the ad view only while the effect type is still "sticky"; the
      // type is set back to "banner" below, so this must happen first.
      if (stickyHandler != null && adManager.getEffectType().equals("sticky")) {
        stickyHandler.restoreAdView();
      }

      // The refreshed size is requestedWidth by requestedHeight, the same values getMaxSize uses for
      // standard banners.
      adManager.adWidth = adManager.requestedWidth;
      adManager.adHeight = adManager.requestedHeight;
      adManager.actionTracker.onAdSizeChanged(adManager.requestedWidth, adManager.requestedHeight);
      adManager.setEffectType("banner");
      // A new request is scheduled last, after the size and effect type have been reset to the
      // banner defaults.
      adManager.scheduleRequest();

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.visxRefreshPlacement() is null");
    }
  }

  @JavascriptInterface
  public void visxSetPlacementDimension(String width, String height, String viewportWidth, String viewportHeight) {
    if (active && adManager != null && adManager.adView != null) {
      // Uses the same whole-number check as setResizeProperties; any failure fires an error to the
      // creative and changes no stored values.
      if (!TextUtils.isEmpty(width) && width.matches("-?[0-9]\\d*|0") &&
        !TextUtils.isEmpty(height) && height.matches("-?[0-9]\\d*|0") &&
        !TextUtils.isEmpty(viewportWidth) && viewportWidth.matches("-?[0-9]\\d*|0") &&
        !TextUtils.isEmpty(viewportHeight) && viewportHeight.matches("-?[0-9]\\d*|0")) {

        // adWidth and adHeight take the ad size, but the listener is told the viewport size: an ad
        // of 320x480 in a 320x100 viewport reports 320x100.
        adManager.adWidth = Integer.parseInt(width);
        adManager.adHeight = Integer.parseInt(height);

        this.viewportHeight = Integer.parseInt(viewportHeight);
        this.viewportWidth = Integer.parseInt(viewportWidth);

        resetAdPosition();

        // Success is reported to the creative before the size update is requested.
        adManager.adView.fireSuccess("visxSetPlacementDimension");
        adManager.updateSizeAsync(false, false);
        adManager.actionTracker.onAdSizeChanged(Integer.parseInt(viewportWidth), Integer.parseInt(viewportHeight));
      } else {
        Log.e("JavaScriptBridge", "visxSetPlacementDimension - Some or all of the parameters have null value");
        adManager.adView.fireError("Some parameter data is null", "visxSetPlacementDimension");
      }
    } else {
      Log.v("JavaScriptBridge", "JavaScriptBridge is not active OR some or all properties for mraid.visxSetPlacementDimension() are not valid");
    }
  }

  @JavascriptInterface
  public void visxSetPlacementEffect(String effect, String adWidth, String adHeight, String viewportWidth, String viewportHeight) {
    if (active && adManager != null && adManager.adView != null) {

      VisxAdView tempAdView = adManager.adView;

      // initPlacementEffect is sent to the creative before the parameters are checked, so it runs
      // even when the call then fails with an error.
      tempAdView.executeJs("mraid.initPlacementEffect('" + effect + "');");

      if (effect == null || TextUtils.isEmpty(adWidth) || !adWidth.matches("-?[0-9]\\d*|0") ||
        TextUtils.isEmpty(adHeight) || !adHeight.matches("-?[0-9]\\d*|0") ||
        TextUtils.isEmpty(viewportWidth) || !viewportWidth.matches("-?[0-9]\\d*|0") ||
        TextUtils.isEmpty(viewportHeight) || !viewportHeight.matches("-?[0-9]\\d*|0")) {
        Log.e("JavaScriptBridge", "visxSetPlacementEffect - Some or all of the parameters have null value");
        tempAdView.fireError("Some parameter data is null", "visxSetPlacementEffect");
        return;
      }

      // The viewport is stored before the switch and reported to the listener after it for every
      // effect, including sticky on an interstitial, where the switch does nothing else.
      this.viewportHeight = Integer.parseInt(viewportHeight);
      this.viewportWidth = Integer.parseInt(viewportWidth);

      adManager.setEffectType(effect);

      switch (effect) {
        // understitial sizes the ad from adWidth x adHeight, marks it universal and sets
        // understitialActive, which a later sticky effect passes to StickyHandler.
        case "understitial":
          adManager.adWidth = Integer.parseInt(adWidth);
          adManager.adHeight = Integer.parseInt(adHeight);
          adManager.updateSizeAsync(true, false);

          adManager.setUniversalAd();
          understitialActive = true;
          break;

        // understitial-mini takes its height from viewportHeight, not adHeight: an ad of 320x480
        // in a 320x100 viewport is sized 320x100.
        case "understitial-mini":
          adManager.adWidth = Integer.valueOf(adWidth);
          adManager.adHeight = Integer.valueOf(viewportHeight);
          adManager.updateSizeAsync(true, false);

          adManager.setUniversalAd();
          understitialActive = true;
          break;

        case "sticky":
          // On interstitials, sticky does nothing. Otherwise a new StickyHandler replaces any
          // earlier one; it gets the sizes height first and the current understitialActive flag,
          // which is cleared right after, and it attaches only if all four of its view references
          // are set.
          if (!adManager.isInterstitial) {
            stickyHandler = new StickyHandler(adManager, Integer.parseInt(viewportHeight),
              Integer.parseInt(viewportWidth), Integer.parseInt(adHeight), Integer.parseInt(adWidth),
              understitialActive);

            understitialActive = false;

            adManager.releaseCompanionHandler();
            StickyHandler tempStickyHandler = stickyHandler;
            if (tempStickyHandler.manager != null && tempStickyHandler.adView != null
              && tempStickyHandler.adViewContainer != null && tempStickyHandler.containerWrapper != null) {

              // Both ad labels are set to empty strings before the sticky view is attached.
              tempStickyHandler.manager.addAdLabel("");
              tempStickyHandler.manager.setAdLabelOverride("");

              tempStickyHandler.scheduleAttach();
            } else {
              Log.w("VISX_SDK --->", "Some or all parameters for initializing Inline to Sticky is null");
            }
          }
          break;

        default:
          // Any other effect name sizes the ad from adWidth x adHeight with updateSizeAsync(false,
          // true), where the understitial cases pass (true, false); it then resets the Y position
          // and also sets understitialActive.
          adManager.adWidth = Integer.valueOf(adWidth);
          adManager.adHeight = Integer.valueOf(adHeight);

          this.viewportWidth = Integer.parseInt(viewportWidth);
          this.viewportHeight = Integer.parseInt(viewportHeight);
          adManager.updateSizeAsync(false, true);
          resetAdPosition();
          understitialActive = true;
          break;
      }
      adManager.actionTracker.onAdSizeChanged(Integer.parseInt(viewportWidth), Integer.parseInt(viewportHeight));
      adManager.adView.fireSuccess("visxSetPlacementEffect");

    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.visxSetPlacementEffect() are not valid");
    }
  }

  /**
   * @param advertisementMessage a {@link String} that will be shown above the Ad
   */
  @JavascriptInterface
  public void visxShowAdvertisementMessageAbove(String advertisementMessage) {
    if (active && adManager != null) {
      // A null message is logged and ignored, while an empty string is passed on as the label
      // override.
      if (advertisementMessage != null) {
        adManager.setAdLabelOverride(advertisementMessage);
      } else {
        Log.w("VISX_SDK --->", "mraid.visxShowAdvertisementMessageAbove is empty or null");
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.visxShowAdvertisementMessageAbove() is null");
    }
  }

  /**
   * @param advertisementMessage a {@link String} that will be shown below the Ad
   */
  @JavascriptInterface
  public void visxShowAdvertisementMessageBelow(String advertisementMessage) {
    if (active && adManager != null) {
      // Unlike the Above variant, the message goes to addAdLabel without a null check.
      adManager.addAdLabel(advertisementMessage);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR visxAdManager for mraid.visxShowAdvertisementMessageBelow() is null");
    }
  }

  @JavascriptInterface
  public void visxShowBrandedTakeoverSticky(String companionMarkup, final String effectType, final String effectState, final String contentWidth, final String contentHeight) {
    if (active && adManager != null) {
      // The companion is built once, from the markup and effects of the first call that passes
      // canShow; while companionHandler stays set, later calls only pass their new content size to
      // requestShow.
      if (!CompanionHandler.canShow(adManager)) {
        return;
      }
      if (companionHandler == null) {
        companionHandler = new CompanionHandler(adManager, companionMarkup,
          effectType, effectState);
      }
      companionHandler.requestShow(contentWidth, contentHeight);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active for mraid.visxShowBrandedTakeoverSticky()");
    }
  }

  @JavascriptInterface
  public void visxVideoFinished() {
    if (active && adManager != null && adManager.audioFocusHandler != null) {
      // Reports the finished video to the action tracker and leaves audio focus as it is.
      adManager.actionTracker.onVideoFinished();
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoFinished() are not valid");
    }
  }

  @JavascriptInterface
  public void visxVideoWasCanceled() {
    if (active && adManager != null && adManager.audioFocusHandler != null) {
      // Cancelling and muting both give up audio focus through the same call.
      adManager.audioFocusHandler.abandonAudioFocus();
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasCanceled() are not valid");
    }
  }

  @JavascriptInterface
  public void visxVideoWasMuted() {
    if (active && adManager != null && adManager.audioFocusHandler != null) {
      adManager.audioFocusHandler.abandonAudioFocus();
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasMuted() are not valid");
    }
  }

  @JavascriptInterface
  public void visxVideoWasUnmuted() {
    if (active && adManager != null && adManager.audioFocusHandler != null) {
      // Unmuting asks the audio manager for focus again; on API 26 and above the request object is
      // kept in the handler's focusRequest field.
      AudioFocusHandler handler = adManager.audioFocusHandler;
      // request transient audio focus (stream 3 = music on older devices)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        handler.focusRequest = new AudioFocusRequest.Builder(2).build();
        handler.getAudioManager().requestAudioFocus(handler.focusRequest);
      } else {
        handler.getAudioManager().requestAudioFocus(null, 3, 2);
      }
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasUnmuted() are not valid");
    }
  }

  public static void restoreAdLayout(VisxAdSDKManager adManager) {
    // The container goes back to WRAP_CONTENT in both directions while the web view collapses to
    // 0x0, and then notifyModalClosed runs; closePlacement posts this to the main thread.
    SizeManager.setViewSize(adManager.getVisxAdViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    SizeManager.setViewSize(adManager.adView, 0, 0);
    adManager.notifyModalClosed();
  }

  @Override
  @JavascriptInterface
  public void storePicture(String url, String header, String positive, String negative) {
    if (active && adManager != null && adManager.adView != null) {
      // Passes whether the device supports storing pictures on to StorePictureHandler; all work
      // happens in its constructor, and the instance is not kept.
      new StorePictureHandler(adManager, url, header, positive, negative, NativeFeatureUtil.isStorePictureAvailable(adManager.context), adManager.adView);
    } else {
      Log.w("VISX_SDK --->", "JavaScriptBridge is not active OR some or all properties for mraid.storePicture() are not valid");
    }
  }

  /**
   * @param pos CloseButton position
   */
  private void applyCloseButtonPosition(String pos) {
    // Runs on the UI thread through setCloseButtonPosition. The close region is shown at the
    // parsed position, but the close button is hidden whenever setExpandProperties has turned
    // customCloseEnabled on.
    EnhancedMraidProperties.CloseButtonPosition cbPosition = EnhancedMraidProperties.CloseButtonPosition.fromString(pos);
    CloseHandler.showCloseRegion(cbPosition, adManager);
    CloseHandler.setCloseVisible(!customCloseEnabled, adManager);
  }

  public void closePlacement(VisxAdSDKManager adManager) {
    // Used by openInAppView for interstitials. The layout restore is posted to the main thread
    // only when both the web view and the container exist.
    if (adManager.adView != null && adManager.getVisxAdViewContainer() != null) {
      adManager.runOnMainThread(() -> restoreAdLayout(adManager));
    }

    // For autoWidth ads, the creative also gets a visxClosePlacement success event, fired at once
    // without waiting for the posted restore.
    if (adManager.autoWidth) {
      VisxAdView tempAdView = adManager.adView;
      if (tempAdView != null) {
        tempAdView.fireSuccess("visxClosePlacement");
      }
    }
  }
}
