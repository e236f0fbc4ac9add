/*
 * Maps layout resource ids and view tags to generated binding classes for the one layout this
 * module binds, activity_redvertising. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant. A result of zero means this mapper does not
 * handle the layout and the caller gets null, so a mapper from collectDependencies can try
 * instead. The two inner lookup classes answer the reverse queries: a tag to its layout id, and a
 * variable id to its name.
 */
package com.evnorio.redvertising;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorio.redvertising.databinding.ActivityRedvertisingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYREDVERTISING = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Registers the single layout under local id 1. SparseIntArray.get returns 0 for unknown keys,
    // which is why local ids start at 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redvertising, LAYOUT_ACTIVITYREDVERTISING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREDVERTISING: {
          // The root view's tag must name the exact layout variant. A tag of
          // layout/activity_redvertising_0 yields the binding, and any other non-null tag throws.
          if ("layout/activity_redvertising_0".equals(tag)) {
            return new ActivityRedvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redvertising is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case, so a known layout id with several root views still returns null
      // after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same "not handled" value the layout lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for missing keys, so any id other than 0 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper so that bindings from that library are resolved as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_redvertising_0", com.evnorio.redvertising.R.layout.activity_redvertising);
    }
  }
}
