/*
 * Holds the main page's state: the music list, the web page for the second tab, a tab flag and a
 * refresh signal. MainFragment fills the list and raises refreshList whenever the playing music
 * changes.
 */
package com.kunminx.puremusic.ui.state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.puremusic.data.bean.TestAlbum;

import java.util.List;

/**
 * The main page's state: the album's music, the page that the second tab shows, and the signal
 * that the rows are to be refreshed.
 */
public class MainViewModel extends ViewModel {
  public final MutableLiveData<List<TestAlbum.TestMusic>> list = new MutableLiveData<>();
  /**
   * Defaults to a page bundled in the app's assets.
   */
  public final ObservableField<String> pageUrl =
      new ObservableField<>("file:///android_asset/index.html");
  /**
   * Starts false.
   */
  public final ObservableBoolean initTabs = new ObservableBoolean();
  /**
   * MainFragment sets it to true on every change of music; the value never changes, so the layout
   * must react to each dispatch rather than to a change of value.
   */
  public final MutableLiveData<Boolean> refreshList = new MutableLiveData<>();
}
