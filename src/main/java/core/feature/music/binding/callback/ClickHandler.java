/*
 * Forwards a view's clicks to a ClickListener, along with the source id it was created with, so
 * one listener can tell its click sources apart.
 */
package core.feature.music.binding.callback;

import android.view.View;

/**
 * A click listener that hands each click back to its binding with the source id it was made with.
 */
public final class ClickHandler implements View.OnClickListener {
  final ClickListener mListener;
  final int mSourceId;

  public ClickHandler(ClickListener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg);
  }

  public interface ClickListener {
    void _internalCallbackOnClick(int sourceId, View callbackArg);
  }
}
