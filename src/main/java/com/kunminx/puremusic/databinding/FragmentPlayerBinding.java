/*
 * Abstract data-binding base for the player screen. It stores the view references a subclass
 * constructor passes in, plus three bindable variables: a PlayerViewModel, a progress listener and
 * a click proxy. Views marked @Nullable may be passed as null, so code must check them before use.
 * Views marked @NonNull are expected to be supplied.
 */
package com.kunminx.puremusic.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.puremusic.ui.page.PlayerFragment;
import com.kunminx.puremusic.ui.state.PlayerViewModel;
import com.kunminx.puremusic.ui.view.PlayPauseView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class FragmentPlayerBinding extends ViewDataBinding
{

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivCover;

  @Nullable
  public final MaterialIconView ivClose;

  @Nullable
  public final MaterialIconView ivMode;

  @NonNull
  public final MaterialIconView ivNext;

  @NonNull
  public final MaterialIconView ivPrevious;

  @Nullable
  public final MaterialIconView ivAction;

  @Nullable
  public final MaterialIconView ivUnfinished;

  @Nullable
  public final RelativeLayout layoutControls;

  @Nullable
  public final LinearLayout layoutInfo;

  @Bindable
  public PlayerViewModel mViewModel;

  @Bindable
  public PlayerFragment.PlayerListener mProgressListener;

  @Bindable
  public PlayerFragment.PlayerClickProxy mClickProxy;

  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final PlayPauseView playPauseView;

  @NonNull
  public final SeekBar seekBar;

  @Nullable
  public final TextView tvArtist;

  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * The parameters come in a different order from the field declarations, so a subclass must pass
   * each view by parameter position. localFieldCount goes to ViewDataBinding as the number of
   * observable slots.
   */
  public FragmentPlayerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivCover, TextView tvTitle, MaterialIconView ivPrevious, RelativeLayout layoutControls, MaterialIconView ivMode, View viewDivider, MaterialIconView ivClose, MaterialIconView ivUnfinished, PlayPauseView playPauseView, MaterialIconView ivNext, MaterialIconView ivAction, SeekBar seekBar, ProgressBar progressBar, LinearLayout layoutInfo, TextView tvArtist, CoordinatorLayout coordinatorLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.ivPrevious = ivPrevious;
    this.layoutControls = layoutControls;
    this.ivMode = ivMode;
    this.viewDivider = viewDivider;
    this.ivClose = ivClose;
    this.ivUnfinished = ivUnfinished;
    this.playPauseView = playPauseView;
    this.ivNext = ivNext;
    this.ivAction = ivAction;
    this.seekBar = seekBar;
    this.progressBar = progressBar;
    this.layoutInfo = layoutInfo;
    this.tvArtist = tvArtist;
    this.coordinatorLayout = coordinatorLayout;
  }
}
