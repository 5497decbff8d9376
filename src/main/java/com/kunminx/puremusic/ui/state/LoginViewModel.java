/*
 * Holds the login page's state. Account and password are observable text fields. A flag shows the
 * loading indicator while a request runs. The account that a sign-in returned is published as
 * LiveData.
 */
package com.kunminx.puremusic.ui.state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The login page's state: what is typed, whether a request runs, and the account that the
 * sign-in answered for.
 */
public class LoginViewModel extends ViewModel {
  public final ObservableField<String> account = new ObservableField<>();
  public final ObservableField<String> password = new ObservableField<>();
  public final ObservableBoolean loadingVisible = new ObservableBoolean();
  /**
   * LiveData rather than an Observable field, so observers bound to a lifecycle receive the
   * sign-in result.
   */
  public final MutableLiveData<String> signedInAccount = new MutableLiveData<>();
}
