/*
 * Binds the landscape player layout, which has fewer views, to the same PlayerViewModel, seek
 * listener and click proxy as the portrait binding. It tracks five observables: cover url,
 * duration, cover drawable, playing state and progress. Setters and change callbacks mark bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings clears those bits and updates
 * only the affected views. Three ClickHandler instances route the previous, play/pause and next
 * buttons through _internalCallbackOnClick to PlayerHelper.
 */
package com.kunminx.puremusic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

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

import app.common.ui.binding.adapter.BindingAdapters;

import core.feature.control.PlayerRepository;
import core.feature.music.binding.callback.ClickHandler;
import core.feature.music.player.PlayerHelper;

import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.ui.page.PlayerFragment;
import com.kunminx.puremusic.ui.state.PlayerViewModel;
import com.kunminx.puremusic.ui.view.PlayPauseView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class FragmentPlayerBindingLandImpl extends FragmentPlayerBinding implements ClickHandler.ClickListener {

    /**
     * Only icon_container is reached by id, and it takes slot 6 after the bound views in slots 0
     * to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.icon_container, 6);
    }

    public FragmentPlayerBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 for tagged views and 6 for icon_container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPlayerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observable local fields: cover url 0, duration 1, cover drawable 2,
        // playing 3, progress 4. Slots for views this layout lacks are passed as null. The methods
        // here only use the views whose tags are cleared next.
        super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[1]
            , null
            , (MaterialIconView) bindings[2]
            , null
            , null
            , (View) bindings[6]
            , null
            , null
            , (PlayPauseView) bindings[3]
            , (MaterialIconView) bindings[4]
            , null
            , (SeekBar) bindings[5]
            , null
            , null
            , null
            , (CoordinatorLayout) bindings[0]
            );
        this.ivCover.setTag(null);
        this.ivPrevious.setTag(null);
        this.playPauseView.setTag(null);
        this.ivNext.setTag(null);
        this.seekBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Click ids here differ from the portrait binding: 1 is next, 2 is play/pause, 3 is
        // previous.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Sets the full-refresh bit 0x100 so the first pass attaches listeners and reads every
        // value.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Nothing happens until a click proxy is set, even though each branch only calls
        // PlayerHelper. Ids other than 1, 2 or 3 are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                    if (clickProxy != null) {
                        PlayerHelper.INSTANCE.playPrevious();
                    }
                }
            } else {
                PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    PlayerHelper helper = PlayerHelper.INSTANCE;
                    PlayerRepository<TestAlbum, TestAlbum.TestMusic> repository = helper.repository;
                    // Pauses when the repository reports playing; otherwise it resumes with the
                    // helper's context.
                    if (repository.isPlaying()) {
                        repository.pause();
                    } else {
                        repository.resume(helper.context);
                    }
                }
            }
        } else {
            PlayerFragment.PlayerClickProxy clickProxy = this.mClickProxy;
            if (clickProxy != null) {
                PlayerHelper.INSTANCE.playNext();
            }
        }
    }

    /**
     * The click-proxy bit 0x80 only records the change. No view update depends on it because
     * clicks read mClickProxy directly.
     */
    public void setClickProxy(@Nullable PlayerFragment.PlayerClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    public void setProgressListener(@Nullable PlayerFragment.PlayerListener progressListener) {
        this.mProgressListener = progressListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progressListener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, the whole-object change reported by set, marks the bit and returns true so a
     * rebind is scheduled.
     */
    public final boolean onChangeCoverUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsPlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCoverDrawable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 cover url, 0x2 duration, 0x4 cover drawable, 0x8 playing, 0x10 progress, 0x20 view
     * model, 0x40 progress listener, 0x80 click proxy, 0x100 full refresh. For example, 0x128 =
     * 0x100 | 0x20 | 0x8 gates the play state. These bits differ from the portrait binding's, so
     * masks cannot be copied between the two classes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps any change that arrives during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.mViewModel;
        PlayerFragment.PlayerListener progressListener = this.mProgressListener;
        String coverUrl;
        int duration;
        int progress;
        Drawable coverDrawable;
        boolean isPlaying;
        // 0x13f covers all five observables plus the view model. When none is dirty, the defaults
        // below are never applied to a view.
        if ((0x13fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x125L) != 0L) {
                ObservableField<String> coverUrlField;
                ObservableField<Drawable> coverDrawableField;
                if (viewModel != null) {
                    coverUrlField = viewModel.coverUrl;
                    coverDrawableField = viewModel.coverDrawable;
                } else {
                    coverUrlField = null;
                    coverDrawableField = null;
                }
                // Registers the cover url as local field 0 and the drawable as 2, or drops the
                // listeners when there is no view model.
                updateRegistration(0, coverUrlField);
                updateRegistration(2, coverDrawableField);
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
            if ((dirtyFlags & 0x122L) != 0L) {
                ObservableInt durationField;
                if (viewModel != null) {
                    durationField = viewModel.duration;
                } else {
                    durationField = null;
                }
                updateRegistration(1, durationField);
                if (durationField != null) {
                    duration = durationField.get();
                } else {
                    duration = 0;
                }
            } else {
                duration = 0;
            }
            if ((dirtyFlags & 0x128L) != 0L) {
                ObservableBoolean isPlayingField;
                if (viewModel != null) {
                    isPlayingField = viewModel.isPlaying;
                } else {
                    isPlayingField = null;
                }
                updateRegistration(3, isPlayingField);
                if (isPlayingField != null) {
                    isPlaying = isPlayingField.get();
                } else {
                    isPlaying = false;
                }
            } else {
                isPlaying = false;
            }
            if ((dirtyFlags & 0x130L) != 0L) {
                ObservableInt progressField;
                if (viewModel != null) {
                    progressField = viewModel.progress;
                } else {
                    progressField = null;
                }
                updateRegistration(4, progressField);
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
            coverUrl = null;
            isPlaying = false;
            duration = 0;
            coverDrawable = null;
        }
        // A change to either the url or the drawable re-sends both to BindingAdapters.setIvCover.
        if ((0x125L & dirtyFlags) != 0L) {
            BindingAdapters.setIvCover(ivCover, coverUrl, coverDrawable);
        }
        // Click listeners are attached only on a full refresh.
        if ((0x100L & dirtyFlags) != 0L) {
            ivPrevious.setOnClickListener(mCallback3);
            playPauseView.setOnClickListener(mCallback2);
            ivNext.setOnClickListener(mCallback1);
        }
        if ((0x128L & dirtyFlags) != 0L) {
            BindingAdapters.setPlaying(playPauseView, isPlaying);
        }
        // Unlike the portrait binding, only the seek bar gets the duration as max. It is set
        // before progress, so progress is clamped against the new max.
        if ((0x122L & dirtyFlags) != 0L) {
            this.seekBar.setMax(duration);
        }
        if ((dirtyFlags & 0x130L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        // 0x140 is full refresh plus progress listener.
        if ((0x140L & dirtyFlags) != 0L) {
            this.seekBar.setOnSeekBarChangeListener(progressListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x100, which every mask includes, so the next pass refreshes
            // everything.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration id: 0 cover url, 1 duration, 2 cover drawable, 3 playing, 4
        // progress. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeProgress(fieldId);
                    }
                    return onChangeIsPlaying(fieldId);
                }
                return onChangeCoverDrawable(fieldId);
            }
            return onChangeDuration(fieldId);
        }
        return onChangeCoverUrl(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false and leave the state unchanged.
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
