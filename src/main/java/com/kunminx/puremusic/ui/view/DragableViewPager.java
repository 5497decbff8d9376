/*
 * Implements the tab pages' container as a FrameLayout that watches touches without taking them
 * from its children. Once a move becomes a clear horizontal drag, it intercepts the rest of the
 * gesture. On release it tells the listener which direction the finger went. MainFragment's tab
 * listener turns that into selecting the adjacent tab.
 */
package com.kunminx.puremusic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the pages of the tabs and turns a horizontal drag across them into a command: a drag to
 * the left asks for the next page, a drag to the right for the previous one.
 */
public class DragableViewPager extends FrameLayout {

  /**
   * The platform's distance a finger must travel before the movement counts as a drag, in pixels
   * for this screen.
   */
  private final int touchSlop;
  private OnDragCommandListener listener;
  /**
   * Where the current gesture started; both touch methods set it on ACTION_DOWN, because either
   * may receive the down.
   */
  private float downX;
  private float downY;

  public DragableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnDragCommandListener(OnDragCommandListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
      // Never intercepts the down, so children such as the list and the web view still get taps
      // and vertical scrolls.
      return false;
    }
    // Once this returns true, the rest of the gesture, including ACTION_UP, goes to onTouchEvent.
    return event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalDrag(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null
        && isHorizontalDrag(event)) {
      // Left means next: a down at x=300 and an up at x=200 give dx=100; with a slop of 8 and a
      // vertical shift under 100, onDragCommand(true) is sent.
      listener.onDragCommand(event.getX() < downX);
    }
    // Always consumes, so a gesture that no child took on its down still delivers its up here.
    return true;
  }

  private boolean isHorizontalDrag(MotionEvent event) {
    float dx = Math.abs(event.getX() - downX);
    // A drag counts only if it passes the touch slop and moves more sideways than up or down; at
    // exactly equal distances it is not a drag.
    return dx > touchSlop && dx > Math.abs(event.getY() - downY);
  }

  public interface OnDragCommandListener {
    /** @param toNext true for the next page, false for the previous one */
    void onDragCommand(boolean toNext);
  }
}
