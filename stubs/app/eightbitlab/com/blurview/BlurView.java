// Stands in for the BlurView library (eightbitlab.com.blurview), which no registry serves.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Draws a blurred copy of the root view's content behind its children. */
public class BlurView extends FrameLayout implements BlurViewFacade {
    private ViewGroup root;
    private Drawable frameClear;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private boolean autoUpdate = true;
    private boolean drawing;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        root = rootView;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        // This stub stores the flag but never reads it and blurs again on every draw of this view.
        // The library, with auto-update on, refreshes the blur on each pre-draw of the root view;
        // with it off, it keeps showing the last blur.
        autoUpdate = enabled;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        frameClear = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!drawing && root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            // The root (this view included) is drawn at a quarter size, blurred, then scaled back.
            drawing = true;
            try {
                int w = Math.max(1, getWidth() / 4), h = Math.max(1, getHeight() / 4);
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                c.scale(0.25f, 0.25f);
                c.translate(-getLeft(), -getTop());
                if (frameClear != null) frameClear.draw(c);
                root.draw(c);
                Bitmap blurred = algorithm.blur(bitmap, radius / 4f);
                canvas.save();
                canvas.scale(4f, 4f);
                canvas.drawBitmap(blurred, 0f, 0f, null);
                canvas.restore();
            } finally {
                drawing = false;
            }
        }
        super.draw(canvas);
    }
}
