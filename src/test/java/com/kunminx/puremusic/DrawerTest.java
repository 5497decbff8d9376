/*
 * Robolectric tests of the activity's drawer. One test opens the drawer from the main page's menu
 * icon, checks its library rows against DataRepository, and closes it with the home icon. Another
 * reopens it after it was closed by hand. The third checks that it is locked closed while another
 * page shows. Each step is followed by Host.settle or Host.idle, so drawer animations and posted
 * work finish before the asserts run.
 */
package com.kunminx.puremusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kunminx.puremusic.data.bean.LibraryInfo;
import com.kunminx.puremusic.data.repository.DataRepository;
import com.kunminx.puremusic.databinding.ActivityMainBinding;
import com.kunminx.puremusic.databinding.AdapterLibraryBinding;
import com.kunminx.puremusic.databinding.FragmentDrawerBinding;
import com.kunminx.puremusic.databinding.FragmentMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The tall screen lets the drawer's list lay out all library rows, which the child-count check
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class DrawerTest {
  private MainActivity activity;
  private ActivityMainBinding activityBinding;
  private DrawerLayout drawer;

  @Before
  public void start() {
    // A fresh activity per test, with the album's music registered with the shadow media player.
    activity = Host.start();
    activityBinding = Host.activityBinding(activity);
    drawer = activityBinding.drawLayout;
  }

  private void openFromMenu() {
    FragmentMainBinding main = Host.binding(activity, R.id.main_fragment_host);
    // Drawer opening is animated, so the frames must be drawn before isDrawerOpen is true.
    Host.click(main.menuIcon);
    Host.settle(activity);
  }

  @Test
  public void menuOpensTheDrawerWithTheLibrariesAndTheHomeIconClosesIt() {
    openFromMenu();
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    FragmentDrawerBinding binding = Host.binding(activity, R.id.drawer_fragment_host);
    List<LibraryInfo> infos = DataRepository.getLibraryInfo(activity);
    // The recycler view holds only the rows that were laid out, so this also checks that every
    // library fits on the screen.
    assertEquals(infos.size(), binding.recyclerView.getChildCount());
    for (int i = 0; i < infos.size(); i++) {
      AdapterLibraryBinding row = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(i));
      assertEquals(infos.get(i).getTitle(), row.titleText.getText().toString());
      assertEquals(infos.get(i).getSummary(), row.summaryText.getText().toString());
    }
    Host.click(binding.homeIcon);
    Host.settle(activity);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    // Checks that the view model follows the drawer, not only that the drawer moved.
    assertFalse(activityBinding.mViewModel.open.getValue());
  }

  @Test
  public void menuOpensTheDrawerAgainAfterItWasClosedByHand() {
    openFromMenu();
    // Closing by hand bypasses the menu; the view model's open flag must still fall to false, or
    // the next request to open would not be seen as a change.
    drawer.closeDrawer(GravityCompat.START);
    Host.settle(activity);
    assertFalse(activityBinding.mViewModel.open.getValue());
    openFromMenu();
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
  }

  @Test
  public void drawerIsLockedClosedAwayFromTheMainPage() {
    assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
    FragmentMainBinding main = Host.binding(activity, R.id.main_fragment_host);
    Host.click(main.navIcon);
    // The lock is set as soon as the other page shows; no animation is waited for.
    assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
    activity.onBackPressed();
    // Back navigation posts its work to the main looper, which idle runs before the lock is
    // checked.
    Host.idle();
    assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
  }
}
