/*
 * Works in two passes over the launched activity's decor view. The first walks the view tree
 * depth-first, keeps the visible TextViews that have text, and prints them sorted by their
 * on-screen position. The second draws the whole view into an ARGB_8888 bitmap and saves it as a
 * PNG.
 */
package com.kunminx.puremusic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Starts the app in its host, Robolectric: `mvn test -Dtest=Launch` (portrait) or
 * `mvn test -Dtest=Launch -Dorientation=land`. Prints the texts that the screen shows, top to
 * bottom, and writes target/screenshot-ORIENTATION.png. Not a test: the default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

  @Test
  public void launch() throws IOException {
    String orientation = System.getProperty("orientation", "port");
    // The leading "+" adds the orientation to the current qualifiers instead of replacing them. It
    // must come before Host.start so that the activity inflates the layouts for that orientation.
    RuntimeEnvironment.setQualifiers("+" + orientation);
    View screen = Host.start().getWindow().getDecorView();

    List<TextView> texts = new ArrayList<>();
    collectTexts(screen, texts);
    // Sorts by the top coordinate first and the left one only on a tie. For example, views at
    // (300, 100) and (20, 100) print x 20 first. Each comparison asks the view for its location
    // again.
    texts.sort(Comparator.comparingInt((TextView view) -> location(view)[1])
        .thenComparingInt(view -> location(view)[0]));
    System.out.println("== The screen (" + orientation + "), top to bottom ==");
    for (TextView text : texts) {
      System.out.println(text.getText());
    }

    // The bitmap takes the decor view's laid-out size. A width or height of zero makes
    // createBitmap throw, so layout must already have run.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and FileOutputStream throws if the target
    // folder does not exist.
    String file = "target/screenshot-" + orientation + ".png";
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== Screenshot: " + file + " ==");
  }

  private static void collectTexts(View view, List<TextView> texts) {
    // Stops at views that are hidden or fully clipped, so none of their children are visited
    // either.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add((TextView) view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  private static int[] location(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return location;
  }
}
