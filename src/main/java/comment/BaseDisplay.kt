package comment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint

/** A display that draws comments onto a canvas. */
abstract class BaseDisplay : Display {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 25f
    }

    /** Draws the item's text from the top left, each of its lines on a row of its own. */
    fun drawItem(item: CommentItem, canvas: Canvas) {
        val rows = item.lines ?: arrayOf(item.text?.toString() ?: return)
        val rowHeight = paint.fontSpacing
        for ((row, line) in rows.withIndex()) {
            canvas.drawText(line, 0f, row * rowHeight - paint.ascent(), paint)
        }
    }
}
