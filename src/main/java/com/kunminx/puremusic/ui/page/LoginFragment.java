/*
 * Runs the login form: the binding fills and reads the view model's account and password, and
 * login checks them and hands them to SignInService. The signedInAccount observer then hides the
 * progress bar, shows a toast with the account and navigates back.
 */
package com.kunminx.puremusic.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.data.api.SignInService;
import com.kunminx.puremusic.databinding.FragmentLoginBinding;
import com.kunminx.puremusic.ui.state.LoginViewModel;

/**
 * The login page: signs an account in, then goes back to the main page.
 */
public class LoginFragment extends Fragment {
  private LoginViewModel viewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    // Tied to the view lifecycle, so a sign-in answer that arrives after the view is gone triggers
    // neither the toast nor navigation.
    viewModel.signedInAccount.observe(getViewLifecycleOwner(), account -> {
      viewModel.loadingVisible.set(false);
      Toast.makeText(requireContext(), getString(R.string.login_success, account),
          Toast.LENGTH_SHORT).show();
      MainFragment.findNavController(this).navigateUp();
    });

    FragmentLoginBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
    binding.setVariable(BR.viewModel, viewModel);
    binding.setVariable(BR.clickHandler, new LoginClickHandler());
    return binding.getRoot();
  }

  public class LoginClickHandler {

    /** Sends the account and password to the sign-in service; refuses an empty one. */
    public void login() {
      String account = viewModel.account.get();
      String password = viewModel.password.get();
      // isEmpty is true for null and for "", so an untouched field counts as empty.
      if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
        PlayerFragment.showShortToast(LoginFragment.this, R.string.login_empty);
        return;
      }
      // Shows the progress bar through the binding until the observer above sets it to false.
      viewModel.loadingVisible.set(true);
      // postValue may be called from any thread and delivers on the main thread, where the
      // observer runs.
      SignInService.signIn(account, password, viewModel.signedInAccount::postValue);
    }

    public void back() {
      MainFragment.findNavController(LoginFragment.this).navigateUp();
    }
  }
}
