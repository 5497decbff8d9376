package com.kunminx.player;

/**
 * Stand-in for the player library's PlayingInfoManager, which is not served by any registry: it
 * keeps the repeat mode that the player follows, and nothing else that the app does not call.
 */
public class PlayingInfoManager {

  public RepeatMode repeatMode = RepeatMode.LIST_LOOP;

  public enum RepeatMode {
    LIST_LOOP, ONE_LOOP, RANDOM
  }
}
