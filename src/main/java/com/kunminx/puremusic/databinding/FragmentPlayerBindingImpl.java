/*
 * Binds the portrait player screen to a PlayerViewModel, a seek-bar listener and a click proxy,
 * and sends taps on its buttons to the shared PlayerHelper player. Setters and observable-change
 * callbacks only OR bits into mDirtyFlags under the instance lock and then ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and for each view reads and
 * applies only the values whose bits are set. Eight observables of the view model are tracked as
 * local fields 0 to 7. Seven ClickHandler instances feed numbered clicks back into
 * _internalCallbackOnClick.
 */
package com.kunminx.puremusic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.common.ui.binding.adapter.BindingAdapters;

import core.feature.control.PlayerRepository;
import core.feature.music.binding.callback.ClickHandler;
import core.feature.music.player.PlayerHelper;

import com.kunminx.player.PlayingInfoManager;
import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.ui.page.PlayerFragment;
import com.kunminx.puremusic.ui.state.PlayerViewModel;
import com.kunminx.puremusic.ui.view.PlayPauseView;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding implements ClickHandler.ClickListener {

    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     * The static block puts them in slots 13 to 15, after the bound views in slots 0 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.custom_toolbar, 13);
        sViewsWithIds.put(R.id.summary, 14);
        sViewsWithIds.put(R.id.icon_container, 15);
    }

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 12 hold the tagged views and 13 to 15 hold the id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields that updateRegistration can track, ids 0
        // to 7. The casts assume the layout puts these exact view types at these slots.
        super(bindingComponent, root, 8
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[6]
            , (MaterialIconView) bindings[2]
            , (RelativeLayout) bindings[13]
            , (MaterialIconView) bindings[11]
            , (View) bindings[15]
            , (MaterialIconView) bindings[10]
            , (MaterialIconView) bindings[7]
            , (PlayPauseView) bindings[8]
            , (MaterialIconView) bindings[3]
            , (MaterialIconView) bindings[9]
            , (SeekBar) bindings[12]
            , (ProgressBar) bindings[4]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            );
        // Once each view is held in a field, the tags used to find it during mapping are cleared.
        this.ivCover.setTag(null);
        this.tvArtist.setTag(null);
        this.ivClose.setTag(null);
        this.ivUnfinished.setTag(null);
        this.ivMode.setTag(null);
        this.ivPrevious.setTag(null);
        this.playPauseView.setTag(null);
        this.ivAction.setTag(null);
        this.ivNext.setTag(null);
        this.seekBar.setTag(null);
        this.progressBar.setTag(null);
        this.tvTitle.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Each ClickHandler carries the id that _internalCallbackOnClick switches on. The handlers
        // are only attached to views in executeBindings, when the full-refresh bit is set.
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 7);
        mCallback3 = new ClickHandler(this, 3);
        // Sets the full-refresh bit so the first executeBindings pass attaches the listeners and
        // pulls every value.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Every branch that does something first requires a click proxy. Taps therefore do nothing
        // until setClickProxy has supplied one, even in branches that only call PlayerHelper.
        switch (sourceId) {
            case 1: {
                PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    // Posts true on the shared view model's close event. MutableLiveData.setValue
                    // must run on the main thread, which is where view clicks arrive.
                    clickProxy.fragment.sharedViewModel.closeEvent.setValue(true);
                }
                break;
            }
            case 2: {
                // this view has no click action
                break;
            }
            case 3: {
                PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    PlayerHelper.INSTANCE.playPrevious();
                }
                break;
            }
            case 4: {
                PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    PlayerHelper helper = PlayerHelper.INSTANCE;
                    PlayerRepository<TestAlbum, TestAlbum.TestMusic> repository = helper.repository;
                    // Toggles playback. If the player is playing it pauses and the inner break
                    // leaves the switch; otherwise it resumes with the helper's context.
                    if (repository.isPlaying()) {
                        repository.pause();
                        break;
                    }
                    repository.resume(helper.context);
                }
                break;
            }
            case 5: {
                PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    PlayerHelper.INSTANCE.playNext();
                }
                break;
            }
            case 6: {
                PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    PlayerRepository<TestAlbum, TestAlbum.TestMusic> repository = PlayerHelper.INSTANCE.repository;
                    MutableLiveData<PlayingInfoManager.RepeatMode> repeatModeLiveData = repository.repeatModeLiveData;
                    PlayingInfoManager infoManager = repository.playingInfoManager;
                    PlayingInfoManager.RepeatMode currentMode = infoManager.repeatMode;
                    // cycle list loop -> one loop -> random -> list loop
                    PlayingInfoManager.RepeatMode mode;
                    // Any mode other than LIST_LOOP or ONE_LOOP, including RANDOM or null, falls
                    // through to LIST_LOOP.
                    if (currentMode == PlayingInfoManager.RepeatMode.LIST_LOOP) {
                        mode = PlayingInfoManager.RepeatMode.ONE_LOOP;
                    } else if (currentMode == PlayingInfoManager.RepeatMode.ONE_LOOP) {
                        mode = PlayingInfoManager.RepeatMode.RANDOM;
                    } else {
                        mode = PlayingInfoManager.RepeatMode.LIST_LOOP;
                    }
                    // The manager's mode is written before the LiveData is set, so an observer of
                    // repeatModeLiveData that reads the manager sees the new mode.
                    infoManager.repeatMode = mode;
                    repeatModeLiveData.setValue(mode);
                }
                break;
            }
            case 7: {
                PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    // Shows the unfinished-feature message instead of acting.
                    PlayerFragment.showShortToast(clickProxy.fragment, R.string.unfinished);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Bits in mDirtyFlags: 0x1 title, 0x2 cover url, 0x4 duration, 0x8 cover drawable, 0x10
     * playing, 0x20 artist, 0x40 repeat icon, 0x80 progress, 0x100 view model, 0x200 progress
     * listener, 0x400 click proxy, 0x800 full refresh. Each mask below joins the full-refresh and
     * view-model bits to the bits one view depends on. For example, 0x90a = 0x800 | 0x100 | 0x8 |
     * 0x2 gates the cover.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are copied into locals once, so the whole pass works with the same view
        // model and listener.
        PlayerViewModel viewModel = this.mViewModel;
        PlayerFragment.PlayerListener progressListener = this.mProgressListener;
        int duration;
        String artist;
        MaterialDrawableBuilder.IconValue repeatIcon;
        int progress;
        String title;
        Drawable coverDrawable;
        String coverUrl;
        boolean isPlaying;
        // 0x9ff covers every observable value plus the view model. When none of those bits is set,
        // the else branch only gives the locals defaults, and no setter that would use them runs.
        if ((0x9ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x901L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                // updateRegistration listens to this observable as local field 0, or drops the
                // listener when it is null. A later set on it comes back through onFieldChange
                // with id 0, and a new view model replaces the old registration.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x90aL) != 0L) {
                ObservableField<String> coverUrlField;
                ObservableField<Drawable> coverDrawableField;
                if (viewModel != null) {
                    coverUrlField = viewModel.coverUrl;
                    coverDrawableField = viewModel.coverDrawable;
                } else {
                    coverUrlField = null;
                    coverDrawableField = null;
                }
                // Cover url and drawable share one block. A change to either one re-reads both and
                // passes both to BindingAdapters.setIvCover.
                updateRegistration(1, coverUrlField);
                updateRegistration(3, coverDrawableField);
                coverUrl = coverUrlField != null ? coverUrlField.get() : null;
                if (coverDrawableField != null) {
                    coverDrawable = coverDrawableField.get();
                } else {
                    coverDrawable = null;
                }
            } else {
                coverUrl = null;
                coverDrawable = null;
            }
            if ((dirtyFlags & 0x904L) != 0L) {
                ObservableInt durationField;
                if (viewModel != null) {
                    durationField = viewModel.duration;
                } else {
                    durationField = null;
                }
                // With no view model, duration stays 0, and that 0 later becomes the max of both
                // bars.
                updateRegistration(2, durationField);
                if (durationField != null) {
                    duration = durationField.get();
                } else {
                    duration = 0;
                }
            } else {
                duration = 0;
            }
            if ((dirtyFlags & 0x910L) != 0L) {
                ObservableBoolean isPlayingField;
                if (viewModel != null) {
                    isPlayingField = viewModel.isPlaying;
                } else {
                    isPlayingField = null;
                }
                updateRegistration(4, isPlayingField);
                if (isPlayingField != null) {
                    isPlaying = isPlayingField.get();
                } else {
                    isPlaying = false;
                }
            } else {
                isPlaying = false;
            }
            if ((dirtyFlags & 0x920L) != 0L) {
                ObservableField<String> artistField;
                if (viewModel != null) {
                    artistField = viewModel.artist;
                } else {
                    artistField = null;
                }
                updateRegistration(5, artistField);
                if (artistField != null) {
                    artist = artistField.get();
                } else {
                    artist = null;
                }
            } else {
                artist = null;
            }
            if ((dirtyFlags & 0x940L) != 0L) {
                ObservableField<MaterialDrawableBuilder.IconValue> repeatIconField;
                if (viewModel != null) {
                    repeatIconField = viewModel.repeatIcon;
                } else {
                    repeatIconField = null;
                }
                updateRegistration(6, repeatIconField);
                if (repeatIconField != null) {
                    repeatIcon = repeatIconField.get();
                } else {
                    repeatIcon = null;
                }
            } else {
                repeatIcon = null;
            }
            if ((dirtyFlags & 0x980L) != 0L) {
                ObservableInt progressField;
                if (viewModel != null) {
                    progressField = viewModel.progress;
                } else {
                    progressField = null;
                }
                updateRegistration(7, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
            coverDrawable = null;
            isPlaying = false;
            coverUrl = null;
            duration = 0;
            title = null;
            repeatIcon = null;
            artist = null;
        }
        if ((dirtyFlags & 0x90aL) != 0L) {
            BindingAdapters.setIvCover(ivCover, coverUrl, coverDrawable);
        }
        if ((dirtyFlags & 0x920L) != 0L) {
            TextViewBindingAdapter.setText(tvArtist, artist);
        }
        // Click listeners are attached only on a full refresh. The click-proxy bit 0x400 is not
        // tested here because the handlers read mClickProxy at tap time.
        if ((0x800L & dirtyFlags) != 0L) {
            this.ivClose.setOnClickListener(mCallback1);
            this.ivUnfinished.setOnClickListener(mCallback7);
            this.ivMode.setOnClickListener(mCallback6);
            this.ivPrevious.setOnClickListener(mCallback3);
            playPauseView.setOnClickListener(mCallback4);
            // ivAction gets handler 2, whose branch does nothing.
            ivAction.setOnClickListener(mCallback2);
            ivNext.setOnClickListener(mCallback5);
        }
        if ((0x940L & dirtyFlags) != 0L) {
            this.ivMode.setIcon(repeatIcon);
        }
        if ((0x910L & dirtyFlags) != 0L) {
            BindingAdapters.setPlaying(playPauseView, isPlaying);
        }
        // Max is applied before progress, so when both change in one pass the progress is clamped
        // against the new duration. For example, with an old max of 100000, a new max of 200000
        // and progress 150000, the bar keeps 150000.
        if ((0x904L & dirtyFlags) != 0L) {
            this.seekBar.setMax(duration);
            progressBar.setMax(duration);
        }
        if ((0x980L & dirtyFlags) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
            progressBar.setProgress(progress);
        }
        // 0xa00 is the full-refresh bit plus the progress-listener bit, so the listener is
        // reattached only for a new listener or a full refresh.
        if ((0xa00L & dirtyFlags) != 0L) {
            this.seekBar.setOnSeekBarChangeListener(progressListener);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            TextViewBindingAdapter.setText(tvTitle, title);
        }
    }

    /**
     * Each setter stores its value, marks its own bit, notifies property observers and requests a
     * rebind.
     */
    public void setClickProxy(@Nullable PlayerFragment.PlayerClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    public void setProgressListener(@Nullable PlayerFragment.PlayerListener progressListener) {
        this.mProgressListener = progressListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.progressListener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * fieldId 0 is the whole-object change that ObservableField, ObservableInt and
     * ObservableBoolean report from set. Other ids return false, so no rebind is scheduled for
     * them.
     */
    public final boolean onChangeArtist(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCoverUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsPlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCoverDrawable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRepeatIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Starts true because of the all-ones initial value and the full-refresh bit. It becomes false
     * once executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. Because 0x800 is in every mask in
            // executeBindings, the next pass re-reads all values and reattaches every listener.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 title, 1 cover url, 2 duration, 3
        // cover drawable, 4 playing, 5 artist, 6 repeat icon, 7 progress. For example, a progress
        // set arrives as (7, field, 0) and sets 0x80. The next pass then updates only the seek bar
        // and the progress bar.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle(fieldId);
            }
            case 1: {
                return onChangeCoverUrl(fieldId);
            }
            case 2: {
                return onChangeDuration(fieldId);
            }
            case 3: {
                return onChangeCoverDrawable(fieldId);
            }
            case 4: {
                return onChangeIsPlaying(fieldId);
            }
            case 5: {
                return onChangeArtist(fieldId);
            }
            case 6: {
                return onChangeRepeatIcon(fieldId);
            }
            case 7: {
                return onChangeProgress(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and changes nothing. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else if (BR.progressListener == variableId) {
            setProgressListener((PlayerFragment.PlayerListener) variable);
        } else {
            if (BR.clickProxy != variableId) {
                return false;
            }
            setClickProxy((PlayerFragment.PlayerClickProxy) variable);
        }
        return true;
    }
}
