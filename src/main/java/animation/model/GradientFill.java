/*
 * Immutable model of a gradient fill: a gradient type, animatable gradient colors, start and end
 * points, an opacity and two further opacity values, a Path.FillType, a name and a hidden flag.
 * toContent hands the model to a new GradientFillContent, which reads it back through the getters.
 */
package animation.model;

import android.graphics.Path;

import animation.AnimatedDrawable;
import animation.animatable.AnimatableFloatValue;
import animation.animatable.AnimatableGradientColorValue;
import animation.animatable.AnimatableIntegerValue;
import animation.animatable.AnimatablePointValue;
import animation.content.Content;
import animation.content.GradientFillContent;
import animation.layer.Layer;
import animation.utils.Logger;

public class GradientFill implements ContentModel {
    private final GradientType mGradientType;
    private final AnimatableGradientColorValue mColors;
    private final AnimatablePointValue mStartPoint;
    private final AnimatablePointValue mEndPoint;
    /**
     * Overall opacity is an animatable integer, kept separate from the start and end opacity
     * floats.
     */
    private final AnimatableIntegerValue mOpacity;
    private final AnimatableFloatValue mStartOpacity;
    private final AnimatableFloatValue mEndOpacity;
    private final String mName;
    /**
     * Path fill rule used when the gradient is painted; Android defines WINDING, EVEN_ODD and
     * their inverse forms.
     */
    private final Path.FillType mFillType;
    private final boolean mHidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType, 
                AnimatableGradientColorValue colors, AnimatableIntegerValue opacity,
                AnimatablePointValue startPoint, AnimatablePointValue endPoint, AnimatableFloatValue startOpacity,
                AnimatableFloatValue endOpacity, boolean hidden) {
        mGradientType = gradientType;
        mFillType = fillType;
        mColors = colors;
        mOpacity = opacity;
        mStartPoint = startPoint;
        mEndPoint = endPoint;
        mName = name;
        mStartOpacity = startOpacity;
        mEndOpacity = endOpacity;
        mHidden = hidden;
    }

    /**
     * Each call builds a fresh GradientFillContent for the given drawable and layer. The log
     * string is concatenated only when Logger.enabled is true.
     */
    @Override
    public Content toContent(AnimatedDrawable drawable, Layer layer) {
        if (Logger.enabled)
            Logger.debug("GradientFill to GradientFillContent, layer = " + layer);
        return new GradientFillContent(drawable, layer, this);
    }

    public AnimatablePointValue getEndPoint() {
        return mEndPoint;
    }

    public Path.FillType getFillType() {
        return mFillType;
    }

    public AnimatableGradientColorValue getColors() {
        return mColors;
    }

    public GradientType getGradientType() {
        return mGradientType;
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

    public boolean isHidden() {
        return mHidden;
    }
}
