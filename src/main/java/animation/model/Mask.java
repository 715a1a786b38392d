/*
 * Immutable mask description: how the mask combines (add, subtract or intersect), its animatable
 * shape, an animatable integer opacity, and whether it is inverted.
 */
package animation.model;

import animation.animatable.AnimatableIntegerValue;
import animation.animatable.AnimatableShapeValue;

public class Mask {
    public enum MaskMode {
        MASK_MODE_ADD, MASK_MODE_SUBTRACT, MASK_MODE_INTERSECT
    }

    private final MaskMode mMode;
    private final AnimatableShapeValue mShape;
    private final AnimatableIntegerValue mOpacity;
    private final boolean mInverted;

    public Mask(MaskMode mode, AnimatableShapeValue shape, AnimatableIntegerValue opacity, boolean inverted) {
        mMode = mode;
        mShape = shape;
        mOpacity = opacity;
        mInverted = inverted;
    }

    public MaskMode getMode() {
        return mMode;
    }

    /**
     * Returns the shape field. The getter's name differs from the field's name, but the value is
     * the same AnimatableShapeValue.
     */
    public AnimatableShapeValue getMaskPath() {
        return mShape;
    }

    public AnimatableIntegerValue getOpacity() {
        return mOpacity;
    }

    public boolean isInverted() {
      return mInverted;
    }
}
