/*
 * Exposes the player repository's own LiveData to the search page's layout, with no copying step,
 * and offers a formatter for showing milliseconds as minutes and seconds.
 */
package com.kunminx.puremusic.ui.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.player.PlayingInfoManager;
import com.kunminx.puremusic.data.bean.TestAlbum;

import java.util.Locale;

import core.feature.control.PlayerRepository;
import core.feature.music.player.PlayerHelper;

/**
 * The search page's state: the player's own, as the player panel shows it.
 */
public class SearchViewModel extends ViewModel {
  /**
   * Declared first because the fields below are initialised from it in textual order. It is taken
   * once at construction, so a repository that PlayerHelper.init makes later is not seen here.
   */
  private final PlayerRepository<TestAlbum, TestAlbum.TestMusic> repository =
      PlayerHelper.INSTANCE.repository;
  /**
   * The same LiveData objects that the player panel observes, so both pages always show one state.
   */
  public final LiveData<TestAlbum.TestMusic> music = repository.musicLiveData;
  public final LiveData<Boolean> isPlaying = repository.playingLiveData;
  public final LiveData<Integer> progress = repository.progressLiveData;
  public final LiveData<Integer> duration = repository.durationLiveData;
  public final LiveData<PlayingInfoManager.RepeatMode> repeatMode = repository.repeatModeLiveData;

  /** Milliseconds as minutes and seconds, e.g. 03:07. */
  public static String formatTime(int ms) {
    // Minutes are not wrapped at 60: 3,725,000 ms gives 3725000/60000 = 62 and 3725 % 60 = 5, so
    // "62:05". Locale.ROOT keeps the digits ASCII.
    return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
  }
}
