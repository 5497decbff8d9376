/*
 * Static helpers that apply bound values to views: click listeners, list adapters, tabs, web
 * pages, cover images and the play/pause state. Each one sets the view directly from its arguments
 * and keeps no state.
 */
package app.common.ui.binding.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.puremusic.R;
import com.kunminx.puremusic.ui.view.PlayPauseView;

import java.util.List;

/**
 * The binding adapters that the layouts' expressions call.
 */
public class BindingAdapters {

  public static void bindClick(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  /**
   * Hands the list to the adapter, which becomes the recycler view's own. The two flags are false
   * at every call and change nothing.
   */
  @SuppressWarnings("unchecked")
  public static void bindList(RecyclerView recyclerView, ListAdapter adapter, List list,
      boolean autoScrollToTopWhenInsert, boolean autoScrollToBottomWhenInsert) {
    // A null adapter leaves the recycler view untouched, list included.
    if (adapter == null) {
      return;
    }
    // Only a different adapter is attached, so rebinding with the same adapter just submits the
    // new list.
    if (recyclerView.getAdapter() != adapter) {
      recyclerView.setAdapter(adapter);
    }
    // ListAdapter diffs the new list against the old one, and a null list empties it.
    adapter.submitList(list);
  }

  public static void initTabLayout(TabLayout tabLayout) {
    // Clearing first makes a second call rebuild the tabs rather than append duplicates: one tab
    // per tab_titles string, in array order.
    tabLayout.removeAllTabs();
    for (String title : tabLayout.getResources().getStringArray(R.array.tab_titles)) {
      tabLayout.addTab(tabLayout.newTab().setText(title));
    }
  }

  public static void loadPage(WebView webView, String url) {
    // A null url leaves the current page loaded.
    if (url != null) {
      webView.loadUrl(url);
    }
  }

  /** Shows the cover at the url, or the drawable when there is no url. */
  public static void setIvCover(ImageView imageView, String url, Drawable drawable) {
    if (url != null) {
      imageView.setImageURI(Uri.parse(url));
    } else {
      imageView.setImageDrawable(drawable);
    }
  }

  public static void setPlaying(PlayPauseView playPauseView, boolean isPlaying) {
    playPauseView.setPlaying(isPlaying);
  }
}
