package animation.model;

import animation.AnimatedDrawable;
import animation.content.Content;
import animation.layer.Layer;

/**
 * Turns a parsed shape description into a drawable content bound to one layer.
 */
public interface ContentModel {
    /**
     * Create a content from a content model.
     */
    Content toContent(AnimatedDrawable drawable, Layer layer);
}
