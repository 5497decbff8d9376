/*
 * Sets up the activity's binding and feeds it an activity-scoped view model and a drawer listener.
 * It also wires shared events into that view model: openMenu drives open, closeEvent collapses the
 * sliding panel, and each navigation change sets title to whether the main fragment is shown.
 */
package com.kunminx.puremusic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.kunminx.puremusic.databinding.ActivityMainBinding;
import com.kunminx.puremusic.ui.state.MainActivityViewModel;
import com.kunminx.puremusic.ui.state.SharedViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import core.feature.music.player.PlayerHelper;

/**
 * The app's one activity: the pages and the player panel, with the drawer in portrait.
 */
public class MainActivity extends AppCompatActivity {
  private MainActivityViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, and so before any fragments restored there are created.
    PlayerHelper.INSTANCE.init(this);
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
    // Scoped to the activity, so this is the same instance DrawerFragment gets through
    // requireActivity().
    SharedViewModel sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);

    ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    // Without a lifecycle owner, the binding would not observe LiveData values.
    binding.setLifecycleOwner(this);
    binding.setVariable(BR.viewModel, viewModel);
    binding.setVariable(BR.eventHandler, new EventHandler());

    sharedViewModel.openMenu.observe(this, viewModel.open::setValue);
    sharedViewModel.closeEvent.observe(this, close -> {
      // Looked up when the event arrives. It is null when the current layout has no
      // sliding_layout, and the event is then ignored.
      SlidingUpPanelLayout slidingLayout = findViewById(R.id.sliding_layout);
      if (slidingLayout != null) {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      }
    });
    NavHostFragment navHost =
        (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
    // Example: arriving at mainFragment sets title to true, and any other destination sets it to
    // false.
    navHost.getNavController().addOnDestinationChangedListener((controller, destination, arguments)
        -> viewModel.title.setValue(destination.getId() == R.id.mainFragment));
  }

  /** Sets the view model's open to false when the drawer closes, by hand or by a click. */
  public class EventHandler extends DrawerLayout.SimpleDrawerListener {

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
      viewModel.open.setValue(false);
    }
  }
}
