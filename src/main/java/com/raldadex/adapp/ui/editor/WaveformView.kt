package com.raldadex.adapp.ui.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.raldadex.adapp.R
import java.util.Random

/**
 * 裁剪波形：一排竖条，条高由种子决定；起止比例之间的条用主色高亮。
 */
class WaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val selectedColor = context.getColor(R.color.primary)
    private val mutedColor = context.getColor(R.color.icon_muted)
    private var heights = bars(0)
    private var start = 0f
    private var end = 1f

    fun setSeed(seed: Int) { heights = bars(seed); invalidate() }
    fun setStartFraction(fraction: Float) { start = fraction; invalidate() }
    fun setEndFraction(fraction: Float) { end = fraction; invalidate() }

    /** Heights as fractions of the view height, 0.2–1. */
    private fun bars(seed: Int): FloatArray {
        val rnd = Random(seed.toLong())
        return FloatArray(BARS) { 0.2f + 0.8f * rnd.nextFloat() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = width.toFloat() / BARS
        val barW = step * 0.6f
        for (i in 0 until BARS) {
            val h = height * heights[i]
            val x = i * step + (step - barW) / 2
            rect.set(x, (height - h) / 2, x + barW, (height + h) / 2)
            // A bar is selected when its centre lies in the range.
            paint.color = if ((i + 0.5f) / BARS in start..end) selectedColor else mutedColor
            canvas.drawRoundRect(rect, barW / 2, barW / 2, paint)
        }
    }

    private companion object {
        const val BARS = 48
    }
}
