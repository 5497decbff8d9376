/*
 * Holds the activity's drawer state as two Boolean LiveData values, for the activity's layout to
 * observe.
 */
package com.kunminx.puremusic.ui.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The activity's state: whether the drawer is open, and whether it may be opened at all (true
 * while the main page shows).
 */
public class MainActivityViewModel extends ViewModel {
  public final MutableLiveData<Boolean> open = new MutableLiveData<>();
  /**
   * A Boolean, despite its name.
   */
  public final MutableLiveData<Boolean> title = new MutableLiveData<>();
}
