/*
 * Holds the player panel's state in data-binding Observable fields. PlayerFragment writes them
 * from the player repository's LiveData, and the panel's layout reads them. Times are in
 * milliseconds.
 */
package com.kunminx.puremusic.ui.state;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * The player panel's state, in milliseconds where it is time.
 */
public class PlayerViewModel extends ViewModel {
  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<String> artist = new ObservableField<>();
  public final ObservableField<String> coverUrl = new ObservableField<>();
  public final ObservableField<Drawable> coverDrawable = new ObservableField<>();
  /**
   * Both default to 0 until the repository reports; progress is updated every 500 ms while the
   * music plays.
   */
  public final ObservableInt duration = new ObservableInt();
  public final ObservableInt progress = new ObservableInt();
  public final ObservableBoolean isPlaying = new ObservableBoolean();
  /**
   * Null until the repository's repeat-mode LiveData first reaches PlayerFragment's observer.
   */
  public final ObservableField<MaterialDrawableBuilder.IconValue> repeatIcon =
      new ObservableField<>();
}
