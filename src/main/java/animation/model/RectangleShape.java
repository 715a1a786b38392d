/*
 * Immutable model of a rectangle with animatable position, size and corner radius, a name and a
 * hidden flag. toContent turns it into a RectangleContent that reads these values back through the
 * getters.
 */
package animation.model;

import android.graphics.PointF;

import animation.AnimatedDrawable;
import animation.animatable.AnimatableFloatValue;
import animation.animatable.AnimatablePointValue;
import animation.animatable.AnimatableValue;
import animation.content.Content;
import animation.content.RectangleContent;
import animation.layer.Layer;
import animation.utils.Logger;

public class RectangleShape implements ContentModel {
  private final String mName;
  private final AnimatableValue<PointF, PointF> mPosition;
  private final AnimatablePointValue mSize;
  private final AnimatableFloatValue mCornerRadius;
  private final boolean mHidden;

  public RectangleShape(
    String name,
    AnimatableValue<PointF, PointF> position,
    AnimatablePointValue size,
    AnimatableFloatValue cornerRadius,
    boolean hidden
  ) {
    mName = name;
    mPosition = position;
    mSize = size;
    mCornerRadius = cornerRadius;
    mHidden = hidden;
  }

  /**
   * Builds a new RectangleContent on each call; the debug message is formed only when
   * Logger.enabled is true.
   */
  @Override public Content toContent(AnimatedDrawable drawable, Layer layer) {
    if (Logger.enabled)
      Logger.debug("RectangleShape to RectangleContent, layer = " + layer);
    return new RectangleContent(drawable, layer, this);
  }

  public AnimatableFloatValue getCornerRadius() {
    return mCornerRadius;
  }

  public String getName() {
    return mName;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return mPosition;
  }

  public AnimatablePointValue getSize() {
    return mSize;
  }

  public boolean isHidden() {
    return mHidden;
  }

  /**
   * Prints only position and size; the name, corner radius and hidden flag are left out of the
   * text.
   */
  @Override public String toString() {
    return "RectangleShape{" +
        "position=" + mPosition +
        ", size=" + mSize +
        '}';
  }
}
