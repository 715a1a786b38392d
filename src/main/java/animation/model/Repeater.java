/*
 * Immutable model of a repeater: an animatable number of copies, an animatable offset and a
 * transform, with a name and a hidden flag. toContent passes it to a new RepeaterContent, which
 * reads those values through the getters.
 */
package animation.model;

import animation.AnimatedDrawable;
import animation.animatable.AnimatableFloatValue;
import animation.animatable.AnimatableTransform;
import animation.content.Content;
import animation.content.RepeaterContent;
import animation.layer.Layer;
import animation.utils.Logger;

public class Repeater implements ContentModel {
    private final String mName;
    /**
     * The copy count is an animatable float rather than an integer, so it can hold fractional
     * values.
     */
    private final AnimatableFloatValue mCopies;
    private final AnimatableFloatValue mOffset;
    private final AnimatableTransform mTransform;
    private final boolean mHidden;

    public Repeater(String name, AnimatableFloatValue copies, AnimatableFloatValue offset,
                    AnimatableTransform transform, boolean hidden) {
        mName = name;
        mCopies = copies;
        mOffset = offset;
        mTransform = transform;
        mHidden = hidden;
    }

    /**
     * A new RepeaterContent is made on every call; logging runs only when Logger.enabled is set.
     */
    @Override
    public Content toContent(AnimatedDrawable drawable, Layer layer) {
        if (Logger.enabled)
            Logger.debug("Repeater to RepeaterContent, layer = " + layer);
        return new RepeaterContent(drawable, layer, this);
    }

    public AnimatableFloatValue getCopies() {
        return mCopies;
    }

    public String getName() {
        return mName;
    }

    public AnimatableFloatValue getOffset() {
        return mOffset;
    }

    public AnimatableTransform getTransform() {
        return mTransform;
    }

    public boolean isHidden() {
        return mHidden;
    }
}
