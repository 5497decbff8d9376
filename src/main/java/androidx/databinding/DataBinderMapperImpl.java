/*
 * Turns an inflated layout's root view into its binding object by reading the root's tag, which
 * holds the layout folder, the layout name and a suffix. Each known tag maps to exactly one Impl
 * class, which is built with the given component and the view. Only single-root layouts are
 * handled here. The id and name lookups return empty answers.
 */
package androidx.databinding;

import android.view.View;

import com.kunminx.puremusic.databinding.ActivityMainBindingImpl;
import com.kunminx.puremusic.databinding.ActivityMainBindingLandImpl;
import com.kunminx.puremusic.databinding.AdapterLibraryBindingImpl;
import com.kunminx.puremusic.databinding.AdapterPlayItemBindingImpl;
import com.kunminx.puremusic.databinding.FragmentDrawerBindingImpl;
import com.kunminx.puremusic.databinding.FragmentLoginBindingImpl;
import com.kunminx.puremusic.databinding.FragmentMainBindingImpl;
import com.kunminx.puremusic.databinding.FragmentMainBindingLandImpl;
import com.kunminx.puremusic.databinding.FragmentPlayerBindingImpl;
import com.kunminx.puremusic.databinding.FragmentPlayerBindingLandImpl;
import com.kunminx.puremusic.databinding.FragmentSearchBindingImpl;

/**
 * The mapper that the data-binding compiler would generate: the root view's tag, set by the
 * processed layout, names the layout and its configuration, and so the binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The layoutId argument is not read. The tag alone picks the class, so a portrait and a
   * landscape layout that share one id still get their own bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A root without a tag has nothing to map it to.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (tag.toString()) {
      case "layout/activity_main_0":
        return new ActivityMainBindingImpl(component, view);
      // Example: a root tagged "layout-land/activity_main_0" gets ActivityMainBindingLandImpl,
      // while "layout/activity_main_0" gets ActivityMainBindingImpl.
      case "layout-land/activity_main_0":
        return new ActivityMainBindingLandImpl(component, view);
      case "layout/adapter_library_0":
        return new AdapterLibraryBindingImpl(component, view);
      case "layout/adapter_play_item_0":
        return new AdapterPlayItemBindingImpl(component, view);
      case "layout/fragment_drawer_0":
        return new FragmentDrawerBindingImpl(component, view);
      case "layout/fragment_login_0":
        return new FragmentLoginBindingImpl(component, view);
      case "layout/fragment_main_0":
        return new FragmentMainBindingImpl(component, view);
      case "layout-land/fragment_main_0":
        return new FragmentMainBindingLandImpl(component, view);
      case "layout/fragment_player_0":
        return new FragmentPlayerBindingImpl(component, view);
      case "layout-land/fragment_player_0":
        return new FragmentPlayerBindingLandImpl(component, view);
      case "layout/fragment_search_0":
        return new FragmentSearchBindingImpl(component, view);
      // An unknown tag fails here, with the tag in the message, instead of returning a null
      // binding.
      default:
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no layout here has a merge root
    return null;
  }

  /**
   * Always 0, whatever the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Always null, so no variable id resolves to a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
