/*
 * Tests the player panel fragment against the repository held by PlayerHelper. Clicks go through
 * the panel's views, and time passes by moving the main looper's clock, which runs the player's
 * timed updates. Expected titles and durations follow the album order: the first music is 60 s
 * long and the next is 120 s.
 */
package com.kunminx.puremusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.SeekBar;

import com.kunminx.puremusic.databinding.FragmentPlayerBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import core.feature.control.PlayerRepository;
import core.feature.music.player.PlayerHelper;

@RunWith(RobolectricTestRunner.class)
public class PlayerPanelTest {
  private MainActivity activity;
  private FragmentPlayerBinding binding;
  /**
   * Only isPlaying is read, so the type arguments do not matter here.
   */
  private PlayerRepository<?, ?> repository;

  @Before
  public void start() {
    activity = Host.start();
    binding = Host.binding(activity, R.id.player_fragment_host);
    repository = PlayerHelper.INSTANCE.repository;
  }

  /**
   * Moves the paused main looper's clock forward and runs every task that falls due within that
   * span, including the progress updates.
   */
  private static void play(Duration duration) {
    shadowOf(Looper.getMainLooper()).idleFor(duration);
  }

  /** Lets the seek bar go at that position, as the user's finger would. */
  static void letGo(SeekBar seekBar, int position) {
    seekBar.setProgress(position);
    // setProgress alone does not stand for a user's touch. The listener's stop-tracking callback
    // is called directly, because it is where the panel reacts to a release.
    shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    Host.idle();
  }

  @Test
  public void playPauseNextPreviousAndSeek() {
    Host.click(binding.playPauseView);
    assertTrue(repository.isPlaying());
    assertEquals(activity.getString(R.string.pause), binding.playPauseView.getText().toString());
    assertEquals("Morning Light", binding.tvTitle.getText().toString());
    assertEquals("The Quiet Rooms", binding.tvArtist.getText().toString());
    // The seek bar's max is the music's length in milliseconds: 60_000 is 1:00.
    assertEquals(60_000, binding.seekBar.getMax());

    play(Duration.ofSeconds(3));
    // After 3 s the test accepts anything from 2.5 s on, which leaves slack for the update
    // interval. The same slack applies after the seek to 30 s.
    assertTrue(binding.seekBar.getProgress() >= 2_500);
    letGo(binding.seekBar, 30_000);
    play(Duration.ofSeconds(1));
    assertTrue(binding.seekBar.getProgress() >= 30_500);

    Drawable firstCover = binding.ivCover.getDrawable();
    Host.click(binding.ivNext);
    assertEquals("Harbour Lines", binding.tvTitle.getText().toString());
    assertEquals("Anna Vell", binding.tvArtist.getText().toString());
    assertNotSame(firstCover, binding.ivCover.getDrawable());
    // Two steps back from Harbour Lines land on Slow Orbit.
    Host.click(binding.ivPrevious);
    Host.click(binding.ivPrevious);
    assertEquals("Slow Orbit", binding.tvTitle.getText().toString());

    play(Duration.ofSeconds(2));
    Host.click(binding.playPauseView);
    assertFalse(repository.isPlaying());
    assertEquals(activity.getString(R.string.play), binding.playPauseView.getText().toString());
    int pausedAt = binding.seekBar.getProgress();
    Host.click(binding.playPauseView);
    assertTrue(repository.isPlaying());
    assertEquals("Slow Orbit", binding.tvTitle.getText().toString());
    // The position after resuming must not be below the pause point, and the pause point must be
    // at least 1.5 of the 2 s played. So resuming continues the music rather than starting it
    // again.
    assertTrue(binding.seekBar.getProgress() >= pausedAt && pausedAt >= 1_500);
  }

  @Test
  public void modeIconCyclesAndTheEndOfAMusicFollowsTheMode() {
    assertEquals("repeat", binding.ivMode.getText().toString());
    Host.click(binding.playPauseView);
    // 61 s runs past the 60 s first music, and in list-loop mode playback moves on to the next
    // one.
    play(Duration.ofSeconds(61));
    assertEquals("Harbour Lines", binding.tvTitle.getText().toString());

    Host.click(binding.ivMode);
    assertEquals("repeat\nonce", binding.ivMode.getText().toString());
    // In repeat-once mode, 121 s past the 120 s second music keeps the same title, and it is still
    // playing.
    play(Duration.ofSeconds(121));
    assertEquals("Harbour Lines", binding.tvTitle.getText().toString());
    assertTrue(repository.isPlaying());

    Host.click(binding.ivMode);
    assertEquals("shuffle", binding.ivMode.getText().toString());
    // In shuffle mode the music that follows the end is expected to differ from Harbour Lines.
    play(Duration.ofSeconds(121));
    assertTrue(repository.isPlaying());
    assertFalse("Harbour Lines".equals(binding.tvTitle.getText().toString()));

    // The fourth click brings the mode back to its start.
    Host.click(binding.ivMode);
    assertEquals("repeat", binding.ivMode.getText().toString());
  }

  @Test
  public void closeCollapsesThePanelAndUnfinishedSaysSo() {
    // The sliding layout exists only in portrait, so this test runs with the default qualifiers.
    SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
    panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    Host.settle(activity);
    assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
    Host.click(binding.ivClose);
    Host.settle(activity);
    assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
    Host.click(binding.ivUnfinished);
    assertEquals(activity.getString(R.string.unfinished), ShadowToast.getTextOfLatestToast());
  }

  @Test
  @Config(qualifiers = "land")
  public void landscapePanelPlaysSkipsAndSeeks() {
    Host.click(binding.playPauseView);
    assertTrue(repository.isPlaying());
    Drawable firstCover = binding.ivCover.getDrawable();
    Host.click(binding.ivNext);
    assertNotSame(firstCover, binding.ivCover.getDrawable());
    // In landscape the next music's max is 120_000 ms, and going back restores 60_000.
    assertEquals(120_000, binding.seekBar.getMax());
    Host.click(binding.ivPrevious);
    assertEquals(60_000, binding.seekBar.getMax());
    letGo(binding.seekBar, 40_000);
    // Landscape playback keeps running after the seek, so the progress is checked with >=.
    assertTrue(binding.seekBar.getProgress() >= 40_000);
    Host.click(binding.playPauseView);
    assertFalse(repository.isPlaying());
  }
}
