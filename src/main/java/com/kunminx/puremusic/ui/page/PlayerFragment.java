/*
 * Builds the player panel. It copies the shared player repository's LiveData into
 * PlayerViewModel's observable fields, which the layout binds to. Each observer uses the view's
 * lifecycle owner, so it stops when the view goes. The repeat mode becomes an icon, and the seek
 * bar's release is sent back to the repository as a seek. Because the state is held in Observable
 * fields, the binding updates without a lifecycle owner of its own.
 */
package com.kunminx.puremusic.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.kunminx.player.PlayingInfoManager;
import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.databinding.FragmentPlayerBinding;
import com.kunminx.puremusic.ui.state.PlayerViewModel;
import com.kunminx.puremusic.ui.state.SharedViewModel;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import core.feature.control.PlayerRepository;
import core.feature.music.player.PlayerHelper;

/**
 * The player panel: what plays, and the controls of the player.
 */
public class PlayerFragment extends Fragment {
  public SharedViewModel sharedViewModel;

  /**
   * requireContext throws when the fragment is not attached, so call this only while it is.
   */
  public static void showShortToast(Fragment fragment, int textId) {
    Toast.makeText(fragment.requireContext(), textId, Toast.LENGTH_SHORT).show();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    PlayerViewModel viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
    PlayerRepository<TestAlbum, TestAlbum.TestMusic> repository = PlayerHelper.INSTANCE.repository;
    LifecycleOwner owner = getViewLifecycleOwner();
    repository.musicLiveData.observe(owner, music -> {
      // The artist's name is read through getArtist(), so every music that this observer receives
      // must have an artist.
      viewModel.title.set(music.getTitle());
      viewModel.artist.set(music.getArtist().getName());
      viewModel.coverUrl.set(music.getCoverImg());
    });
    // The method references write straight into the observable fields, so the binding sees each
    // change; duration and progress are in milliseconds, as the repository keeps them.
    repository.playingLiveData.observe(owner, viewModel.isPlaying::set);
    repository.durationLiveData.observe(owner, viewModel.duration::set);
    repository.progressLiveData.observe(owner, viewModel.progress::set);
    repository.repeatModeLiveData.observe(owner, mode -> viewModel.repeatIcon.set(
        mode == PlayingInfoManager.RepeatMode.LIST_LOOP ? MaterialDrawableBuilder.IconValue.REPEAT
            : mode == PlayingInfoManager.RepeatMode.ONE_LOOP
                ? MaterialDrawableBuilder.IconValue.REPEAT_ONCE
                : MaterialDrawableBuilder.IconValue.SHUFFLE));

    FragmentPlayerBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false);
    binding.setVariable(BR.viewModel, viewModel);
    binding.setVariable(BR.clickProxy, new PlayerClickProxy());
    binding.setVariable(BR.progressListener, new PlayerListener());
    return binding.getRoot();
  }

  /**
   * Gives the layout's click expressions a way to reach this fragment.
   */
  public class PlayerClickProxy {
    public final PlayerFragment fragment = PlayerFragment.this;
  }

  /** Seeks to where the user lets go of the seek bar. */
  public static class PlayerListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      // Seeks only on release, not on every progress change. The seek bar's progress is taken as
      // milliseconds, so the bar's maximum must be bound to the duration in milliseconds.
      PlayerHelper.INSTANCE.repository.seekTo(seekBar.getProgress());
    }
  }
}
