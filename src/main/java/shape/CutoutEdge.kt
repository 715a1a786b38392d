/*
 * Material edge treatment drawing a straight edge with an optional half circle of the given
 * radius, centered at a fraction of the edge length measured from the far end when mirrored;
 * inside picks the arc's sweep direction.
 */
package shape

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class CutoutEdge(
    private val radius: Float = 0f,
    private val inside: Boolean = true,
    private val mirror: Boolean = false,
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, depth: Float, position: Float, shapePath: ShapePath) {
        // E.g. length 100, position 0.3 and mirror give p = 70.
        val p = (if (mirror) 1f - position else position) * length
        // The semicircular cutout is only drawn when it fits entirely within the edge.
        if (radius > 0f && p <= length - radius && radius <= p) {
            shapePath.lineTo(p - radius, 0f)
            shapePath.addArc(
                p - radius,
                -radius,
                p + radius,
                radius,
                -180f,
                if (inside) -180f else 180f
            )
        }
        shapePath.lineTo(length, 0f)
    }
}
