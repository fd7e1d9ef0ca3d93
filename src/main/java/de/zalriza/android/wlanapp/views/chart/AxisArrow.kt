package de.zalriza.android.wlanapp.views.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.DisplayMetrics

/**
 * The filled arrow head at the end of a chart axis, 8 × 8 dp. draw takes the top-left corner of
 * that box; the tip points the way setDirection says (TOP until set).
 */
class AxisArrow(metrics: DisplayMetrics) {
    enum class Direction { TOP, RIGHT }

    val width: Int = (8 * metrics.density + 0.5f).toInt()
    val height: Int = width
    private var direction = Direction.TOP
    private val path = Path()

    fun setDirection(direction: Direction) {
        this.direction = direction
    }

    fun draw(canvas: Canvas, x: Int, y: Int, paint: Paint) {
        path.reset()
        when (direction) {
            Direction.TOP -> {
                path.moveTo(x.toFloat(), (y + height).toFloat())
                path.lineTo(x + width / 2f, y.toFloat())
                path.lineTo((x + width).toFloat(), (y + height).toFloat())
            }
            Direction.RIGHT -> {
                path.moveTo(x.toFloat(), y.toFloat())
                path.lineTo((x + width).toFloat(), y + height / 2f)
                path.lineTo(x.toFloat(), (y + height).toFloat())
            }
        }
        path.close()
        val oldStyle = paint.style
        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)
        paint.style = oldStyle
    }
}
