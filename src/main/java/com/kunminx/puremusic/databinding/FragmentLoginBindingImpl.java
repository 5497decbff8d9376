/*
 * Binds the login layout to a LoginViewModel in both directions: account, password and
 * loadingVisible flow into the two edit texts and the progress bar, and typing flows back into the
 * account and password fields. Every change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the flags and refreshes only the views whose mask they hit. Both
 * buttons share one dispatch that calls the current click handler.
 */
package com.kunminx.puremusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import core.feature.music.binding.callback.ClickHandler;

import com.kunminx.puremusic.BR;
import com.kunminx.puremusic.R;

/**
 * The class is its own ClickHandler.ClickListener: both click callbacks route back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ClickHandler.ClickListener {

  /**
   * The two label texts have ids but no expression; they take slots 6 and 7.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textView4, 6);
    sViewsWithIds.put(R.id.textView5, 7);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  // inverse binding events: what is typed goes back to the view model
  public final InverseBindingListener accountEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Read when the event fires, so typing before a view model is set changes nothing.
      com.kunminx.puremusic.ui.state.LoginViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.account != null) {
        // Typing sets account, which flags slot 0 and reruns only the account block. setText skips
        // a text equal to the current one, so the round trip ends there.
        viewModel.account.set(TextViewBindingAdapter.getTextString(accountEdit));
      }
    }
  };
  public final InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      com.kunminx.puremusic.ui.state.LoginViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.password != null) {
        viewModel.password.set(TextViewBindingAdapter.getTextString(passwordEdit));
      }
    }
  };

  /**
   * mapBindings walks the view tree and fills an eight-element array, using binding tags and the
   * id table above.
   */
  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight view slots: the root at 0, icon 1, account 2, password 3, button 4, progress bar 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: account 0, password 1, loadingVisible 2.
    super(bindingComponent, root, 3
        , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.iconView.setTag(null);
    this.loginButton.setTag(null);
    this.passwordEdit.setTag(null);
    this.accountEdit.setTag(null);
    this.progressBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root, so DataBindingUtil can find it from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    // Schedules the first full bind. The views show no bound values until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, which replaces the all-ones starting value of mDirtyFlags.
    synchronized(this) {
      // 0x20 is the full-rebind bit; every mask in executeBindings includes it.
      mDirtyFlags = 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True for any set bit, including 0x10, which no block reads.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout lacks. BR.clickProxy shares the value 3 with clickHandler
    // and so takes the clickHandler branch.
    boolean variableSet = true;
    // variable ids from the generated BR class
    if (BR.viewModel == variableId) {
      setViewModel((com.kunminx.puremusic.ui.state.LoginViewModel) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((com.kunminx.puremusic.ui.page.LoginFragment.LoginClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.kunminx.puremusic.ui.state.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every value mask, so a new view model rereads and re-registers all three fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setClickHandler(@Nullable com.kunminx.puremusic.ui.page.LoginFragment.LoginClickHandler ClickHandler) {
    // Clicks read mClickHandler at click time, so no mask tests 0x10.
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n maps to bit 1 << n: 0 is account, 1 is password, 2 is loadingVisible. Other slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeFlag(fieldId, 0x1L);
      case 1 :
        return onChangeFlag(fieldId, 0x2L);
      case 2 :
        return onChangeFlag(fieldId, 0x4L);
    }
    return false;
  }
  public final boolean onChangeFlag(int fieldId, long flag) {
    // field id 0 means the whole value changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means changes that arrive while views are
      // being set keep their bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.kunminx.puremusic.ui.state.LoginViewModel viewModel = mViewModel;
    java.lang.String account = null;
    java.lang.String password = null;
    boolean loadingVisible = false;

    // 0x29 is 0x20 | 0x8 | 0x1: a full rebind, a new view model or a new account. Example: a
    // password edit sets only 0x2, and 0x2 & 0x29 is 0, so the account view is left alone.
    if ((dirtyFlags & 0x29L) != 0) {
      ObservableField<String> accountField = viewModel != null ? viewModel.account : null;
      // Registering slot 0 moves the observer to the current field and drops any field from a
      // previous view model. A null field just unregisters the slot.
      updateRegistration(0, accountField);
      account = accountField != null ? accountField.get() : null;
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      ObservableField<String> passwordField = viewModel != null ? viewModel.password : null;
      updateRegistration(1, passwordField);
      password = passwordField != null ? passwordField.get() : null;
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      ObservableBoolean loadingField = viewModel != null ? viewModel.loadingVisible : null;
      updateRegistration(2, loadingField);
      // A missing view model or field reads as false, which hides the progress bar.
      loadingVisible = loadingField != null && loadingField.get();
    }
    // batch finished
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(this.accountEdit, account);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      TextViewBindingAdapter.setText(this.passwordEdit, password);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      // GONE rather than INVISIBLE, so the hidden bar takes no space.
      this.progressBar.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Listeners and watchers are attached only on a full rebind.
      this.loginButton.setOnClickListener(mCallback1);
      this.iconView.setOnClickListener(mCallback2);
      // The inverse listeners are what write typed text back into the view model.
      TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, accountEditandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEditandroidTextAttrChanged);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // Read at click time, so a handler set after the bind still receives clicks. With no handler,
    // clicks are ignored.
    com.kunminx.puremusic.ui.page.LoginFragment.LoginClickHandler clickHandler = mClickHandler;
    if (clickHandler == null) {
      return;
    }
    // 1 is the login button, 2 the icon
    if (sourceId == 1) {
      clickHandler.login();
    } else {
      // Any id other than 1 goes to back().
      clickHandler.back();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.account
    flag 1 (0x2L): viewModel.password
    flag 2 (0x4L): viewModel.loadingVisible
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): clickHandler
    flag 5 (0x20L): null
  flag mapping end*/
}
