/*
 * Immutable model of a stroke painted with a gradient: gradient type and colors, start and end
 * points, opacity, width, line cap and join, miter limit, and a dash pattern with its offset.
 * toContent wraps it in a new GradientStrokeContent, which pulls each setting back out through the
 * getters, so the model holds no per-frame state.
 */
package animation.model;

import java.util.List;

import animation.AnimatedDrawable;
import animation.animatable.AnimatableFloatValue;
import animation.animatable.AnimatableGradientColorValue;
import animation.animatable.AnimatableIntegerValue;
import animation.animatable.AnimatablePointValue;
import animation.content.Content;
import animation.content.GradientStrokeContent;
import animation.layer.Layer;
import animation.utils.Logger;

public class GradientStroke implements ContentModel {
    private final String mName;
    private final AnimatableFloatValue mDashOffset;
    private final AnimatableIntegerValue mOpacity;
    private final GradientType mGradientType;
    private final AnimatableGradientColorValue mColors;
    private final AnimatablePointValue mStartPoint;
    private final AnimatablePointValue mEndPoint;
    /**
     * Width is an animatable float, so it can change from frame to frame.
     */
    private final AnimatableFloatValue mWidth;
    /**
     * Cap and join styles reuse the enums declared in ShapeStroke, so solid and gradient strokes
     * share one set of values.
     */
    private final ShapeStroke.LineCapType mLineCap;
    private final ShapeStroke.LineJoinType mLineJoin;
    /**
     * Stores the list that was passed in without copying it, so later changes the caller makes to
     * that list show through getDashPatterns.
     */
    private final List<AnimatableFloatValue> mDashPatterns;
    /**
     * A plain float, unlike width or dash offset, so the miter limit stays fixed for the whole
     * animation.
     */
    private final float mMiterLimit;
    private final boolean mHidden;

    public GradientStroke(String name, GradientType gradientType, AnimatableGradientColorValue colors,
                AnimatableIntegerValue opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint,
                AnimatableFloatValue width, ShapeStroke.LineCapType lineCap, ShapeStroke.LineJoinType lineJoin, float miterLimit,
                List<AnimatableFloatValue> dashPatterns, AnimatableFloatValue dashOffset, boolean hidden) {
        mName = name;
        mGradientType = gradientType;
        mColors = colors;
        mOpacity = opacity;
        mStartPoint = startPoint;
        mEndPoint = endPoint;
        mWidth = width;
        mLineCap = lineCap;
        mLineJoin = lineJoin;
        mMiterLimit = miterLimit;
        mDashPatterns = dashPatterns;
        mDashOffset = dashOffset;
        mHidden = hidden;
    }

    /**
     * Creates a new content object on each call; the log line is built only when Logger.enabled is
     * set.
     */
    @Override
    public Content toContent(AnimatedDrawable drawable, Layer layer) {
        if (Logger.enabled)
            Logger.debug("GradientStroke to GradientStrokeContent, layer = " + layer);
        return new GradientStrokeContent(drawable, layer, this);
    }

    public ShapeStroke.LineCapType getLineCap() {
        return mLineCap;
    }

    public AnimatableFloatValue getDashOffset() {
        return mDashOffset;
    }

    public AnimatablePointValue getEndPoint() {
        return mEndPoint;
    }

    public AnimatableGradientColorValue getColors() {
        return mColors;
    }

    public GradientType getGradientType() {
        return mGradientType;
    }

    public ShapeStroke.LineJoinType getLineJoin() {
        return mLineJoin;
    }


    public List<AnimatableFloatValue> getDashPatterns() {
        return mDashPatterns;
    }

    public float getMiterLimit() {
        return mMiterLimit;
    }

    public String getName() {
        return mName;
    }

    public AnimatableIntegerValue getOpacity() {
        return mOpacity;
    }

    public AnimatablePointValue getStartPoint() {
        return mStartPoint;
    }

    public AnimatableFloatValue getWidth() {
        return mWidth;
    }

    public boolean isHidden() {
        return mHidden;
    }
}
