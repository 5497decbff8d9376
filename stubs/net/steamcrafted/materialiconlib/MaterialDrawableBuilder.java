package net.steamcrafted.materialiconlib;

/**
 * Stand-in for the icon library's MaterialDrawableBuilder, which is not served by any registry:
 * only its IconValue, with the icons that the app shows.
 */
public class MaterialDrawableBuilder {

  public enum IconValue {
    ARROW_LEFT, CHEVRON_DOWN, DOTS_VERTICAL, EQUALIZER, HEART, PAUSE, PLAY, REPEAT, REPEAT_ONCE,
    SHUFFLE, SKIP_NEXT, SKIP_PREVIOUS, TIMER
  }
}
