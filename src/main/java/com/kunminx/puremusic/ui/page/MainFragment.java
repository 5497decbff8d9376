/*
 * Builds the main page, which holds a list of the album's music and a web page, with one tab each.
 * The player repository supplies the list. The repository's current-music LiveData raises
 * MainViewModel.refreshList, so the rows are bound again and the play icon moves to the new music.
 * MainTabListener serves two event sources: the TabLayout's selection, which swaps the visible
 * view, and DragableViewPager's drag commands, which select the neighbouring tab. The view model,
 * the handlers and the list adapter are all handed to the layout as binding variables, so the
 * layout decides where each one is wired.
 */
package com.kunminx.puremusic.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.TestAlbum;
import com.kunminx.puremusic.databinding.AdapterPlayItemBinding;
import com.kunminx.puremusic.databinding.FragmentMainBinding;
import com.kunminx.puremusic.ui.page.adapter.BindingListAdapter;
import com.kunminx.puremusic.ui.state.MainViewModel;
import com.kunminx.puremusic.ui.state.SharedViewModel;
import com.kunminx.puremusic.ui.view.DragableViewPager;

import core.feature.control.PlayerRepository;
import core.feature.music.player.PlayerHelper;

/**
 * The main page: the album's music and a web page, one tab each.
 */
public class MainFragment extends Fragment {
  /**
   * Scoped to the activity, so this fragment gets the same instance as every other page that asks
   * the activity for it.
   */
  public SharedViewModel sharedViewModel;
  /**
   * Set in onCreateView; MainTabListener reads its views, so the tab callbacks rely on the view
   * having been created.
   */
  private FragmentMainBinding binding;

  public static NavController findNavController(Fragment fragment) {
    return NavHostFragment.findNavController(fragment);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The page's own view model is scoped to this fragment and survives a recreated view, while
    // sharedViewModel comes from the activity.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
    PlayerRepository<TestAlbum, TestAlbum.TestMusic> repository = PlayerHelper.INSTANCE.repository;
    // The list is filled once from the album that the repository holds; it is not observed, so a
    // later loadAlbum is not reflected here.
    viewModel.list.setValue(repository.getMusics());
    // Observed with the view's lifecycle owner, so the observer is dropped when the view is
    // destroyed and is not added twice on a new view. LiveData dispatches every setValue, so
    // setting true each time is still a fresh signal.
    repository.musicLiveData.observe(getViewLifecycleOwner(),
        music -> viewModel.refreshList.setValue(true));

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
    // Needed for the layout's LiveData expressions (list, refreshList) to be observed.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setVariable(BR.viewModel, viewModel);
    binding.setVariable(BR.pagerHandler, new MainTabListener());
    binding.setVariable(BR.listAdapter, new BindingListAdapter<TestAlbum.TestMusic>(
        R.layout.adapter_play_item, BR.musicItem) {
      // Marks the playing row by reference equality with the repository's current music; every
      // other row keeps its icon space but hides it.
      @Override
      protected void onBindItem(ViewDataBinding itemBinding, TestAlbum.TestMusic music) {
        ((AdapterPlayItemBinding) itemBinding).playStatusIcon.setVisibility(
            music == repository.musicLiveData.getValue() ? View.VISIBLE : View.INVISIBLE);
      }
    });
    binding.setVariable(BR.clickHandler, new MainClickHandler());
    return binding.getRoot();
  }

  /**
   * Exposes the fragment to the layout's click expressions.
   */
  public class MainClickHandler {
    public final MainFragment fragment = MainFragment.this;
  }

  /** Shows the selected tab's page, and selects the neighbouring tab on a drag command. */
  public class MainTabListener implements TabLayout.OnTabSelectedListener,
      DragableViewPager.OnDragCommandListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // Tab 0 shows the music list; any other position shows the web view, and GONE keeps the
      // hidden one out of layout.
      boolean showList = tab.getPosition() == 0;
      binding.recyclerView.setVisibility(showList ? View.VISIBLE : View.GONE);
      binding.webView.setVisibility(showList ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onDragCommand(boolean toNext) {
      TabLayout tabLayout = binding.tabLayout;
      // getTabAt gives null for an index outside the tabs, so dragging back from tab 0 (index -1)
      // or forward from the last tab does nothing.
      TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition() + (toNext ? 1 : -1));
      if (tab != null) {
        tab.select();
      }
    }
  }
}
