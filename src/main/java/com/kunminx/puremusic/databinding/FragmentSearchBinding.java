/*
 * Holds the views and bindable variables of the search screen: a click proxy, a progress listener
 * and a SearchViewModel. Subclasses fill the variables, and the constructor stores the view
 * references once and never reassigns them.
 */
package com.kunminx.puremusic.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.puremusic.ui.page.SearchFragment;
import com.kunminx.puremusic.ui.state.SearchViewModel;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @Bindable
  public SearchFragment.SearchClickProxy mClickProxy;
  @Bindable
  public SearchFragment.SearchProgressListener mProgressListener;
  @Bindable
  public SearchViewModel mViewModel;
  @NonNull
  public final MaterialIconView playIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final MaterialIconView timeIcon;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final SeekBar secondSeekBar;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView orderText;

  // the two unbound text views are passed in but not kept as fields
  public FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialIconView playIcon
        , TextView titleText
        , MaterialIconView timeIcon
        , SeekBar seekBar
        , SeekBar secondSeekBar
        , TextView firstUnboundText
        , TextView timeText
        , TextView durationText
        , TextView orderText
        , TextView secondUnboundText
  ) {
    // localFieldCount tells the base binding how many observables a subclass may register.
    super(bindingComponent, root, localFieldCount);
      this.playIcon = playIcon;
      this.titleText = titleText;
      this.timeIcon = timeIcon;
      this.seekBar = seekBar;
      this.secondSeekBar = secondSeekBar;
      // The first unbound text view sits between secondSeekBar and timeText in the parameter list,
      // so the view order passed in must match this list.
      this.timeText = timeText;
      this.durationText = durationText;
      this.orderText = orderText;
  }
}
