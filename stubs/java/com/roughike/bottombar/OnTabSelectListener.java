// Stand-in for the BottomBar library's tab listener (com.roughike:bottom-bar): not served on Maven Central.
package com.roughike.bottombar;

import androidx.annotation.IdRes;

/**
 * Told the id of the tab that became selected.
 */
public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
