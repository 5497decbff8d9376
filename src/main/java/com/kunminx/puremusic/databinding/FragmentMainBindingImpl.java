/*
 * Binds the main screen's views to a MainViewModel and three handler objects, tracking what needs
 * redrawing in one long of dirty bits. Setters and observable-change callbacks OR bits into
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings takes and clears
 * those bits, re-reads only the view-model values whose masks match, and pushes them into the
 * list, tab layout, web view and pager. Four observables sit in local slots 0 to 3, and
 * onFieldChange maps each slot back to its bit. Clicks on the four click-bound views arrive
 * through ClickHandler objects and are routed by source id in _internalCallbackOnClick.
 */
package com.kunminx.puremusic.databinding;

import app.common.ui.binding.adapter.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import core.lib.ui.drawable.binding.ShapeHelper;
import core.feature.music.binding.callback.ClickHandler;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.ui.page.MainFragment;
import com.kunminx.puremusic.ui.state.MainViewModel;
import com.kunminx.puremusic.ui.view.DragableViewPager;

import java.util.List;

/**
 * Implements ClickHandler.ClickListener so each ClickHandler built in the constructor reports its
 * clicks back to _internalCallbackOnClick, along with its source id.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding
  implements ClickHandler.ClickListener
{
  /**
   * Maps three layout ids to bindings-array slots 10, 11 and 12, which the constructor casts to
   * the AppBarLayout, the CollapsingToolbarLayout and an AppCompatImageView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  // Bits: 0x1 list, 0x2 page url, 0x4 tab init flag, 0x8 refresh flag,
  // 0x10 view model, 0x20 tab listener, 0x40 adapter, 0x80 click handler, 0x100 full rebind
  public long mDirtyFlags = -1L;
  /**
   * Each of the four listeners is built once in the constructor and attached to a view only during
   * a full rebind (bit 0x100).
   */
  @Nullable
  public final View.OnClickListener mCallback1;
  @Nullable
  public final View.OnClickListener mCallback2;
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback4;
  /**
   * Holds slot 0 of the bindings array, the root CoordinatorLayout, which the base-class
   * constructor does not take.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.appbar_layout, 10);
    sViewsWithIds.put(R.id.collapse_layout, 11);
    sViewsWithIds.put(R.id.iv_bg, 12);
  }

  /**
   * Maps the inflated tree into a 13-slot array, with index 0 holding the CoordinatorLayout, and
   * hands it to the private constructor.
   */
  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 4 is the local field count, one slot for each observable registered in executeBindings.
    // The slot order here fixes which view each base-class field gets, and slot 7 goes in as a
    // plain View.
    super(bindingComponent, root, 4, (AppBarLayout)bindings[10], (CollapsingToolbarLayout)bindings[11], (AppCompatImageView)bindings[12], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[5], (RecyclerView)bindings[8], (TabLayout)bindings[6], (ConstraintLayout)bindings[1], (TextView)bindings[4], (View)bindings[7], (WebView)bindings[9]);
    this.navIcon.setTag(null);
    this.menuIcon.setTag(null);
    this.searchIcon.setTag(null);
    this.coordinatorRoot = ((CoordinatorLayout)bindings[0]);
    this.coordinatorRoot.setTag(null);
    this.recyclerView.setTag(null);
    this.tabLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.viewPager.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // The second argument is the source id passed back to the callback, and it does not follow the
    // field numbers. mCallback4 (id 2) goes to navIcon, mCallback2 (id 1) to menuIcon, mCallback1
    // (id 3) to titleText and mCallback3 (id 4) to searchIcon.
    this.mCallback1 = new ClickHandler(this, 3);
    this.mCallback2 = new ClickHandler(this, 1);
    this.mCallback3 = new ClickHandler(this, 4);
    this.mCallback4 = new ClickHandler(this, 2);
    // Runs after the callbacks are built, so the first pass finds them ready. The full-rebind bit
    // it sets is part of every mask in executeBindings.
    invalidateAll();
  }

  /**
   * Reached through onFieldChange for slot 0. Only fieldId 0 sets the list bit 0x1; any other id
   * returns false and leaves the flags as they are.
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
   * Slot 2, initTabs, maps to bit 0x4, which reruns initTabLayout on the next pass.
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
   * Slot 1, pageUrl, maps to bit 0x2, which reloads the web view on the next pass.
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
   * Slot 3, refreshList, maps to bit 0x8, which can trigger notifyDataSetChanged on the next pass.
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
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // Read into a local once, so the null check and the call use the same handler. A null handler
    // turns every click into a no-op.
    MainFragment.MainClickHandler clickHandler = this.clickHandler;
    switch (sourceId)
    {
    // Source id 1 belongs to the menu icon and sets openMenu to true on the fragment's shared view
    // model.
    case 1:
      if (clickHandler != null)
        clickHandler.fragment.sharedViewModel.openMenu.setValue(true);
      break;
    // Id 2 (nav icon) and id 3 (title text) share this branch, and both navigate to the login
    // screen.
    case 2:
    case 3:
      if (clickHandler != null)
        MainFragment.findNavController(clickHandler.fragment).navigate(R.id.action_mainFragment_to_loginFragment);
      break;
    // The search icon opens the search screen.
    case 4:
      if (clickHandler != null)
        MainFragment.findNavController(clickHandler.fragment).navigate(R.id.action_mainFragment_to_searchFragment);
      break;
    default:
      break;
    }
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are copied and cleared in one locked step. A change that arrives during the pass
      // therefore sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MainViewModel viewModel = this.viewModel;
    MainFragment.MainTabListener tabListener = this.pagerHandler;
    ListAdapter listAdapter = this.listAdapter;
    List<TestAlbum.TestMusic> list;
    String pageUrl;
    boolean refreshList;
    // 0x15F is the union of the four read masks below; when none of them match, the locals default
    // to null, null and false. Each inner mask is the full bit 0x100, plus the view-model bit
    // 0x10, plus one observable's bit. For example, flags of 0x8 after a refresh change match only
    // 0x118, so only the refresh flag is read.
    if ((0x15FL & dirtyFlags) != 0L)
    {
      if ((0x151L & dirtyFlags) != 0L)
      {
        LiveData<List<TestAlbum.TestMusic>> listData = viewModel != null ? viewModel.list : null;
        // Registering the current view model's LiveData in slot 0 lets later changes reach
        // onChangeLiveDataList. When the view model is null, null is registered and list stays
        // null.
        updateLiveDataRegistration(0, listData);
        list = listData != null ? listData.getValue() : null;
      }
      else
      {
        list = null;
      }
      // 0x112 adds the page-url bit 0x2 to the full and view-model bits.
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
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
        // never triggers a refresh.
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
    // Only invalidateAll sets 0x100, so the click listeners and the content background are applied
    // on a full rebind alone. The shape arguments are all literals.
    if ((0x100L & dirtyFlags) != 0L)
    {
      BindingAdapters.bindClick(this.navIcon, this.mCallback4);
      this.menuIcon.setOnClickListener(this.mCallback2);
      BindingAdapters.bindClick(this.searchIcon, this.mCallback3);
      ShapeHelper.applyBackground(this.contentLayout, 0, Integer.valueOf(-1996488705), 862348902, 1.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
      BindingAdapters.bindClick(this.titleText, this.mCallback1);
    }
    // Runs before bindList in the same pass. It needs refreshList to be true and an adapter
    // already set on the RecyclerView.
    if ((0x118L & dirtyFlags) != 0L)
    {
      RecyclerView recyclerView = this.recyclerView;
      if (refreshList && (recyclerView != null) && (recyclerView.getAdapter() != null))
        recyclerView.getAdapter().notifyDataSetChanged();
    }
    // Mask 0x151 includes the adapter bit 0x40, so setListAdapter alone reruns this. The list
    // passed is null when the view model or its LiveData is null.
    if ((0x151L & dirtyFlags) != 0L)
      BindingAdapters.bindList(this.recyclerView, listAdapter, list, false, false);
    if ((0x114L & dirtyFlags) != 0L)
      BindingAdapters.initTabLayout(this.tabLayout);
    // Runs on a full rebind or after setPagerHandler. The same listener object serves both the tab
    // layout and the pager.
    if ((0x120L & dirtyFlags) != 0L)
    {
      // The view passed as viewPager must be a DragableViewPager, or this cast throws.
      this.tabLayout.addOnTabSelectedListener(tabListener);
      ((DragableViewPager)this.viewPager).setOnDragCommandListener(tabListener);
    }
    // pageUrl is null when the view model or its field is null, and that null is what loadPage
    // receives.
    if ((0x112L & dirtyFlags) != 0L)
      BindingAdapters.loadPage(this.webView, pageUrl);
  }

  @Override
  public boolean hasPendingBindings()
  {
    // Returns true while any bit is set, including the 0x80 that setClickHandler leaves until the
    // next pass clears it.
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration in
    // executeBindings. Unknown slots report no change.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Returns false for any variable id not listed here. Each handled id goes through its setter,
    // so the dirty bit and the rebind request follow.
    boolean handled = true;
    if (BR.viewModel == variableId)
      setViewModel((MainViewModel)variable);
    else if (BR.pagerHandler == variableId)
      setPagerHandler((MainFragment.MainTabListener)variable);
    else if (BR.listAdapter == variableId)
      setListAdapter((ListAdapter)variable);
    else if (BR.clickHandler == variableId)
      setClickHandler((MainFragment.MainClickHandler)variable);
    else
      handled = false;
    return handled;
  }

  /**
   * Sets 0x80, which no mask in executeBindings tests, so the rebind only clears it. The callback picks
   * up the new handler directly.
   */
  public void setClickHandler(@Nullable MainFragment.MainClickHandler clickHandler)
  {
    this.clickHandler = clickHandler;
    synchronized (this)
    {
      this.mDirtyFlags |= 128L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  /**
   * Bit 0x40 matches only the list mask 0x151. The next pass re-reads the LiveData and hands both
   * the list and this adapter to bindList.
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
   * Bit 0x20 matches only mask 0x120, so the next pass attaches this listener to the tab layout
   * and the pager.
   */
  public void setPagerHandler(@Nullable MainFragment.MainTabListener tabListener)
  {
    this.pagerHandler = tabListener;
    synchronized (this)
    {
      this.mDirtyFlags |= 32L;
    }
    notifyPropertyChanged(BR.pagerHandler);
    super.requestRebind();
  }

  /**
   * Bit 0x10 is in all four read masks, so every observable is re-read and re-registered against
   * the new view model. The click and listener blocks do not run.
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
   * Assigns 0x100 instead of ORing it in; that single bit is part of every mask tested in
   * executeBindings, so the whole pass runs.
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
}
