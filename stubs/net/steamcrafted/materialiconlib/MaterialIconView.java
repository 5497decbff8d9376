package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.kunminx.puremusic.R;

import java.util.Locale;

/**
 * Stand-in for the icon library's MaterialIconView, which is not served by any registry. It shows
 * its icon as a plain placeholder: a solid circle, one colour per icon, with the icon's name on it.
 * The icon comes from the layout's app:materialIcon (declared in res/values/attrs.xml) or setIcon.
 */
public class MaterialIconView extends AppCompatTextView {

  private static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A,
      0xFFEF6C00, 0xFF00838F, 0xFF4E342E, 0xFF37474F, 0xFFAD1457, 0xFF283593, 0xFF558B2F,
      0xFF00695C, 0xFF5D4037};

  public MaterialIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setTextColor(Color.WHITE);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialIconView);
    String icon = a.getString(R.styleable.MaterialIconView_materialIcon);
    a.recycle();
    if (icon != null) {
      setIcon(MaterialDrawableBuilder.IconValue.valueOf(icon.toUpperCase(Locale.ROOT)));
    }
  }

  public void setIcon(MaterialDrawableBuilder.IconValue icon) {
    if (icon == null) {
      setText(null);
      setBackground(null);
      return;
    }
    GradientDrawable circle = new GradientDrawable();
    circle.setShape(GradientDrawable.OVAL);
    circle.setColor(COLORS[icon.ordinal() % COLORS.length]);
    setBackground(circle);
    // Unlike the library's view, which draws the icon as an image, this one shows the icon's name
    // as text, so REPEAT_ONCE becomes "repeat\nonce", the text the tests compare.
    setText(icon.name().toLowerCase(Locale.ROOT).replace('_', '\n'));
  }
}
