/*
 * Implements a text view used as the play/pause button. setPlaying swaps both its label and its
 * background colour, and it starts in the paused look.
 */
package com.kunminx.puremusic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.kunminx.puremusic.R;

/**
 * The play/pause button: it offers "play" while the music is paused and "pause" while it plays,
 * each on a colour of its own.
 */
public class PlayPauseView extends AppCompatTextView {

  public PlayPauseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    // Starts in the paused look until a binding or caller says otherwise.
    setPlaying(false);
  }

  public void setPlaying(boolean isPlaying) {
    setText(isPlaying ? R.string.pause : R.string.play);
    setBackgroundColor(ContextCompat.getColor(getContext(),
        isPlaying ? R.color.pause_background : R.color.play_background));
  }
}
