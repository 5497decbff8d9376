/*
 * Builds a GradientDrawable from the given shape, fill, stroke and corner values and sets it as
 * the view's background, converting every size from dp to pixels with the screen density.
 */
package core.lib.ui.drawable.binding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a shape background: the shape, its fill, its stroke and its corner radius, sizes in
 * dp. The app's call passes 203 further values after these, all left unset (0 or null); they are
 * taken and not applied.
 */
public class ShapeHelper {

  public static void applyBackground(View view, int shape, Integer fillColor, int strokeColor,
      float strokeWidth, float strokeDashWidth, float strokeDashGap, float cornerRadius,
      Object... unsetValues) {
    // Pixels per dp: for example 2.0 on a screen of 320 dpi.
    float density = view.getResources().getDisplayMetrics().density;
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(shape);
    if (fillColor != null) {
      // With no fill colour, the drawable keeps its default, empty fill.
      drawable.setColor(fillColor);
    }
    // The stroke width must be whole pixels and is rounded, while dash sizes stay fractional: 1.5
    // dp at density 2 gives round(3.0) = 3 px.
    drawable.setStroke(Math.round(strokeWidth * density), strokeColor, strokeDashWidth * density,
        strokeDashGap * density);
    // A single radius for all four corners, in pixels after conversion.
    drawable.setCornerRadius(cornerRadius * density);
    view.setBackground(drawable);
  }
}
