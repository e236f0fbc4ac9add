/*
 * Abstract base for home pager pages: each page supplies a title and hooks called when it is
 * entered and left.
 */
package com.evnorio.guidaevai.fragments.home;

import com.evnorio.guidaevai.fragments.BaseFragment;

public abstract class HomePagerFragment extends BaseFragment {

    public abstract String getTitle();

    public abstract void onPageEnter();

    public abstract void onPageExit();

}
