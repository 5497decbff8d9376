/*
 * Binds the drawer fragment: four clickable views, and a RecyclerView fed from a list LiveData.
 * Each setter sets its own dirty bit and requests a rebind. The view model's liveData is observed
 * in slot 0, and its changes set bit 0x1. executeBindings re-reads that list and hands it, with
 * the current adapter, to bindList. The four click listeners are ClickHandler instances that all
 * route back into _internalCallbackOnClick with ids 1 to 4. Each of those calls the current click
 * handler's onItemClick, so the handler can be swapped at any time without rebinding the
 * listeners.
 */
package com.kunminx.puremusic.databinding;

import app.common.ui.binding.adapter.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import core.feature.music.binding.callback.ClickHandler;

import com.kunminx.puremusic.BR;

public class FragmentDrawerBindingImpl extends FragmentDrawerBinding implements ClickHandler.ClickListener {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  /**
   * Listener fields are final and created once in the constructor. Their numbers are the source
   * ids seen in _internalCallbackOnClick.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public FragmentDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six views are found by binding tags: root 0, home icon 1, settings text 2, a text 3, the
    // recycler 4 and a text 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }
  private FragmentDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 matches the single LiveData slot used for viewModel.liveData.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.homeIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    this.settingsText.setTag(null);
    this.textView5.setTag(null);
    this.textView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickHandler(this, 3);
    // Callbacks must exist before invalidateAll, because the first executeBindings attaches them.
    // A ClickHandler keeps this binding and an id, and calls back with that id.
    mCallback4 = new ClickHandler(this, 4);
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the catch-all bit. It is also the only bit that attaches the click listeners, so
      // listeners are set only on full invalidation.
      mDirtyFlags = 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids from the generated BR class
    if (BR.viewModel == variableId) {
      // Unknown ids return false. The three known ones go through setters, so each one gets a
      // dirty bit and a rebind request.
      setViewModel((com.kunminx.puremusic.ui.state.DrawerViewModel) variable);
    }
    else if (BR.listAdapter == variableId) {
      setListAdapter((androidx.recyclerview.widget.ListAdapter) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((com.kunminx.puremusic.ui.page.DrawerFragment.ItemClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setListAdapter(@Nullable androidx.recyclerview.widget.ListAdapter ListAdapter) {
    this.mListAdapter = ListAdapter;
    synchronized(this) {
      // Bit 0x4 falls inside the 0x17 mask, so a new adapter re-reads the list and re-runs
      // bindList.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listAdapter);
    super.requestRebind();
  }
  public void setClickHandler(@Nullable com.kunminx.puremusic.ui.page.DrawerFragment.ItemClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // No mask in executeBindings includes 0x8, so this rebind changes no views. The new handler
      // takes effect on the next click.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.kunminx.puremusic.ui.state.DrawerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes executeBindings read liveData from the new view model and move the slot 0
      // observer to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is registered. Any other slot reports that no rebind is needed.
        return onChangeViewModelLiveData(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelLiveData(int fieldId) {
    // field id 0 means the whole value changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.kunminx.puremusic.ui.state.DrawerViewModel viewModel = mViewModel;
    androidx.recyclerview.widget.ListAdapter listAdapter = mListAdapter;
    java.util.List<com.kunminx.puremusic.data.bean.LibraryInfo> viewModelLiveDataValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.kunminx.puremusic.data.bean.LibraryInfo>> viewModelLiveData = null;

    // 0x17 includes listAdapter (0x4) because bindList needs the adapter and the list
    // together. clickHandler (0x8) is left out because clicks read mClickHandler at click time.
    if ((dirtyFlags & 0x17L) != 0) {

          if (viewModel != null) {
            // read viewModel.liveData
            viewModelLiveData = viewModel.liveData;
          }
          // Called even with a null LiveData, which removes the observer from a previous view
          // model's LiveData.
          updateLiveDataRegistration(0, viewModelLiveData);


          if (viewModelLiveData != null) {
            // read viewModel.liveData.getValue()
            viewModelLiveDataValue = viewModelLiveData.getValue();
          }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // Source ids: home icon 1, settings text 2, textView5 4, textView6 3.
      this.homeIcon.setOnClickListener(mCallback1);
      this.settingsText.setOnClickListener(mCallback2);
      this.textView5.setOnClickListener(mCallback4);
      this.textView6.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x17L) != 0) {
      // The list is passed with the adapter in use at this bind. The two trailing false arguments
      // are passed unchanged on every call.
      BindingAdapters.bindList(this.recyclerView, listAdapter, viewModelLiveDataValue, false, false);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    boolean clickHandlerNotNull = false;
    // Read once per click, so the handler set most recently is used.
    com.kunminx.puremusic.ui.page.DrawerFragment.ItemClickHandler clickHandler = mClickHandler;



    // Every source id runs the same call. Clicks made while no handler is set are ignored.
    switch(sourceId) {
      case 1: {
        // null != clickHandler
        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {




          clickHandler.onItemClick();
        }
        break;
      }
      case 2: {
        // null != clickHandler
        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {




          clickHandler.onItemClick();
        }
        break;
      }
      case 3: {
        // null != clickHandler
        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {




          clickHandler.onItemClick();
        }
        break;
      }
      case 4: {
        // null != clickHandler
        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {




          clickHandler.onItemClick();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.liveData
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): listAdapter
    flag 3 (0x8L): clickHandler
    flag 4 (0x10L): null
  flag mapping end*/
}
