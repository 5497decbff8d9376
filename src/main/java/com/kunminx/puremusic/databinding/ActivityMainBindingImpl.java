/*
 * Keeps the main activity's drawer in step with its view model. The setters and the LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits in one synchronized step, then re-reads only the values whose bits are
 * set. Two LiveData fields of the view model are observed: open through slot 0 and title through
 * slot 1. Their values drive whether the start drawer is open and whether it is locked. The event
 * handler is attached as a drawer listener.
 */
package com.kunminx.puremusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

  /**
   * Lets mapBindings find the sliding panel by its id and put it in slot 1. Slot 0, the drawer, is
   * found by its binding tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sliding_layout,1);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two LiveData registration slots used in
    // executeBindings.
    super(bindingComponent, root, 2
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
        );
    // Clears the binding tag that mapBindings used to find the drawer.
    this.drawLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the catch-all bit. Every mask tested in executeBindings includes it, so the first
      // pass re-reads and applies everything.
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
      // Routes through the setters so that a dirty bit is set and a rebind is requested. Any other
      // id returns false so the caller can try elsewhere.
      setViewModel((com.kunminx.puremusic.ui.state.MainActivityViewModel) variable);
    }
    else if (BR.eventHandler == variableId) {
      setEventHandler((com.kunminx.puremusic.MainActivity.EventHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setEventHandler(@Nullable com.kunminx.puremusic.MainActivity.EventHandler EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
      // Bit 0x8 reaches only the 0x18 mask, so a new handler re-adds the drawer listener and
      // re-reads neither LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.eventHandler);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.kunminx.puremusic.ui.state.MainActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls inside both 0x15 and 0x16, so a new view model re-reads and re-registers
      // both open and title. For example, 0x4 & 0x15 = 0x4, which is not 0.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls: 0 for open and 1 for title.
    // Returning true tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOpen(fieldId);
      case 1 :
        return onChangeViewModelTitle(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(int fieldId) {
    // field id 0 means the whole value changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelOpen(int fieldId) {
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
    com.kunminx.puremusic.ui.state.MainActivityViewModel viewModel = mViewModel;
    com.kunminx.puremusic.MainActivity.EventHandler eventHandler = mEventHandler;
    boolean viewModelOpenGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitle = null;
    boolean viewModelTitleGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOpen = null;

    // 0x17 is the union of the open, title, view model and catch-all bits. It skips the reads when
    // only the event handler changed (0x8).
    if ((dirtyFlags & 0x17L) != 0) {


      if ((dirtyFlags & 0x15L) != 0) {

          if (viewModel != null) {
            // read viewModel.open
            viewModelOpen = viewModel.open;
          }
          // Called even when viewModelOpen is null. This drops the observer on a previous
          // LiveData, so only the current one can mark bit 0x1.
          updateLiveDataRegistration(0, viewModelOpen);


          if (viewModelOpen != null) {
            // read viewModel.open.getValue()
            viewModelOpenGetValue = ViewDataBinding.safeUnbox(viewModelOpen.getValue());
          }
      }
      if ((dirtyFlags & 0x16L) != 0) {

          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
          }
          // Same re-registration for title, in slot 1, so that title changes set bit 0x2.
          updateLiveDataRegistration(1, viewModelTitle);


          if (viewModelTitle != null) {
            // read viewModel.title.getValue()
            viewModelTitleGetValue = ViewDataBinding.safeUnbox(viewModelTitle.getValue());
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x16L) != 0) {
      // The title's Boolean value, not open, decides the lock: true leaves the drawer unlocked,
      // and false or null locks it closed.
      this.drawLayout.setDrawerLockMode(viewModelTitleGetValue
          ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Runs on every handler change and on full invalidation, adding the current handler each
      // time.
      this.drawLayout.addDrawerListener(eventHandler);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // When open is true and the start drawer is not open, it is opened. In every other case
      // closeDrawer is called.
      if (viewModelOpenGetValue && !this.drawLayout.isDrawerOpen(GravityCompat.START)) {
        this.drawLayout.openDrawer(GravityCompat.START);
      } else {
        this.drawLayout.closeDrawer(GravityCompat.START);
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.open
    flag 1 (0x2L): viewModel.title
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): eventHandler
    flag 4 (0x10L): null
  flag mapping end*/
}
