/*
 * Declares the binding for a library list item: two text views and one bindable LibraryInfo. The
 * concrete subclass implements setLibraryInfo to store the value and schedule the text update.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.puremusic.data.bean.LibraryInfo;

public abstract class AdapterLibraryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView summaryText;
  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  public LibraryInfo mLibraryInfo;

  public AdapterLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView summaryText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  /**
   * Implementations must mark the item dirty and request a rebind, so the next executeBindings
   * pushes the new title and summary into the views.
   */
  public abstract void setLibraryInfo(@Nullable LibraryInfo libraryInfo);
}
