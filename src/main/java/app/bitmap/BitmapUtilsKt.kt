/*
 * Extension helpers that draw bitmaps: one clips a bitmap to an oval with a SRC_IN paint, and
 * another renders an adaptive icon's background and foreground at a chosen square size. Two small
 * functions compute paging keys.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable

private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
/**
 * SRC_IN keeps the source's pixels only where the destination already has alpha, so the bitmap
 * drawn after the oval is clipped to it.
 */
private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
}

fun Bitmap.cropToCircle(): Bitmap {
    val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .also { it.setHasAlpha(true) }

    val canvas = Canvas(bitmap).apply {
        // The oval fills the whole bitmap, so a non-square source gives an ellipse rather than a
        // circle.
        drawOval(0f, 0f, width.toFloat(), height.toFloat(), circlePaint)
        drawBitmap(this@cropToCircle, null, rect, maskPaint)
        setBitmap(null)
    }

    return bitmap
}

fun AdaptiveIconDrawable.adaptiveIconToBitmap(size: Int): Bitmap {
    // getBounds() may return the drawable's own rect, so keep a copy to restore
    val oldBounds = copyBounds()
    // Both layers draw into these bounds, so the icon is sized first and its old bounds are
    // restored after drawing.
    setBounds(0, 0, size, size)

    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).also {
        background.draw(it)
        foreground.draw(it)
        it.setBitmap(null)
    }

    bounds = oldBounds
    return bitmap
}

/**
 * For example, key 3 on a page that is not the last gives 4, and the last page gives null.
 */
fun nextPageKey(currentKey: Int, lastPage: Boolean): Int? = if (!lastPage) currentKey + 1 else null

/**
 * Key 2 gives 1, and key 1 or below gives null.
 */
fun previousPageKey(currentKey: Int): Int? = if (currentKey > 1) currentKey - 1 else null
