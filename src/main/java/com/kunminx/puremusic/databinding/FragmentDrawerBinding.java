/*
 * Abstract base for the drawer layout's binding. It holds the layout's views as final fields, plus
 * the three bindable variables that DrawerFragment sets through setVariable.
 * FragmentDrawerBindingImpl, the class the mapper builds, supplies the binding logic.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.puremusic.ui.page.DrawerFragment;
import com.kunminx.puremusic.ui.state.DrawerViewModel;

public abstract class FragmentDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeIcon;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView settingsText;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView6;

  /**
   * Set through BR.viewModel, BR.listAdapter and BR.clickHandler, and null until DrawerFragment
   * sets them.
   */
  @Bindable
  public DrawerViewModel mViewModel;

  @Bindable
  public ListAdapter mListAdapter;

  @Bindable
  public DrawerFragment.ItemClickHandler mClickHandler;

  public FragmentDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homeIcon, RecyclerView recyclerView, TextView settingsText,
      TextView textView5, TextView textView6) {
    // _localFieldCount is the number of observed slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIcon = homeIcon;
    this.recyclerView = recyclerView;
    this.settingsText = settingsText;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }
}
