/*
 * Declares the data-binding variable ids; the only id, _all, is 0.
 */
package com.evnorio.redvertising;

public class BR {
  public static final int _all = 0;
}
