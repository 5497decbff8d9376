/*
 * Fills a playlist row from a TestMusic item. setMusicItem sets dirty bit 0x1 and requests a
 * rebind. executeBindings reads the cover URL, title and the artist's name, following a
 * null-checked chain, then passes them to the cover adapter and the two text views. The play
 * status icon is only looked up here; no value is bound to it.
 */
package com.kunminx.puremusic.databinding;

import app.common.ui.binding.adapter.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;

public class AdapterPlayItemBindingImpl extends AdapterPlayItemBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The status icon is found by its id rather than by a binding tag, and goes into slot 4. This
    // is why its tag is not cleared with the others.
    sViewsWithIds.put(R.id.iv_play_status,4);
  }

  public AdapterPlayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root container 0, cover 1, title 2, artist 3 and status icon 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private AdapterPlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast into constructor order. Artist is slot 3 and title is slot 2, the reverse of
    // their parameter order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.coverImage.setTag(null);
    this.container.setTag(null);
    this.artistName.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The catch-all bit 0x2 makes the first executeBindings apply all three values.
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
    if (BR.musicItem == variableId) {
      setMusicItem((com.kunminx.puremusic.data.bean.TestAlbum.TestMusic) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMusicItem(@Nullable com.kunminx.puremusic.data.bean.TestAlbum.TestMusic MusicItem) {
    this.mMusicItem = MusicItem;
    synchronized(this) {
      // A single bit covers the whole item, so any change re-applies cover, artist and title.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.musicItem);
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
    com.kunminx.puremusic.data.bean.TestAlbum.TestMusic musicItem = mMusicItem;
    java.lang.String musicItemCoverImg = null;
    com.kunminx.puremusic.data.bean.TestAlbum.TestArtist musicItemArtist = null;
    java.lang.String musicItemArtistName = null;
    java.lang.String musicItemTitle = null;

    // 0x3 is the item bit plus the catch-all.
    if ((dirtyFlags & 0x3L) != 0) {



          // A null item leaves every local null, so the cover adapter gets a null URL and both
          // texts are set to null.
          if (musicItem != null) {
            // read musicItem.coverImg
            musicItemCoverImg = musicItem.getCoverImg();
            // read musicItem.title
            musicItemTitle = musicItem.getTitle();
            // read musicItem.artist
            musicItemArtist = musicItem.getArtist();
          }


          // The artist name is read only when the artist is present. A track with no artist shows
          // null artist text.
          if (musicItemArtist != null) {
            // read musicItem.artist.name
            musicItemArtistName = musicItemArtist.getName();
          }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The third argument of the cover adapter is passed as null.
      BindingAdapters.setIvCover(this.coverImage, musicItemCoverImg, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistName, musicItemArtistName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, musicItemTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): musicItem
    flag 1 (0x2L): null
  flag mapping end*/
}
