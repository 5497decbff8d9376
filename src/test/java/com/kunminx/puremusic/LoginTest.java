/*
 * Tests the login page, which is opened from the main page's nav icon before each test. A test
 * fills the fields, clicks, and then checks the toast, the progress bar and the navigation
 * destination that Host reports.
 */
package com.kunminx.puremusic;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.kunminx.puremusic.databinding.FragmentLoginBinding;
import com.kunminx.puremusic.databinding.FragmentMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private MainActivity activity;
  private FragmentLoginBinding binding;

  @Before
  public void openLoginPage() {
    activity = Host.start();
    FragmentMainBinding main = Host.binding(activity, R.id.main_fragment_host);
    Host.click(main.navIcon);
    // Asked for again after the click, because the fragment host now shows the login fragment. The
    // earlier binding belongs to the main page.
    binding = Host.binding(activity, R.id.main_fragment_host);
  }

  @Test
  public void signsInThenGoesBackToTheMainPage() throws InterruptedException {
    binding.accountEdit.setText("anna");
    binding.passwordEdit.setText("secret");
    binding.loginButton.performClick();
    // Data binding applies changes later, so pending bindings are flushed here before the progress
    // bar is read.
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.progressBar.getVisibility());

    String answer = activity.getString(R.string.login_success, "anna");
    // SignInService answers on its own thread, so the test polls for the toast. It tries at most
    // 100 times with 20 ms sleeps, about 2 s, and idles the main looper each time to run the work
    // the answer posted.
    for (int i = 0; i < 100 && !answer.equals(ShadowToast.getTextOfLatestToast()); i++) {
      Thread.sleep(20);
      Host.idle();
    }
    assertEquals(answer, ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, binding.progressBar.getVisibility());
    assertEquals(R.id.mainFragment, Host.destination(activity));
  }

  @Test
  public void anEmptyPasswordIsRefusedWithoutARequest() throws InterruptedException {
    binding.accountEdit.setText("anna");
    Host.click(binding.loginButton);
    assertEquals(activity.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, binding.progressBar.getVisibility());
    // Waits and idles so that any answer that had been started would land, then checks that the
    // page did not leave the login screen.
    Thread.sleep(100);
    Host.idle();
    assertEquals(R.id.loginFragment, Host.destination(activity));
  }

  @Test
  public void theIconGoesBack() {
    Host.click(binding.iconView);
    assertEquals(R.id.mainFragment, Host.destination(activity));
  }
}
