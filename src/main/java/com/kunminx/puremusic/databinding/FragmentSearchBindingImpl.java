/*
 * Keeps the search layout in step with five LiveData values of a SearchViewModel (music title,
 * play state, position, length and repeat mode), plus the seek listener and the click proxy. A
 * setter or a LiveData change ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * reads each value whose mask the flags hit, registers the current LiveData in its slot, then
 * applies the results to the views in a fixed order. The play icon and the order text forward
 * clicks through one dispatch to the current click proxy.
 */
package com.kunminx.puremusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import core.feature.music.binding.callback.ClickHandler;

import com.kunminx.player.PlayingInfoManager;
import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.ui.page.SearchFragment;
import com.kunminx.puremusic.ui.state.SearchViewModel;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Binds the player's state to the search layout. Dirty bits: 0x1 music, 0x2 isPlaying, 0x4
 * progress, 0x8 duration, 0x10 repeatMode, 0x20 viewModel, 0x40 progressListener, 0x80
 * clickProxy, 0x100 rebind everything.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements ClickHandler.ClickListener {

  /**
   * Views with ids and no expression, in slots 8 to 10 after the tagged views 0 to 7.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These give mapBindings the ids of views with no expression, so those views still land in the
    // array.
    sViewsWithIds.put(R.id.time_icon, 8);
    sViewsWithIds.put(R.id.title_label, 9);
    sViewsWithIds.put(R.id.order_label, 10);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback1;
  @Nullable
  public final View.OnClickListener mCallback2;

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: 0 to 7 are found by binding tags, and 8 to 10 by the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 LiveData slots: music 0, isPlaying 1, progress 2, duration 3, repeatMode 4.
    super(bindingComponent, root, 5
        , (MaterialIconView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (MaterialIconView) bindings[8]
        , (android.widget.SeekBar) bindings[3]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.playIcon.setTag(null);
    this.titleText.setTag(null);
    this.seekBar.setTag(null);
    this.secondSeekBar.setTag(null);
    this.timeText.setTag(null);
    this.durationText.setTag(null);
    this.orderText.setTag(null);
    // Stores this binding on the root view, so a lookup from the view returns it.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    // The first full bind, 0x100, runs on the next rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones starting value. 0x100 is in every mask, so
      // every block runs.
      mDirtyFlags = 0x100L;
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
    // Ids are tested in this order: viewModel 6, progressListener 4, clickProxy 3. eventHandler
    // and pagerHandler also equal 4, so they reach setProgressListener, and clickHandler equals 3.
    // Other ids return false.
    boolean variableSet = true;
    // variable ids from the generated BR class
    if (BR.viewModel == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else if (BR.progressListener == variableId) {
      setProgressListener((SearchFragment.SearchProgressListener) variable);
    }
    else if (BR.clickProxy == variableId) {
      setClickProxy((SearchFragment.SearchClickProxy) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in all five value masks, so a new view model rereads and re-registers every
      // LiveData.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setProgressListener(@Nullable SearchFragment.SearchProgressListener ProgressListener) {
    this.mProgressListener = ProgressListener;
    synchronized(this) {
      // Only the 0x140 block reads 0x40, and it reattaches both seek listeners.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.progressListener);
    super.requestRebind();
  }
  public void setClickProxy(@Nullable SearchFragment.SearchClickProxy ClickProxy) {
    // The callbacks read mClickProxy at click time, so no mask tests 0x80.
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.clickProxy);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // slot n sets bit 1 << n; field id 0 means the whole value changed
    if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
      synchronized(this) {
        // Example: a duration change arrives as slot 3, giving 1 << 3 = 0x8, the duration bit.
        mDirtyFlags |= 1L << localFieldId;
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
      // Clearing under the lock keeps changes made during this pass for the next one.
      mDirtyFlags = 0;
    }
    SearchViewModel viewModel = mViewModel;
    SearchFragment.SearchProgressListener progressListener = mProgressListener;
    String title = null;
    boolean isPlaying = false;
    int progress = 0;
    int duration = 0;
    PlayingInfoManager.RepeatMode repeatMode = null;

    // 0x121 is 0x100 | 0x20 | 0x1: a full rebind, a new view model or new music. Example: a
    // progress tick sets 0x4, which misses this mask and the duration mask 0x128, so only the
    // position block runs.
    if ((dirtyFlags & 0x121L) != 0) {
      LiveData<TestAlbum.TestMusic> music = viewModel != null ? viewModel.music : null;
      // updateLiveDataRegistration moves slot 0's observer to this LiveData under the binding's
      // lifecycle owner. A null LiveData unregisters the slot.
      updateLiveDataRegistration(0, music);
      TestAlbum.TestMusic musicValue = music != null ? music.getValue() : null;
      // No view model, no music or no current track all give a null title.
      title = musicValue != null ? musicValue.getTitle() : null;
    }
    if ((dirtyFlags & 0x122L) != 0) {
      LiveData<Boolean> isPlayingData = viewModel != null ? viewModel.isPlaying : null;
      updateLiveDataRegistration(1, isPlayingData);
      // safeUnbox turns a null Boolean into false, so an unknown state shows PLAY.
      isPlaying = ViewDataBinding.safeUnbox(isPlayingData != null ? isPlayingData.getValue() : null);
    }
    if ((dirtyFlags & 0x124L) != 0) {
      LiveData<Integer> progressData = viewModel != null ? viewModel.progress : null;
      updateLiveDataRegistration(2, progressData);
      // A null Integer unboxes to 0.
      progress = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
    }
    if ((dirtyFlags & 0x128L) != 0) {
      LiveData<Integer> durationData = viewModel != null ? viewModel.duration : null;
      updateLiveDataRegistration(3, durationData);
      duration = ViewDataBinding.safeUnbox(durationData != null ? durationData.getValue() : null);
    }
    if ((dirtyFlags & 0x130L) != 0) {
      LiveData<PlayingInfoManager.RepeatMode> repeatModeData = viewModel != null ? viewModel.repeatMode : null;
      updateLiveDataRegistration(4, repeatModeData);
      repeatMode = repeatModeData != null ? repeatModeData.getValue() : null;
    }
    // batch finished
    if ((dirtyFlags & 0x121L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x122L) != 0) {
      this.playIcon.setIcon(isPlaying ? MaterialDrawableBuilder.IconValue.PAUSE : MaterialDrawableBuilder.IconValue.PLAY);
    }
    // Max is set before progress, so a new position is not clamped to the old max.
    if ((dirtyFlags & 0x128L) != 0) {
      this.seekBar.setMax(duration);
      this.secondSeekBar.setMax(duration);
      // Both seek bars share one max, and the text shows the duration through
      // SearchViewModel.formatTime.
      TextViewBindingAdapter.setText(this.durationText, SearchViewModel.formatTime(duration));
    }
    if ((dirtyFlags & 0x124L) != 0) {
      SeekBarBindingAdapter.setProgress(this.seekBar, progress);
      // Both bars get the same position.
      SeekBarBindingAdapter.setProgress(this.secondSeekBar, progress);
      TextViewBindingAdapter.setText(this.timeText, SearchViewModel.formatTime(progress));
    }
    if ((dirtyFlags & 0x130L) != 0) {
      // The text is the enum constant's name, or null when no mode is known.
      TextViewBindingAdapter.setText(this.orderText, repeatMode != null ? repeatMode.name() : null);
    }
    // 0x140 is 0x40 | 0x100: a new listener or a full rebind. A new view model alone (0x20) does
    // not reattach the listeners.
    if ((dirtyFlags & 0x140L) != 0) {
      this.seekBar.setOnSeekBarChangeListener(progressListener);
      this.secondSeekBar.setOnSeekBarChangeListener(progressListener);
    }
    // Click listeners are attached only on a full rebind; the proxy is read at click time.
    if ((dirtyFlags & 0x100L) != 0) {
      this.playIcon.setOnClickListener(mCallback1);
      this.orderText.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    // Read at click time, so a proxy set after binding is used. With no proxy, clicks do nothing.
    SearchFragment.SearchClickProxy clickProxy = mClickProxy;
    if (clickProxy == null) {
      return;
    }
    // 1 is the play icon, 2 the order text
    if (sourceId == 1) {
      clickProxy.togglePlay();
    } else {
      // Any id other than 1 goes to changeMode().
      clickProxy.changeMode();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
