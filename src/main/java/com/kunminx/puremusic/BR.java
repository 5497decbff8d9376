/*
 * Integer ids that name binding variables in setVariable and notifyPropertyChanged.
 */
package com.kunminx.puremusic;

/**
 * The variable ids that the data-binding compiler would generate, with the values that the
 * bindings' setVariable calls test. Variables of one id share it across layouts.
 */
public class BR {
  /**
   * Zero stands for every property at once. Field-change callbacks pass it for a whole-value
   * change.
   */
  public static final int _all = 0;
  public static final int listAdapter = 1;
  public static final int musicItem = 2;
  public static final int clickHandler = 3;
  public static final int clickProxy = 3;
  public static final int eventHandler = 4;
  public static final int pagerHandler = 4;
  public static final int progressListener = 4;
  public static final int libraryInfo = 5;
  public static final int viewModel = 6;
}
