// Stands in for the vendor UI widget library (COUI), which no registry serves.
package util;

public final class TextScaleUtils {
    private TextScaleUtils() {}

    /** Caps the font scale already in textSize at 1 + 0.15 * level, e.g. level 2 keeps at most 1.3x. */
    public static float scaleTextSize(float textSize, float fontScale, int level) {
        if (fontScale <= 1f) {
            return textSize;
        }
        float max = 1f + 0.15f * level;
        return textSize / fontScale * Math.min(fontScale, max);
    }
}
