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
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final AppCompatImageView ivCover;

  @Nullable
  public final MaterialIconView ivFavorite;

  @Nullable
  public final MaterialIconView ivMode;

  @Nullable
  public final MaterialIconView ivNext;

  @Nullable
  public final MaterialIconView ivPrevious;

  @NonNull
  public final MaterialIconView ivRepeat;

  @NonNull
  public final MaterialIconView ivShare;

  @Nullable
  public final RelativeLayout layoutControls;

  @Nullable
  public final LinearLayout layoutInfo;

  @Bindable
  public PlayerViewModel mViewModel;

  @Bindable
  public PlayerFragment.PlayerListener mPlayerListener;

  @Bindable
  public PlayerFragment.PlayerClickProxy mPlayerClickProxy;

  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final PlayPauseView playPauseView;

  @NonNull
  public final SeekBar seekBar;

  @Nullable
  public final TextView tvTime;

  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Parameter order differs from field order. Subclasses pass views in this parameter order, and a
   * swap between same-typed views compiles without error. localFieldCount is the number of
   * observable slots the subclass registers.
   */
  public FragmentPlayerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivCover, TextView tvTitle, MaterialIconView ivPrevious, RelativeLayout layoutControls, MaterialIconView ivMode, View viewDivider, MaterialIconView ivFavorite, MaterialIconView ivShare, PlayPauseView playPauseView, MaterialIconView ivNext, MaterialIconView ivRepeat, SeekBar seekBar, ProgressBar progressBar, LinearLayout layoutInfo, TextView tvTime, CoordinatorLayout coordinatorRoot)
  {
    super(bindingComponent, root, localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.ivPrevious = ivPrevious;
    this.layoutControls = layoutControls;
    this.ivMode = ivMode;
    this.viewDivider = viewDivider;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.playPauseView = playPauseView;
    this.ivNext = ivNext;
    this.ivRepeat = ivRepeat;
    this.seekBar = seekBar;
    this.progressBar = progressBar;
    this.layoutInfo = layoutInfo;
    this.tvTime = tvTime;
    this.coordinatorRoot = coordinatorRoot;
  }
}
