/*
 * Binds a LibraryInfo's summary and title to the item's two text views. setLibraryInfo stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags
 * and writes both texts whenever any bit is set. No LiveData is observed, so a later change inside
 * the same LibraryInfo object is shown only after the setter is called again or all bindings are
 * invalidated.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kunminx.puremusic.BR;

public class AdapterLibraryBindingImpl extends AdapterLibraryBinding  {

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public AdapterLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, for the root, the title and the summary, are found by binding tags. No id map
    // is passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private AdapterLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the summary view and slot 1 is the title view. This order must match the
    // superclass constructor parameters.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.summaryText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the catch-all. The 0x3 mask in executeBindings covers it, so the first pass
      // writes both texts.
      mDirtyFlags = 0x2L;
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
    // variable id from the generated BR class
    if (BR.libraryInfo == variableId) {
      setLibraryInfo((com.kunminx.puremusic.data.bean.LibraryInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLibraryInfo(@Nullable com.kunminx.puremusic.data.bean.LibraryInfo LibraryInfo) {
    this.mLibraryInfo = LibraryInfo;
    synchronized(this) {
      // Bit 0x1 is the item bit. Assigning the same object again still sets it and rebinds.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.libraryInfo);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.kunminx.puremusic.data.bean.LibraryInfo libraryInfo = mLibraryInfo;
    java.lang.String libraryInfoSummary = null;
    java.lang.String libraryInfoTitle = null;

    // 0x3 covers both the item bit and the catch-all, so any pending change re-reads both getters.
    if ((dirtyFlags & 0x3L) != 0) {



          // When libraryInfo is null, both strings stay null and the text views are set to null
          // text.
          if (libraryInfo != null) {
            // read libraryInfo.summary
            libraryInfoSummary = libraryInfo.getSummary();
            // read libraryInfo.title
            libraryInfoTitle = libraryInfo.getTitle();
          }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views are written together, even when only one value changed, because a single bit
      // tracks the whole item.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, libraryInfoSummary);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, libraryInfoTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): libraryInfo
    flag 1 (0x2L): null
  flag mapping end*/
}
