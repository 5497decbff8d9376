/*
 * Declares the login screen's binding: an icon, a login button, account and password fields, and a
 * progress bar. It also holds a bindable view model and click handler.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.puremusic.ui.page.LoginFragment;
import com.kunminx.puremusic.ui.state.LoginViewModel;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final net.steamcrafted.materialiconlib.MaterialIconView iconView;
  @NonNull
  public final android.widget.Button loginButton;
  @NonNull
  public final android.widget.EditText passwordEdit;
  @NonNull
  public final android.widget.EditText accountEdit;
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Holds the login click handler. It is a field of this binding, not a listener set on any view.
   */
  @Bindable
  public LoginFragment.LoginClickHandler mClickHandler;

  /**
   * Argument order must match the subclass's super call. Only the five views named in fields are
   * kept.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconView iconView, Button loginButton, EditText passwordEdit, EditText accountEdit,
      ProgressBar progressBar, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.accountEdit = accountEdit;
    this.progressBar = progressBar;
  }
}
