/*
 * Tests the main page: the album list and its playing marker, the two tabs with their pager drags,
 * and the toolbar icons that navigate. Each test starts a fresh activity and reads the fragment
 * binding of the main host. After a back press it asks for that binding again, because the
 * fragment's views are rebuilt.
 */
package com.kunminx.puremusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.data.repository.DataRepository;
import com.kunminx.puremusic.databinding.AdapterPlayItemBinding;
import com.kunminx.puremusic.databinding.FragmentMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import core.feature.music.player.PlayerHelper;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
  private MainActivity activity;
  private FragmentMainBinding binding;

  @Before
  public void start() {
    activity = Host.start();
    binding = Host.binding(activity, R.id.main_fragment_host);
  }

  /**
   * Reads the row binding of the recycler's child at that index. The index matches the adapter
   * position only while every row is laid out and nothing has scrolled, and the test checks this
   * through the child count.
   */
  private AdapterPlayItemBinding row(int position) {
    return DataBindingUtil.getBinding(binding.recyclerView.getChildAt(position));
  }

  /**
   * Fakes one horizontal swipe at y 50: down at fromX, a move to the midpoint 10 ms later, and up
   * at toX after 20 ms. For example, drag(200, 20) swipes 180 px to the left. The looper is then
   * idled so that the page change settles.
   */
  private void drag(float fromX, float toX) {
    long time = SystemClock.uptimeMillis();
    View pager = binding.viewPager;
    pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 50, 0));
    pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
    pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 50, 0));
    Host.idle();
  }

  @Test
  public void listsTheAlbumAndMarksThePlayingRow() {
    List<TestAlbum.TestMusic> musics = DataRepository.getAlbum(activity).getMusics();
    // Every music must have a laid-out row; otherwise row(i) below would be missing.
    assertEquals(musics.size(), binding.recyclerView.getChildCount());
    for (int i = 0; i < musics.size(); i++) {
      assertEquals(musics.get(i).getTitle(), row(i).titleText.getText().toString());
      assertEquals(musics.get(i).getArtist().getName(), row(i).artistName.getText().toString());
      assertEquals(View.INVISIBLE, row(i).playStatusIcon.getVisibility());
    }

    // No row is marked before playback. After one step forward only the second row shows its
    // status icon.
    PlayerHelper.INSTANCE.playNext();
    Host.idle();
    assertEquals(View.INVISIBLE, row(0).playStatusIcon.getVisibility());
    assertEquals(View.VISIBLE, row(1).playStatusIcon.getVisibility());
    assertEquals(View.INVISIBLE, row(2).playStatusIcon.getVisibility());
  }

  @Test
  public void tabsAndDragsSwitchBetweenTheListAndTheLoadedPage() {
    assertEquals(2, binding.tabLayout.getTabCount());
    binding.tabLayout.getTabAt(1).select();
    Host.idle();
    assertEquals(View.VISIBLE, binding.webView.getVisibility());
    assertEquals(View.GONE, binding.recyclerView.getVisibility());
    assertEquals("file:///android_asset/index.html", shadowOf(binding.webView).getLastLoadedUrl());

    // A left swipe from the second tab keeps it, since no third page exists. A right swipe returns
    // to the list and swaps which view is visible.
    drag(200, 20);
    assertEquals(1, binding.tabLayout.getSelectedTabPosition());
    drag(20, 200);
    assertEquals(0, binding.tabLayout.getSelectedTabPosition());
    assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
    assertEquals(View.GONE, binding.webView.getVisibility());
    // A 5 px drag is too short to change the page.
    drag(50, 45);
    assertEquals(0, binding.tabLayout.getSelectedTabPosition());
  }

  @Test
  public void toolbarOpensTheLoginAndSearchPages() {
    Host.click(binding.navIcon);
    assertEquals(R.id.loginFragment, Host.destination(activity));
    activity.onBackPressed();
    Host.idle();
    // The fragment's view was rebuilt after back, so the old binding's views are no longer on
    // screen.
    binding = Host.binding(activity, R.id.main_fragment_host);
    Host.click(binding.titleText);
    assertEquals(R.id.loginFragment, Host.destination(activity));
    activity.onBackPressed();
    Host.idle();
    binding = Host.binding(activity, R.id.main_fragment_host);
    Host.click(binding.searchIcon);
    assertEquals(R.id.searchFragment, Host.destination(activity));
    // The binding still refers to the main page fragment. This checks its content background: a
    // rectangle of translucent white with an 8 dp corner radius.
    GradientDrawable shape = (GradientDrawable) binding.contentLayout.getBackground();
    assertEquals(GradientDrawable.RECTANGLE, shape.getShape());
    assertEquals(0x88FFFFFF, shape.getColor().getDefaultColor());
    // The radius is in pixels: 8 × density, so density 1.0 gives 8 px and 2.0 gives 16 px, within
    // 0.01.
    assertEquals(8 * activity.getResources().getDisplayMetrics().density, shape.getCornerRadius(), 0.01);
  }
}
