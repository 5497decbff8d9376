/*
 * Test helpers shared by the Robolectric tests. start registers every music of the album with
 * ShadowMediaPlayer and brings MainActivity up to a resumed, visible state. The other helpers find
 * bindings and the current navigation page, run queued main-looper work, and draw frames so that
 * animations complete.
 */
package com.kunminx.puremusic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.data.repository.DataRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The host's part of a run: the album's music registered with the audio device (ShadowMediaPlayer),
 * each a minute longer than the one before, and MainActivity started and shown.
 */
final class Host {

  static MainActivity start() {
    // Read once outside a frame, the animation clock forgets the time that an earlier test left
    // in it (the clock starts again with each test); else animations stand still.
    AnimationUtils.currentAnimationTimeMillis();
    // The first music is 60,000 ms long, the second 120,000 ms, and so on, so every music has a
    // distinct length.
    int length = 60_000;
    for (TestAlbum.TestMusic music :
        DataRepository.getAlbum(RuntimeEnvironment.getApplication()).getMusics()) {
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getUrl()),
          new ShadowMediaPlayer.MediaInfo(length, 0));
      length += 60_000;
    }
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    return controller.get();
  }

  static void idle() {
    // Runs every task queued on the main looper up to the current time, without moving the clock
    // on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The binding of the fragment in that container, or of the page that the nav host shows. */
  static <T extends ViewDataBinding> T binding(MainActivity activity, int fragmentHostId) {
    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(fragmentHostId);
    if (fragment instanceof NavHostFragment) {
      // A nav host's page is its primary navigation fragment, not the host itself.
      fragment = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
    return DataBindingUtil.getBinding(fragment.getView());
  }

  /** The id of the page that the nav host shows. */
  static int destination(MainActivity activity) {
    return NavHostFragment.findNavController(activity.getSupportFragmentManager()
        .findFragmentById(R.id.main_fragment_host)).getCurrentDestination().getId();
  }

  static <T extends ViewDataBinding> T activityBinding(MainActivity activity) {
    return DataBindingUtil.getBinding(
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
  }

  /** Lets animations that move on while the screen is drawn (drawer, panel) run to their end. */
  static void settle(MainActivity activity) {
    View screen = activity.getWindow().getDecorView();
    // A bitmap the size of the window, so every view takes part in the drawing.
    Canvas canvas = new Canvas(
        Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
    for (int frame = 0; frame < 60; frame++) {
      // 60 frames of 16 ms each move the clock on by about 960 ms; each draw lets views that
      // animate in draw step forward.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      screen.draw(canvas);
    }
    // Runs whatever the animations' ends posted.
    idle();
  }

  static void click(View view) {
    view.performClick();
    // Clicks often post work, such as navigation or LiveData updates, so the looper is run before
    // the caller checks the result.
    idle();
  }
}
