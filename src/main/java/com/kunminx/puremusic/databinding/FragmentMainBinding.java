/*
 * Declares the main fragment's binding. It holds its views and four bindable variables: view
 * model, click handler, tab listener and list adapter. Some views are @Nullable because the layout
 * variants that a subclass inflates may not include them. A subclass passes every view in
 * constructor order, and this class keeps those that have fields.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.puremusic.ui.page.MainFragment;
import com.kunminx.puremusic.ui.state.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @Nullable
  public final androidx.appcompat.widget.AppCompatImageView navIcon;
  @Nullable
  public final androidx.appcompat.widget.AppCompatImageView menuIcon;
  @Nullable
  public final androidx.appcompat.widget.AppCompatImageView searchIcon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @Nullable
  public final android.widget.TextView titleText;
  /**
   * Typed as a plain View, so callers must cast it before using any pager-specific API.
   */
  @NonNull
  public final android.view.View viewPager;
  @NonNull
  public final WebView webView;

  /**
   * These four bindable fields have no m prefix, unlike the other bindings here. Code reading them
   * must use these names.
   */
  @Bindable
  public MainViewModel viewModel;

  @Bindable
  public MainFragment.MainClickHandler clickHandler;

  @Bindable
  public MainFragment.MainTabListener pagerHandler;

  @Bindable
  public ListAdapter listAdapter;

  /**
   * A subclass passes each view in this order. The app bar, collapsing toolbar and icon arguments
   * are received but not kept in fields.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageView icon,
      AppCompatImageView navIcon, AppCompatImageView menuIcon, AppCompatImageView searchIcon,
      RecyclerView recyclerView, TabLayout tabLayout, ConstraintLayout contentLayout,
      TextView titleText, View viewPager, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon = navIcon;
    this.menuIcon = menuIcon;
    this.searchIcon = searchIcon;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.webView = webView;
  }
}
