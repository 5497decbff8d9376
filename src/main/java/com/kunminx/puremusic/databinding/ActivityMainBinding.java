/*
 * Declares the shared shape of the main activity's binding: the drawer view plus two bindable
 * variables, a view model and an event handler. The portrait and landscape bindings both extend it
 * and pass their own views to this constructor.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kunminx.puremusic.MainActivity;
import com.kunminx.puremusic.ui.state.MainActivityViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Null when built by the landscape binding, which passes null for both layout arguments.
   */
  @Nullable
  public final DrawerLayout drawLayout;

  @Bindable
  public MainActivityViewModel mViewModel;

  @Bindable
  public MainActivity.EventHandler mEventHandler;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawLayout, SlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawLayout = drawLayout;
  }
}
