// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served here): ConstraintLayout with
// createRefs/constrainAs, anchors linked with margins and bias, and Dimension wrap/fill/value. The
// constraints are solved by relaxation, which also settles two views centred against each other.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

class ConstrainedLayoutReference internal constructor(internal val isParent: Boolean = false) {
    val start = VerticalAnchor(this, 0)
    val end = VerticalAnchor(this, 1)
    val top = HorizontalAnchor(this, 0)
    val bottom = HorizontalAnchor(this, 1)
}

/** A start or end edge. */
class VerticalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)

/** A top or bottom edge. */
class HorizontalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)

class Dimension private constructor(internal val kind: Int, internal val dp: Dp = 0.dp) {
    companion object {
        val wrapContent = Dimension(0)
        val fillToConstraints = Dimension(1)
        fun value(dp: Dp) = Dimension(2, dp)
    }
}

internal class AxisLinks {
    var startRef: ConstrainedLayoutReference? = null
    var startSide = 0
    var startMargin = 0.dp
    var endRef: ConstrainedLayoutReference? = null
    var endSide = 0
    var endMargin = 0.dp
    var bias = 0.5f
}

class VerticalAnchorable internal constructor(private val axis: AxisLinks, private val isStart: Boolean) {
    /**
     * This stub ignores goneMargin and always applies margin. In the library, goneMargin replaces
     * margin when the linked view is gone.
     */
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) =
        axis.link(isStart, anchor.ref, anchor.side, margin)
}

class HorizontalAnchorable internal constructor(private val axis: AxisLinks, private val isStart: Boolean) {
    /**
     * As with vertical anchors, goneMargin is ignored here, unlike in the library.
     */
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) =
        axis.link(isStart, anchor.ref, anchor.side, margin)
}

private fun AxisLinks.link(isStart: Boolean, ref: ConstrainedLayoutReference, side: Int, margin: Dp) {
    if (isStart) {
        startRef = ref; startSide = side; startMargin = margin
    } else {
        endRef = ref; endSide = side; endMargin = margin
    }
}

class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference, val parent: ConstrainedLayoutReference) {
    internal val h = AxisLinks()
    internal val v = AxisLinks()
    val start = VerticalAnchorable(h, true)
    val end = VerticalAnchorable(h, false)
    val top = HorizontalAnchorable(v, true)
    val bottom = HorizontalAnchorable(v, false)
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent

    /**
     * startGoneMargin and endGoneMargin are ignored in this stub, where the library uses them when
     * the linked view is gone.
     */
    fun linkTo(
        start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = 0.dp, endMargin: Dp = 0.dp,
        startGoneMargin: Dp = 0.dp, endGoneMargin: Dp = 0.dp, bias: Float = 0.5f
    ) {
        this.start.linkTo(start, startMargin)
        this.end.linkTo(end, endMargin)
        h.bias = bias
    }

    fun linkTo(
        top: HorizontalAnchor, bottom: HorizontalAnchor, topMargin: Dp = 0.dp, bottomMargin: Dp = 0.dp,
        topGoneMargin: Dp = 0.dp, bottomGoneMargin: Dp = 0.dp, bias: Float = 0.5f
    ) {
        this.top.linkTo(top, topMargin)
        this.bottom.linkTo(bottom, bottomMargin)
        v.bias = bias
    }

    fun centerVerticallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) =
        linkTo(other.top, other.bottom, bias = bias)

    fun centerHorizontallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) =
        linkTo(other.start, other.end, bias = bias)
}

/**
 * This stub lets only six refs be destructured from createRefs(). The library's
 * ConstrainedLayoutReferences offers component1 through component16.
 */
class ConstrainedLayoutReferences internal constructor() {
    operator fun component1() = ConstrainedLayoutReference()
    operator fun component2() = ConstrainedLayoutReference()
    operator fun component3() = ConstrainedLayoutReference()
    operator fun component4() = ConstrainedLayoutReference()
    operator fun component5() = ConstrainedLayoutReference()
    operator fun component6() = ConstrainedLayoutReference()
}

class ConstraintLayoutScope internal constructor() {
    internal val parentRef = ConstrainedLayoutReference(isParent = true)

    fun createRef() = ConstrainedLayoutReference()

    fun createRefs() = ConstrainedLayoutReferences()

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        layoutId(ConstrainScope(ref, parentRef).apply(constrainBlock))
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val solver = Solver(this, measurables, constraints)
        solver.solve()
        layout(solver.parentW.roundToInt(), solver.parentH.roundToInt()) {
            solver.placeables.forEachIndexed { i, p -> p?.placeRelative(solver.x[i].roundToInt(), solver.y[i].roundToInt()) }
        }
    }
}

private class Solver(val density: Density, val measurables: List<Measurable>, val constraints: Constraints) {
    val n = measurables.size
    val specs = measurables.map { it.layoutId as? ConstrainScope }
    val index = HashMap<ConstrainedLayoutReference, Int>().apply { specs.forEachIndexed { i, s -> if (s != null) put(s.ref, i) } }
    val x = FloatArray(n)
    val y = FloatArray(n)
    val w = FloatArray(n)
    val hgt = FloatArray(n)
    val placeables = arrayOfNulls<Placeable>(n)
    var parentW = constraints.minWidth.toFloat()
    var parentH = constraints.minHeight.toFloat()
    val maxW = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
    val maxH = if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity

    fun px(dp: Dp) = with(density) { dp.toPx() }

    fun isFill(i: Int) = specs[i]?.let { it.width.kind == 1 || it.height.kind == 1 } ?: false

    fun fixed(d: Dimension?, wrap: Int) = if (d?.kind == 2) with(density) { d.dp.roundToPx() } else wrap

    fun anchor(ref: ConstrainedLayoutReference?, side: Int, horizontal: Boolean): Float {
        if (ref == null) return 0f
        if (ref.isParent) return if (side == 0) 0f else if (horizontal) parentW else parentH
        val j = index[ref] ?: return 0f
        return if (horizontal) x[j] + side * w[j] else y[j] + side * hgt[j]
    }

    /** Places one axis of child i; returns the size that fillToConstraints gives, or -1. */
    fun place(i: Int, links: AxisLinks, horizontal: Boolean, dim: Dimension): Float {
        val s = links.startRef?.let { anchor(it, links.startSide, horizontal) + px(links.startMargin) }
        val e = links.endRef?.let { anchor(it, links.endSide, horizontal) - px(links.endMargin) }
        val size = if (dim.kind == 1 && s != null && e != null) max(0f, e - s) else if (horizontal) w[i] else hgt[i]
        val pos = when {
            s != null && e != null -> s + links.bias * (e - s - size)
            s != null -> s
            e != null -> e - size
            else -> 0f
        }
        if (horizontal) x[i] = pos else y[i] = pos
        return if (dim.kind == 1 && s != null && e != null) size else -1f
    }

    fun relax(rounds: Int, estimateFill: Boolean) {
        repeat(rounds) {
            var needW = constraints.minWidth.toFloat()
            var needH = constraints.minHeight.toFloat()
            for (i in 0 until n) {
                val spec = specs[i]
                if (spec != null) {
                    val fw = place(i, spec.h, true, spec.width)
                    if (estimateFill && fw >= 0) w[i] = fw
                    if (estimateFill && isFill(i) && spec.height.kind == 0) {
                        hgt[i] = measurables[i].maxIntrinsicHeight(w[i].roundToInt()).toFloat()
                    }
                    val fh = place(i, spec.v, false, spec.height)
                    if (estimateFill && fh >= 0) hgt[i] = fh
                }
                needW = max(needW, need(i, spec?.h, x[i], w[i], true))
                needH = max(needH, need(i, spec?.v, y[i], hgt[i], false))
            }
            parentW = needW.coerceAtMost(maxW.toFloat())
            parentH = needH.coerceAtMost(maxH.toFloat())
        }
    }

    fun need(i: Int, links: AxisLinks?, pos: Float, size: Float, horizontal: Boolean): Float {
        if (horizontal && constraints.hasFixedWidth) return constraints.maxWidth.toFloat()
        if (!horizontal && constraints.hasFixedHeight) return constraints.maxHeight.toFloat()
        val endGap = if (links?.endRef?.isParent == true) px(links.endMargin) else 0f
        var need = pos + size + endGap
        if (links?.startRef?.isParent == true && links.startSide == 0) need = max(need, px(links.startMargin) + size + endGap)
        return need
    }

    fun solve() {
        for (i in 0 until n) {
            if (isFill(i)) continue
            val spec = specs[i]
            val cw = fixed(spec?.width, -1)
            val ch = fixed(spec?.height, -1)
            val p = measurables[i].measure(
                Constraints(
                    minWidth = if (cw >= 0) cw else 0, maxWidth = if (cw >= 0) cw else maxW,
                    minHeight = if (ch >= 0) ch else 0, maxHeight = if (ch >= 0) ch else maxH
                )
            )
            placeables[i] = p
            w[i] = p.width.toFloat(); hgt[i] = p.height.toFloat()
        }
        relax(60, true)
        for (i in 0 until n) {
            if (!isFill(i)) continue
            val spec = specs[i]!!
            val cw = if (spec.width.kind == 0) -1 else if (spec.width.kind == 1) w[i].roundToInt() else fixed(spec.width, 0)
            val ch = if (spec.height.kind == 0) -1 else if (spec.height.kind == 1) hgt[i].roundToInt() else fixed(spec.height, 0)
            val p = measurables[i].measure(
                Constraints(
                    minWidth = if (cw >= 0) cw else 0, maxWidth = if (cw >= 0) cw else maxW,
                    minHeight = if (ch >= 0) ch else 0, maxHeight = if (ch >= 0) ch else maxH
                )
            )
            placeables[i] = p
            w[i] = p.width.toFloat(); hgt[i] = p.height.toFloat()
        }
        relax(60, false)
    }
}
