package com.kunminx.puremusic.data.api;

/**
 * Stand-in for the sign-in service, which can't be had here. It checks nothing: it signs in every
 * account it is given, and answers from a thread of its own, as a server's answer would come.
 */
public class SignInService {

  public interface Callback {
    void onSignedIn(String account);
  }

  public static void signIn(String account, String password, Callback callback) {
    new Thread(() -> callback.onSignedIn(account)).start();
  }
}
