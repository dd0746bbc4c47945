package comment

/**
 * One comment on screen. Type 1 scrolls from right to left, type 6 from left to right, and the
 * fixed types 4 (bottom) and 5 (top) stand still; it shows from startTime for duration.value ms.
 */
class CommentItem(private val type: Int, private val startTime: Long, durationMs: Long) {

    class Duration(val value: Long)

    /** Measured size in pixels. */
    var width = 0f
    var height = 0f
    var text: CharSequence? = null
    var lines: Array<String>? = null
    val duration = Duration(durationMs)

    /** The current play time in ms, set by the player. */
    var playTime = 0L

    fun getType(): Int = type

    fun getStartTime(): Long = startTime

    fun isExpired(): Boolean = playTime >= startTime + duration.value

    fun isOffscreen(): Boolean = !isShownAt(playTime)

    private fun isShownAt(time: Long): Boolean = time in startTime..startTime + duration.value

    /** [left, top, right, bottom] at time, or null when the item is not shown then. */
    fun getBoundsAt(display: Display, time: Long): FloatArray? {
        if (!isShownAt(time)) {
            return null
        }
        val travel = (display.width + width) * (time - startTime) / duration.value
        val left = when (type) {
            1 -> display.width - travel
            6 -> travel - width
            else -> (display.width - width) / 2
        }
        return floatArrayOf(left, 0f, left + width, height)
    }
}
