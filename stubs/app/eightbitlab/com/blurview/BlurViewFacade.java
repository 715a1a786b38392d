// Stands in for the BlurView library (eightbitlab.com.blurview), which no registry serves.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** The settings of a BlurView, chained. */
public interface BlurViewFacade {
    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);
}
