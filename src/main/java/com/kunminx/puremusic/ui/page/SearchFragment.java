/*
 * Builds the search page, a second view onto the shared player. SearchViewModel hands the
 * repository's LiveData straight to the layout, which is why the binding needs the view's
 * lifecycle owner. Clicks toggle playback or advance the repeat mode. Seek-bar releases reuse the
 * player panel's seek listener.
 */
package com.kunminx.puremusic.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.kunminx.player.PlayingInfoManager;
import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.databinding.FragmentSearchBinding;
import com.kunminx.puremusic.ui.state.SearchViewModel;

import core.feature.control.PlayerRepository;
import core.feature.music.player.PlayerHelper;

/**
 * The search page: a second view of the player, showing and changing its state.
 */
public class SearchFragment extends Fragment {

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentSearchBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
    // Without a lifecycle owner, the layout's LiveData expressions would never update.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setVariable(BR.viewModel, new ViewModelProvider(this).get(SearchViewModel.class));
    binding.setVariable(BR.clickProxy, new SearchClickProxy());
    binding.setVariable(BR.progressListener, new SearchProgressListener());
    return binding.getRoot();
  }

  public static class SearchClickProxy {

    public void togglePlay() {
      PlayerRepository<?, ?> repository = PlayerHelper.INSTANCE.repository;
      // On the first press nothing is loaded, and resume then starts the repository's current
      // music.
      if (repository.isPlaying()) {
        repository.pause();
      } else {
        repository.resume(PlayerHelper.INSTANCE.context);
      }
    }

    /** Moves the repeat mode on: LIST_LOOP, ONE_LOOP, RANDOM, then LIST_LOOP again. */
    public void changeMode() {
      PlayerRepository<?, ?> repository = PlayerHelper.INSTANCE.repository;
      PlayingInfoManager.RepeatMode[] modes = PlayingInfoManager.RepeatMode.values();
      PlayingInfoManager.RepeatMode mode =
          modes[(repository.playingInfoManager.repeatMode.ordinal() + 1) % modes.length];
      // The manager's field is what the end of a music reads, and the LiveData is what the pages
      // show, so both must be written to keep them in step.
      repository.playingInfoManager.repeatMode = mode;
      repository.repeatModeLiveData.setValue(mode);
    }
  }

  /**
   * Inherits the seek-on-release behaviour without change.
   */
  public static class SearchProgressListener extends PlayerFragment.PlayerListener {
  }
}
