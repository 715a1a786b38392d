/*
 * A Target that exposes its current drawable, used as a transition's starting image.
 */
package app.drawable.dispatch

import android.graphics.drawable.Drawable
import target.Target

interface DrawableTarget : Target {

    val drawable: Drawable?
}
