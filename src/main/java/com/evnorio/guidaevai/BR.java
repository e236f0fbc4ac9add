package com.evnorio.guidaevai;

/**
 * Variable ids of the app's bindings, as the data binding compiler numbers them. No layout
 * declares a variable, so only the catch-all id 0 exists; DataBinderMapperImpl maps it back to
 * "_all".
 */
public class BR {
  public static final int _all = 0;
}
