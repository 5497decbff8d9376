/*
 * Holds requests that pass between pages through a view model scoped to the activity. MainFragment
 * and PlayerFragment both fetch it from requireActivity().
 */
package com.kunminx.puremusic.ui.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state that the pages share through the activity: a request to open (true) or close (false)
 * the drawer, and a request to collapse the player panel.
 */
public class SharedViewModel extends ViewModel {
  /**
   * Carries the requested state of the drawer, not a toggle.
   */
  public final MutableLiveData<Boolean> openMenu = new MutableLiveData<>();
  public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
}
