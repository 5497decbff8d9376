/*
 * Checks which generated binding class each orientation inflates. Data binding makes one Impl
 * class per layout configuration, so the class shows which layout was picked.
 */
package com.kunminx.puremusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kunminx.puremusic.databinding.ActivityMainBindingImpl;
import com.kunminx.puremusic.databinding.ActivityMainBindingLandImpl;
import com.kunminx.puremusic.databinding.FragmentMainBindingLandImpl;
import com.kunminx.puremusic.databinding.FragmentPlayerBindingLandImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startsOnTheMainPageInTheDrawerLayout() {
    MainActivity activity = Host.start();
    assertTrue(Host.activityBinding(activity) instanceof ActivityMainBindingImpl);
    assertEquals(R.id.mainFragment, Host.destination(activity));
  }

  @Test
  @Config(qualifiers = "land")
  public void landscapeBindsTheLandLayoutsWithNoDrawer() {
    MainActivity activity = Host.start();
    assertTrue(Host.activityBinding(activity) instanceof ActivityMainBindingLandImpl);
    // The drawer's sliding layout exists only in the portrait layout.
    assertNull(activity.findViewById(R.id.sliding_layout));
    // Both fragment hosts must hold the land variants of their fragment bindings.
    assertTrue(Host.binding(activity, R.id.main_fragment_host) instanceof FragmentMainBindingLandImpl);
    assertTrue(Host.binding(activity, R.id.player_fragment_host) instanceof FragmentPlayerBindingLandImpl);
  }
}
