/*
 * Plays a list of music through one MediaPlayer at a time and publishes its state as LiveData:
 * current music, playing flag, position, length and repeat mode. loadAlbum must run with a
 * non-empty list before any playback call, because the index arithmetic divides by the list size.
 * Every start goes through play(), which replaces the player. Every change of playing state goes
 * through onPlayingChanged(), which starts or stops a ticker on the main looper. The ticker
 * updates the position every 500 ms. LiveData.setValue is used throughout, so all calls must come
 * from the main thread.
 */
package core.feature.control;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.player.PlayingInfoManager;
import com.kunminx.puremusic.data.bean.TestAlbum;

import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * Plays an album's music (B is the album's type, M its music's) through Android's MediaPlayer and
 * tells what plays through LiveData. At the end of a music it goes on by the repeat mode.
 */
public class PlayerRepository<B, M extends TestAlbum.TestMusic> {

  private static final int PROGRESS_INTERVAL_MS = 500;

  /**
   * The repeat mode lives in this manager; onCompletion reads it, so changes must be written here
   * and not only into repeatModeLiveData.
   */
  public final PlayingInfoManager playingInfoManager = new PlayingInfoManager();
  public final MutableLiveData<PlayingInfoManager.RepeatMode> repeatModeLiveData =
      new MutableLiveData<>(playingInfoManager.repeatMode);
  /** The music that was last started. */
  public final MutableLiveData<M> musicLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> playingLiveData = new MutableLiveData<>(false);
  /** Position and length of the music, in milliseconds. */
  public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>(0);
  public final MutableLiveData<Integer> durationLiveData = new MutableLiveData<>(0);

  /**
   * Tied to the main looper, so the ticker's setValue calls stay on the main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Random random = new Random();
  private final Runnable progressTicker = new Runnable() {
    @Override
    public void run() {
      progressLiveData.setValue(mediaPlayer.getCurrentPosition());
      // Reposts itself and stops only when onPlayingChanged removes it.
      handler.postDelayed(this, PROGRESS_INTERVAL_MS);
    }
  };
  private List<M> musics;
  /**
   * Position of the current music in the list; loadAlbum resets it to 0 without touching a player
   * already in use.
   */
  private int index;
  /**
   * Null before the first start and after a music failed to load.
   */
  private MediaPlayer mediaPlayer;

  public void loadAlbum(List<M> musics) {
    this.musics = musics;
    index = 0;
  }

  public List<M> getMusics() {
    return musics;
  }

  public boolean isPlaying() {
    // False whenever there is no player, so callers need no null check.
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  public void pause() {
    // Does nothing unless music is actually playing, so the state is published only on a real
    // change.
    if (isPlaying()) {
      mediaPlayer.pause();
      onPlayingChanged();
    }
  }

  /** Goes on with the music that is loaded, or starts the current one when none is. */
  public void resume(Context context) {
    if (mediaPlayer == null) {
      // Starts the music at the current index, so the first resume plays the first track of the
      // album.
      play(context, index);
    } else {
      mediaPlayer.start();
      onPlayingChanged();
    }
  }

  public void seekTo(int positionMs) {
    if (mediaPlayer != null) {
      mediaPlayer.seekTo(positionMs);
      // Published at once rather than waiting for the ticker, so a paused player still shows the
      // new position.
      progressLiveData.setValue(positionMs);
    }
  }

  public void playNext(Context context) {
    // Wraps to the start: with 5 musics, index 4 gives (4+1)%5 = 0.
    play(context, (index + 1) % musics.size());
  }

  public void playPrevious(Context context) {
    // Adding the size before the modulo keeps the result non-negative: index 0 of 5 gives
    // (0-1+5)%5 = 4.
    play(context, (index - 1 + musics.size()) % musics.size());
  }

  private void play(Context context, int musicIndex) {
    if (mediaPlayer != null) {
      // Only one player is ever held; the old one is released before the new one replaces it.
      mediaPlayer.release();
    }
    index = musicIndex;
    M music = musics.get(index);
    mediaPlayer = new MediaPlayer();
    // The listener captures the context, so automatic moves to the next music use the same context
    // as the call that started this one.
    mediaPlayer.setOnCompletionListener(player -> onCompletion(context));
    // Published before preparing, so observers show the new music even when it fails to load.
    musicLiveData.setValue(music);
    try {
      mediaPlayer.setDataSource(context, Uri.parse(music.getUrl()));
      // prepare() is synchronous and returns only when the player is ready, so the duration can be
      // read right after start().
      mediaPlayer.prepare();
      mediaPlayer.start();
      // Only set on success; after a failure the previous length stays published.
      durationLiveData.setValue(mediaPlayer.getDuration());
    } catch (IOException e) {
      // this music can't be played: nothing plays until another one is started
      mediaPlayer.release();
      mediaPlayer = null;
    }
    // Runs in both outcomes, so after a failure the ticker stops and playing becomes false.
    onPlayingChanged();
  }

  private void onCompletion(Context context) {
    switch (playingInfoManager.repeatMode) {
      case ONE_LOOP:
        play(context, index);
        break;
      case RANDOM:
        // Never repeats the same music when there are two or more. With 4 musics at index 2,
        // nextInt(3) gives 0 to 2, so the next index is 3, 0 or 1. With fewer than 2 musics, the
        // current one plays again.
        play(context, musics.size() < 2 ? index
            : (index + 1 + random.nextInt(musics.size() - 1)) % musics.size());
        break;
      default:
        // LIST_LOOP and any other mode move to the next music, wrapping at the end.
        playNext(context);
    }
  }

  private void onPlayingChanged() {
    // Removing first ensures there is never more than one ticker chain, however often this is
    // called.
    handler.removeCallbacks(progressTicker);
    if (isPlaying()) {
      // Runs once at once, so the position is published without a 500 ms delay.
      progressTicker.run();
    }
    playingLiveData.setValue(isPlaying());
  }
}
