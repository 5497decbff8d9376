/*
 * A second implementation of FragmentMainBinding, for a layout mapped into only six slots: the
 * list, tab layout and web view. It tracks the same four view-model observables in slots 0 to 3,
 * with the same dirty bits and masks as the main binding. It binds no click callbacks, no
 * background shape and no tab listener. Base-class fields for views absent here are passed as
 * null. The pager handler and click handler are stored without any rebind, since executeBindings
 * never reads them.
 */
package com.kunminx.puremusic.databinding;

import app.common.ui.binding.adapter.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.ui.page.MainFragment;
import com.kunminx.puremusic.ui.state.MainViewModel;

import java.util.List;

/**
 * Implements no click listener, so no view in this binding gets a click callback.
 */
public class FragmentMainBindingLandImpl extends FragmentMainBinding
{
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, and the constructor's call to invalidateAll replaces it with 0x100.
   */
  public long mDirtyFlags = -1L;
  /**
   * Holds slot 0, the root view, which the base-class constructor does not take.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  /**
   * Two views are found by id into slots 4 and 5 of a 6-slot array. The view_pager view is handed
   * to the base class as viewPager.
   */
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.appbar_layout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  public FragmentMainBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Six slots: 0 is the root; 1, 2 and 3 are the tab layout, list and web view; 4 and 5 are the
    // views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentMainBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Seven view arguments are null: the collapsing layout, four image views, the ConstraintLayout
    // and the TextView. Those base-class fields stay null in this binding.
    super(bindingComponent, root, 4, (AppBarLayout)bindings[4], null, null, null, null, null, (RecyclerView)bindings[2], (TabLayout)bindings[1], null, null, (View)bindings[5], (WebView)bindings[3]);
    this.coordinatorRoot = ((CoordinatorLayout)bindings[0]);
    this.coordinatorRoot.setTag(null);
    this.recyclerView.setTag(null);
    this.tabLayout.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, which every mask includes, so the first pass reads all four
    // observables.
    invalidateAll();
  }

  /**
   * Uses the same slot-to-bit mapping as the main binding: slot 0 sets 0x1, and only for fieldId
   * 0.
   */
  public final boolean onChangeLiveDataList(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2, initTabs, sets 0x4, which reruns initTabLayout.
   */
  public final boolean onChangeObservableBoolean(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1, pageUrl, sets 0x2, which reloads the web view.
   */
  public final boolean onChangeObservableString(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 3, refreshList, sets 0x8, which can call notifyDataSetChanged.
   */
  public final boolean onChangeLiveDataFlag(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Copying and clearing under the lock keeps any change that arrives during the pass for the
      // next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MainViewModel viewModel = this.viewModel;
    ListAdapter listAdapter = this.listAdapter;
    List<TestAlbum.TestMusic> list;
    String pageUrl;
    boolean refreshList;
    // Only 0x1, 0x2, 0x4, 0x8, 0x10, 0x40 and 0x100 are ever set here; bits 0x20 and 0x80 never
    // are.
    if ((0x15FL & dirtyFlags) != 0L)
    {
      if ((0x151L & dirtyFlags) != 0L)
      {
        LiveData<List<TestAlbum.TestMusic>> listData = viewModel != null ? viewModel.list : null;
        updateLiveDataRegistration(0, listData);
        list = listData != null ? listData.getValue() : null;
      }
      else
      {
        list = null;
      }
      if ((0x112L & dirtyFlags) != 0L)
      {
        ObservableField<String> pageUrlField = viewModel != null ? viewModel.pageUrl : null;
        updateRegistration(1, pageUrlField);
        pageUrl = pageUrlField != null ? pageUrlField.get() : null;
      }
      else
      {
        pageUrl = null;
      }
      if ((0x114L & dirtyFlags) != 0L)
      {
        ObservableBoolean initTabs = viewModel != null ? viewModel.initTabs : null;
        updateRegistration(2, initTabs);
        if (initTabs != null)
          initTabs.get();
      }
      if ((0x118L & dirtyFlags) != 0L)
      {
        LiveData<Boolean> refreshData = viewModel != null ? viewModel.refreshList : null;
        updateLiveDataRegistration(3, refreshData);
        refreshList = ViewDataBinding.safeUnbox(refreshData != null ? refreshData.getValue() : null);
      }
      else
      {
        refreshList = false;
      }
    }
    else
    {
      list = null;
      pageUrl = null;
      refreshList = false;
    }
    // Follows the same order as the main binding: a refresh of the current adapter comes before
    // bindList hands over the list.
    if ((0x118L & dirtyFlags) != 0L)
    {
      RecyclerView recyclerView = this.recyclerView;
      if (refreshList && (recyclerView != null) && (recyclerView.getAdapter() != null))
        recyclerView.getAdapter().notifyDataSetChanged();
    }
    if ((0x151L & dirtyFlags) != 0L)
      BindingAdapters.bindList(this.recyclerView, listAdapter, list, false, false);
    if ((0x114L & dirtyFlags) != 0L)
      BindingAdapters.initTabLayout(this.tabLayout);
    if ((0x112L & dirtyFlags) != 0L)
      BindingAdapters.loadPage(this.webView, pageUrl);
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // The pager and click handlers are only stored: no bit is set and no rebind is requested.
    boolean handled = true;
    if (BR.viewModel == variableId)
      setViewModel((MainViewModel)variable);
    else if (BR.pagerHandler == variableId)
      this.pagerHandler = ((MainFragment.MainTabListener)variable);
    else if (BR.listAdapter == variableId)
      setListAdapter((ListAdapter)variable);
    else if (BR.clickHandler == variableId)
      this.clickHandler = ((MainFragment.MainClickHandler)variable);
    else
      handled = false;
    return handled;
  }

  /**
   * Bit 0x40 reruns only the list block on the next pass.
   */
  public void setListAdapter(@Nullable ListAdapter listAdapter)
  {
    this.listAdapter = listAdapter;
    synchronized (this)
    {
      this.mDirtyFlags |= 64L;
    }
    notifyPropertyChanged(BR.listAdapter);
    super.requestRebind();
  }

  /**
   * Bit 0x10 re-reads and re-registers all four observables on the next pass.
   */
  public void setViewModel(@Nullable MainViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Assigns 0x100 instead of ORing it in; that bit alone matches every mask.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 256L;
    }
    requestRebind();
  }

  /**
   * Slot numbers match the registration numbers used in executeBindings. Unknown slots return
   * false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0:
      return onChangeLiveDataList(fieldId);
    case 1:
      return onChangeObservableString(fieldId);
    case 2:
      return onChangeObservableBoolean(fieldId);
    case 3:
      return onChangeLiveDataFlag(fieldId);
    default:
      return false;
    }
  }
}
