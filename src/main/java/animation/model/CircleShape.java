/*
 * Immutable description of a circle whose position and size are animatable values, plus reversed
 * and hidden flags. Rendering code reads it through the getters, and toContent turns it into a
 * CircleContent tied to a drawable and layer.
 */
package animation.model;

import android.graphics.PointF;

import animation.AnimatedDrawable;
import animation.animatable.AnimatablePointValue;
import animation.animatable.AnimatableValue;
import animation.content.CircleContent;
import animation.content.Content;
import animation.layer.Layer;
import animation.utils.Logger;

public class CircleShape implements ContentModel {
    private final String mName;
    private final AnimatableValue<PointF, PointF> mPosition;
    private final AnimatablePointValue mSize;
    private final boolean mReversed;
    private final boolean mHidden;

    public CircleShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size,
                       boolean hidden, boolean reversed) {
        mName = name;
        mPosition = position;
        mSize = size;
        mHidden = hidden;
        mReversed = reversed;
    }

    /**
     * Creates a new CircleContent on every call and passes this model, so the content reads
     * position, size and flags from it. The debug message is built only while Logger.enabled is
     * set.
     */
    @Override
    public Content toContent(AnimatedDrawable drawable, Layer layer) {
        if (Logger.enabled) {
            Logger.debug("CircleShape::toContent layer = " + layer);
        }
        return new CircleContent(drawable, layer, this);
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

    public boolean isReversed() {
        return mReversed;
    }

    public boolean isHidden() {
        return mHidden;
    }
}
