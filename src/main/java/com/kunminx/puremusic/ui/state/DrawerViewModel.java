/*
 * Holds the drawer's list of libraries as LiveData, for the drawer's layout or fragment to
 * observe.
 */
package com.kunminx.puremusic.ui.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.puremusic.data.bean.LibraryInfo;

import java.util.List;

/**
 * The drawer's state: the libraries it lists.
 */
public class DrawerViewModel extends ViewModel {
  public final MutableLiveData<List<LibraryInfo>> liveData = new MutableLiveData<>();
}
