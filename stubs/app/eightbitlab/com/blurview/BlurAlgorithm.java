// Stands in for the BlurView library (eightbitlab.com.blurview), which no registry serves.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/** Blurs a bitmap in place or into a new one. */
public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
