/*
 * Tests the search page that is opened while music plays. It checks that the page's controls show
 * the player's state and that changes made on the page reach the player panel. The panel's binding
 * is kept so that both views can be compared after each change.
 */
package com.kunminx.puremusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kunminx.puremusic.databinding.FragmentMainBinding;
import com.kunminx.puremusic.databinding.FragmentPlayerBinding;
import com.kunminx.puremusic.databinding.FragmentSearchBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import core.feature.music.player.PlayerHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  private FragmentPlayerBinding panel;
  private FragmentSearchBinding binding;

  @Before
  public void openSearchPageWhilePlaying() {
    MainActivity activity = Host.start();
    panel = Host.binding(activity, R.id.player_fragment_host);
    // Playback starts before the search page opens, so the page comes up in the playing state.
    Host.click(panel.playPauseView);
    FragmentMainBinding main = Host.binding(activity, R.id.main_fragment_host);
    Host.click(main.searchIcon);
    // Asked for again because the main host now shows the search fragment.
    binding = Host.binding(activity, R.id.main_fragment_host);
  }

  @Test
  public void showsAndChangesThePlayerState() {
    assertEquals("Morning Light", binding.titleText.getText().toString());
    // The 60_000 ms length is shown as mm:ss.
    assertEquals("01:00", binding.durationText.getText().toString());
    assertEquals("pause", binding.playIcon.getText().toString());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // Zero-padded mm:ss strings sort in the same order as times, so "00:05" compares at least as
    // high as "00:04".
    assertTrue(binding.timeText.getText().toString().compareTo("00:04") >= 0);

    Host.click(binding.playIcon);
    assertFalse(PlayerHelper.INSTANCE.repository.isPlaying());
    assertEquals("play", binding.playIcon.getText().toString());
    assertEquals("play", panel.playPauseView.getText().toString());

    // A seek from the page's second seek bar moves the page's other bar and the panel's bar to the
    // same millisecond, and 42_000 shows as 00:42.
    PlayerPanelTest.letGo(binding.secondSeekBar, 42_000);
    assertEquals("00:42", binding.timeText.getText().toString());
    assertEquals(42_000, binding.seekBar.getProgress());
    assertEquals(42_000, panel.seekBar.getProgress());

    // The order text shows the repeat mode's enum name. Three clicks run through all three modes
    // and back, and the panel's mode icon follows each one.
    assertEquals("LIST_LOOP", binding.orderText.getText().toString());
    Host.click(binding.orderText);
    assertEquals("ONE_LOOP", binding.orderText.getText().toString());
    assertEquals("repeat\nonce", panel.ivMode.getText().toString());
    Host.click(binding.orderText);
    Host.click(binding.orderText);
    assertEquals("LIST_LOOP", binding.orderText.getText().toString());
    assertEquals("repeat", panel.ivMode.getText().toString());
  }
}
