/*
 * Landscape variant of the main activity binding. It has no drawer and binds nothing. It stores
 * the two variables so they can be read back, and it never observes or applies them.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kunminx.puremusic.BR;

public class ActivityMainBindingLandImpl extends ActivityMainBinding  {

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ActivityMainBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One binding slot holds the root LinearLayout. No id map is needed because the root is found
    // by its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ActivityMainBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no LiveData is registered. Passing nulls leaves drawLayout
    // null in this configuration.
    super(bindingComponent, root, 0, null, null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
      // Unlike the portrait binding, this sets the fields directly, with no dirty bit,
      // notification or rebind request.
      this.mViewModel = (com.kunminx.puremusic.ui.state.MainActivityViewModel) variable;
    }
    else if (BR.eventHandler == variableId) {
      this.mEventHandler = (com.kunminx.puremusic.MainActivity.EventHandler) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is ever registered, so no field change can require a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // this layout binds nothing; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
