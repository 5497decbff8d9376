/*
 * Declares the binding for a playlist row: cover image, play status icon, container, artist and
 * title views, plus a bindable track item. The concrete subclass fills the cover, artist and title
 * from that item.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.puremusic.data.bean.TestAlbum;

public abstract class AdapterPlayItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView coverImage;
  @NonNull
  public final net.steamcrafted.materialiconlib.MaterialIconView playStatusIcon;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final android.widget.TextView artistName;
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Holds the row's track. Expressions read its cover image, title and the name of its artist.
   */
  @Bindable
  public TestAlbum.TestMusic mMusicItem;

  /**
   * The subclass passes views in this parameter order. Each one is stored in the field of the same
   * name.
   */
  public AdapterPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView coverImage,
      net.steamcrafted.materialiconlib.MaterialIconView playStatusIcon,
      androidx.constraintlayout.widget.ConstraintLayout container, TextView artistName,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playStatusIcon = playStatusIcon;
    this.container = container;
    this.artistName = artistName;
    this.titleText = titleText;
  }

  /**
   * Implementations store the track, set its dirty bit and request a rebind.
   */
  public abstract void setMusicItem(@Nullable TestAlbum.TestMusic musicItem);
}
