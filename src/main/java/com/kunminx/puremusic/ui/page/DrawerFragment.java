/*
 * Builds the drawer page: it loads the library list into a fragment-scoped DrawerViewModel and
 * binds it with a list adapter for its rows. It also passes a click handler whose click sets the
 * activity-wide openMenu to false, which MainActivity copies into its own open value.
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

import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.bean.LibraryInfo;
import com.kunminx.puremusic.data.repository.DataRepository;
import com.kunminx.puremusic.databinding.FragmentDrawerBinding;
import com.kunminx.puremusic.ui.page.adapter.BindingListAdapter;
import com.kunminx.puremusic.ui.state.DrawerViewModel;
import com.kunminx.puremusic.ui.state.SharedViewModel;

/**
 * The drawer: the libraries the app is made with.
 */
public class DrawerFragment extends Fragment {
  /**
   * Activity-scoped, so a value set here reaches MainActivity's observer.
   */
  private SharedViewModel sharedViewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    DrawerViewModel viewModel = new ViewModelProvider(this).get(DrawerViewModel.class);
    // The list is reread from the asset on every view creation, replacing whatever the view model
    // held.
    viewModel.liveData.setValue(DataRepository.getLibraryInfo(requireContext()));

    FragmentDrawerBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_drawer, container, false);
    // Uses the view's lifecycle, not the fragment's, so observation stops when the view is
    // destroyed.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setVariable(BR.viewModel, viewModel);
    binding.setVariable(BR.listAdapter,
        new BindingListAdapter<LibraryInfo>(R.layout.adapter_library, BR.libraryInfo));
    binding.setVariable(BR.clickHandler, new ItemClickHandler());
    return binding.getRoot();
  }

  public class ItemClickHandler {
    /** Closes the drawer. */
    public void onItemClick() {
      sharedViewModel.openMenu.setValue(false);
    }
  }
}
