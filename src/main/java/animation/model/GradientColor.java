/*
 * Holds a gradient as parallel arrays of stop positions and colors, and can overwrite those arrays
 * in place with a blend of two other gradients.
 */
package animation.model;

import animation.utils.ColorEvaluator;
import animation.utils.MathUtils;

public class GradientColor {
  private final float[] mPositions;
  private final int[] mColors;

  public GradientColor(float[] positions, int[] colors) {
    mPositions = positions;
    mColors = colors;
  }
	
  /**
   * Writes into this object's own arrays, so the receiver needs at least as many slots as the
   * first gradient has colors. Only the two color counts are compared, and t goes straight to
   * MathUtils.lerp and ColorEvaluator.evaluate.
   */
  public void lerp(GradientColor gradientColor1, GradientColor gradientColor2,
      float t) {
    if (gradientColor1.mColors.length != gradientColor2.mColors.length) {
      throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" +
              gradientColor1.mColors.length + " vs " + gradientColor2.mColors.length + ")");
    }

    for (int i = 0; i < gradientColor1.mColors.length; i++) {
      mPositions[i] = MathUtils.lerp(gradientColor1.mPositions[i], gradientColor2.mPositions[i], t);
      mColors[i] = ColorEvaluator.evaluate(t, gradientColor1.mColors[i], gradientColor2.mColors[i]);
    }
  }

  public int[] getColors() {
    return mColors;
  }

  public float[] getPositions() {
    return mPositions;
  }
	
  public int getSize() {
    return mColors.length;
  }
}
