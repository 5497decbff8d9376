/*
 * Holds the app's single player as an enum singleton: the repository and the application context
 * it plays with. init must run before any other member is used, since repository and context start
 * out null.
 */
package core.feature.music.player;

import android.content.Context;

import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.data.repository.DataRepository;

import core.feature.control.PlayerRepository;

/**
 * The one player of the app: the album's repository and the context it plays with.
 */
public enum PlayerHelper {
  INSTANCE;

  public PlayerRepository<TestAlbum, TestAlbum.TestMusic> repository;
  /**
   * Always an application context, so no activity is kept alive by it.
   */
  public Context context;

  /** Makes the player of the application once, with the album loaded. */
  public void init(Context context) {
    // Runs only on the first call, or when a different application context is passed; repeated
    // calls keep the repository and its playback.
    if (this.context != context.getApplicationContext()) {
      this.context = context.getApplicationContext();
      repository = new PlayerRepository<>();
      // A new repository replaces the old one without stopping the old one's player.
      repository.loadAlbum(DataRepository.getAlbum(this.context).getMusics());
    }
  }

  public void playNext() {
    // Uses the stored application context, so callers need no context of their own.
    repository.playNext(context);
  }

  public void playPrevious() {
    repository.playPrevious(context);
  }
}
