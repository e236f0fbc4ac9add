package com.zendelia.visx.sdk.adview.effect;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorel.sdk.UnderstitialScrollListener;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.VisxAppCompatScrollView;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.util.display.DisplayUtil;
import com.zendelia.visx.sdk.util.display.SizeManager;

import java.util.HashMap;
import java.util.Map;

public final class UnderstitialHandler {
    /**
     * Shared by every handler and keyed by the container hashCode, so there is one entry per
     * container; attaching the same container again replaces its entry.
     */
    public final static Map<Integer, View.OnScrollChangeListener> scrollChangeListeners = new HashMap<>();
    public static final Map<Integer, RecyclerView.OnScrollListener> recyclerScrollListeners = new HashMap<>();
    public boolean hasResized = false;
    public VisxAdViewContainer adContainer = null;
    public boolean suppressScrollListening = false;
    public int topBound;
    public int bottomBound;
    public UnderstitialType type;
    public View.OnScrollChangeListener scrollViewListener;
    public VisxAppCompatScrollView.OnScrollChangeListener recyclerViewListener;
    public ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    public RecyclerView.OnScrollListener recyclerViewOldListener;

    public UnderstitialHandler(VisxAdViewContainer adViewContainerInst, View viewParentElement, UnderstitialType type, boolean suppressScrollListening) {
        // The bounds are captured once here. Later scrolling compares positions against these
        // fixed window coordinates.
        Rect visibleRect = DisplayUtil.getVisibleRect(viewParentElement);

        this.topBound = visibleRect.top;
        this.bottomBound = visibleRect.bottom;
        this.adContainer = adViewContainerInst;
        this.type = type;
        this.suppressScrollListening = suppressScrollListening;

    }

    public static void attachTo(VisxAdViewContainer adViewContainerInst, View viewParentElement, UnderstitialType type, boolean suppressScrollListening)
            throws RuntimeException {

        if (adViewContainerInst == null || viewParentElement == null) {
            Log.e("Error", "setUnderstitial() Some required property is null");
            throw new RuntimeException("Some required properties (context, visxAdViewContainer, viewElement or adCellLayout) have null value");
        }

        UnderstitialHandler understitialHandler = new UnderstitialHandler(adViewContainerInst, viewParentElement, type, suppressScrollListening);
        // Stored on the container so detachFrom can later reach this handler through the manager.
        adViewContainerInst.setUnderstitialHandler(understitialHandler);

        if (viewParentElement instanceof RecyclerView) {
            //Recycler View (like a Cell)
            RecyclerView recyclerView = (RecyclerView) viewParentElement;
            //only a LinearLayoutManager is supported
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                Log.e("RecyclerType", "Unhandled LayoutManager");
                throw new RuntimeException("Unhandled LayoutManager. Layout manager need to be of type LinearLayoutManager");
            }

            //register the scroll listener of this ad container
            understitialHandler.recyclerViewOldListener = new UnderstitialScrollListener(understitialHandler);
            recyclerScrollListeners.put(understitialHandler.adContainer.hashCode(), understitialHandler.recyclerViewOldListener);
            // This container's listener, and those of other containers in this RecyclerView, are
            // added once: the mini understitial clears the RecyclerView's listeners before it
            // attaches.
            for (Map.Entry<Integer, RecyclerView.OnScrollListener> scrollListener : recyclerScrollListeners.entrySet()) {
                // add the registered scroll listeners of this recyclerView's containers
                if (scrollListener.getValue() == understitialHandler.recyclerViewOldListener
                        || recyclerView.findContainingItemView(((UnderstitialScrollListener) scrollListener.getValue()).handler.adContainer) != null) {
                    recyclerView.removeOnScrollListener(scrollListener.getValue());
                    recyclerView.addOnScrollListener(scrollListener.getValue());
                }
            }

        } else if (viewParentElement instanceof ScrollView) {
            //ScrollViews
            understitialHandler.attachToScrollView((ScrollView) viewParentElement);

        } else {
            //Neither RecyclerView nor ScrollView
            Log.e("ViewType", "Unsupported View Type");
            throw new RuntimeException("Unsupported view type element. The supported type are RecyclerView and ScrollView. Please select one of these");
        }

        }

    public void disableUndestitalEffect(View viewParentElement) {

        if (viewParentElement instanceof RecyclerView) {
            //Recycler View (like a Cell)
            RecyclerView recyclerView = (RecyclerView) viewParentElement;
            if (this.recyclerViewOldListener != null) {
                // Removes only this handler's listener; other containers on the same RecyclerView
                // keep theirs.
                recyclerView.removeOnScrollListener(this.recyclerViewOldListener);
                if (recyclerScrollListeners.get(this.adContainer.hashCode()) == this.recyclerViewOldListener) {
                    recyclerScrollListeners.remove(this.adContainer.hashCode());
                }
            }
        } else if (viewParentElement instanceof ScrollView) {
            //ScrollView
            ScrollView scrollView = (ScrollView) viewParentElement;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //If Build version is greater than or equal to MarshMallow
                if (this.scrollViewListener != null) {
                    // A ScrollView holds a single OnScrollChangeListener, so only this container's
                    // entry is removed and the shared dispatcher keeps serving the other
                    // containers on this ScrollView.
                    if (scrollChangeListeners.get(this.adContainer.hashCode()) == this.scrollViewListener) {
                        scrollChangeListeners.remove(this.adContainer.hashCode());
                    }
                }
            } else {
                //If Build is less than MarshMallow
                if (scrollView instanceof VisxAppCompatScrollView) {
                    //If ScrollView is an instance of VisxAppCompatScrollView
                    if (this.recyclerViewListener != null) {
                        ((VisxAppCompatScrollView) scrollView).setAppCompatOnScrollChangeListener(null);
                    }
                } else {
                    //ScrollView is not an instance of VisxAppCompatScrollView
                    if (this.onScrollChangedListener != null) {
                        //remove On ScrollChanged Listener
                        scrollView.getViewTreeObserver().removeOnScrollChangedListener(this.onScrollChangedListener);
                    }
                }
            }
        } else {
            //Neither RecyclerView nor ScrollView
            Log.e("ViewType", "Unsupported View Type");
            throw new RuntimeException("Unsupported view type element. The supported type are RecyclerView and ScrollView. Please select one of these");
        }

    }

    public static void detachFrom(VisxAdSDKManager visxAdSDKManager) {
        View viewParentElement = visxAdSDKManager.anchorView;
        // Other anchor types are ignored here, so the throw in disableUndestitalEffect is not
        // reached through this path.
        if (viewParentElement instanceof ScrollView || viewParentElement instanceof RecyclerView) {
            if (visxAdSDKManager.getVisxAdViewContainer() != null &&
                    visxAdSDKManager.getVisxAdViewContainer().getUnderstitialHandler() != null) {
                // Resets the container to full width and content height, which also undoes the
                // resize done for UNIVERSAL.
                SizeManager.setViewSize(visxAdSDKManager.getVisxAdViewContainer(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                visxAdSDKManager.getVisxAdViewContainer().getUnderstitialHandler().disableUndestitalEffect(visxAdSDKManager.anchorView);
            }
        }
    }

    public final void attachToScrollView(ScrollView scrollView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //If Build version is greater than or equal to MarshMallow
            if (!suppressScrollListening) {
                this.scrollViewListener = (view, scrollX, scrollY, scrollOldX, scrollOldY) -> onScrollChanged(view, scrollX, scrollY, scrollOldX, scrollOldY);
                // A ScrollView accepts only one OnScrollChangeListener, so one dispatcher forwards
                // each scroll to every listener in the shared map. Each attach replaces the
                // previous dispatcher with an equivalent one.
                scrollChangeListeners.put(this.adContainer.hashCode(), this.scrollViewListener);
                scrollView.setOnScrollChangeListener((view, scrollX, scrollY, scrollOldX, scrollOldY) -> {
                    for (Map.Entry<Integer, View.OnScrollChangeListener> entry : scrollChangeListeners.entrySet()) {
                        entry.getValue().onScrollChange(view, scrollX, scrollY, scrollOldX, scrollOldY);
                    }
                });
            }
        } else {

            //If Build is less than MarshMallow
            if (scrollView instanceof VisxAppCompatScrollView) {
                //If ScrollView is an instance of VisxAppCompatScrollView
                this.recyclerViewListener = (view, scrollX, scrollY, scrollOldX, scrollOldY) -> onCompatScrollChanged(view, scrollX, scrollY, scrollOldX, scrollOldY);
                ((VisxAppCompatScrollView) scrollView).setAppCompatOnScrollChangeListener((view, scrollX, scrollY, scrollOldX, scrollOldY) -> onCompatScrollReposition(view, scrollX, scrollY, scrollOldX, scrollOldY));
            } else {
                //ScrollView is not an instance of VisxAppCompatScrollView
                //OnScrollChangedListener
                this.onScrollChangedListener = () -> {
                    refreshPosition();
                };

                //set On ScrollChange Listener
                scrollView.getViewTreeObserver().addOnScrollChangedListener(this.onScrollChangedListener);
            }
        }

    }

    private void onCompatScrollChanged(View view, int scrollX, int scrollY, int scrollOldX, int scrollOldY) {
        updatePosition(this.type);
    }

    private void onCompatScrollReposition(View view, int scrollX, int scrollY, int scrollOldX, int scrollOldY) {
        updatePosition(this.type);
    }

    private void onScrollChanged(View view, int scrollX, int scrollY, int scrollOldX, int scrollOldY) {
        updatePosition(this.type);
    }

    private void refreshPosition() {
        updatePosition(this.type);
    }

    public final void updatePosition(UnderstitialType type) {

        switch (type) {
            case MINI:
                //Mini Understitial: keep the ad view inside the visible bounds of the anchor view

                //Check if the ad view container is not null
                boolean isNullInParent = adContainer == null || adContainer.getChildAt(0) == null;
                if (!isNullInParent) {
                    //The ad view is the first child in the ad view container

                    View visxAdView = adContainer.getChildAt(0);
                    int[] location = new int[2];
                    adContainer.getLocationInWindow(location);
                    //get the top of the ad container
                    int adTop = location[1];

                    Rect visibleRect = new Rect();
                    // Percent of the ad view area that is on screen. For example, a visible
                    // 1080x300 rect over a 1080x600 ad view gives 50. An ad view with zero area
                    // yields Infinity or NaN.
                    boolean areVisible = adContainer.getGlobalVisibleRect(visibleRect);
                    double visiblePercent = 0.0;
                    if (areVisible) {
                        double adArea = visibleRect.height() * visibleRect.width();
                        double viewArea = visxAdView.getHeight() * visxAdView.getWidth();
                        visiblePercent = (adArea / viewArea) * 100;
                    }


                    if (visiblePercent >= 100) {
                        //Ad View is 100% Visible. Reset the View to original position.
                        visxAdView.setY(0);
                    } else {
                        //check if top position of the ad container is above the visible top bound (if the view is scrolling out)

                        if ((adTop - this.topBound) < 0) {
                            //pin the ad view to the visible top bound
                            float translationY = -adTop + this.topBound; // "-" sign because translation is a relative position

                            visxAdView.setY(translationY);

                        } else if (adTop <= this.bottomBound) {
                            //pin the bottom of the ad view to the visible bottom bound
                            float translationY = -adTop + this.bottomBound - visxAdView.getHeight(); // "-" sign because translation is a relative position

                            visxAdView.setY(translationY);
                        }
                    }


                } else {
                    Log.e("Error", "AdView OR Child in AdView is NULL");
                }

                break;

            case UNIVERSAL:
                //Universal: resize the container to the visible height once, then pin to the top bound
                this.applyOffset(true);
                break;

            case STANDARD:
                //Standard: pin the ad view to the visible top bound
                this.applyOffset(false);
                break;
        }
    }

    public final void applyOffset(boolean isUniversal) {
        //The ad view is the first child in the ad view container

        boolean isNullInParent = adContainer == null || adContainer.getChildAt(0) == null;
        if (!isNullInParent) {
            int[] location = new int[2];
            adContainer.getLocationInWindow(location);

            // The resize happens at most once per handler; hasResized is never cleared here.
            if (isUniversal && !hasResized) {
                //set smallest height for universal
                //height of the visible area (b_edge - t_edge)
                hasResized = true;
                // For example, topBound 200 and bottomBound 1800 give a container height of 1600
                // px.
                int height = bottomBound - topBound;
                SizeManager.setViewSize(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, height);
            }

            //get the top of the ad container
            int adTop = location[1];

            //Pin the ad view to the visible top bound of its anchor view parent
            float translationY = -adTop + this.topBound; // "-" sign because translation is a relative position

            adContainer.getChildAt(0).setY(translationY);


        } else {
            Log.e("Error", "AdView OR Child in AdView is NULL");
        }
    }

    public static void attachToManager(VisxAdSDKManager visxAdSDKManager) {
        // Posts detachFrom to the main thread because it resizes views and removes listeners.
        visxAdSDKManager.runOnMainThread(() -> UnderstitialHandler.detachFrom(visxAdSDKManager));
    }

    public enum UnderstitialType {
        STANDARD, // ad view pinned to the visible top bound
        MINI, // ad view kept between the visible top and bottom bounds
        UNIVERSAL // container resized to the visible height, ad view pinned to the visible top bound
    }
}
