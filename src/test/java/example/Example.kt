/*
 * A Robolectric test that prints, rather than asserts, what some helpers return: a rewritten clan
 * URL, a packet's timestamp for pid 0, a two-row comment cached as a bitmap, and an AnimatedImage
 * converted to bytes. It fails only if a call throws or a cast fails.
 */
package example

import anim.AnimatedImage
import bytes.BytesHolder
import com.bumptech.glide.OoOoOo0O0o0oO0o0_2
import comment.CommentItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.ByteParser
import render.CanvasDisplay
import res.ValueHolder
import settings.Settings

/** Calls a few of the helpers on its own input and prints what they return. */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        val url = "clan://localhost/movies/list.json"
        println("$url -> ${OoOoOo0O0o0oO0o0_2.oOoOoOo0oO0oO0o0(url)}")

        val packet = byteArrayOf(0x47, 0x40, 0x00, 0x30, 7, 0x10, 0, 0, 0x1c, 0x20, 0x00, 0)
        println("timestamp of pid 0: ${OoOoOo0O0o0oO0o0_2.oOoO0oO0oOo0o0o0(ByteParser(packet), 0, 0)}")

        val item = CommentItem(1, 0, 4000)
        // The literal /n marks the row break, giving two lines.
        OoOoOo0O0o0oO0o0_2.OoOo0oOoO0Oo0Oo0(item, "first row/nsecond row")
        item.width = 120.4f
        item.height = 60f
        val display = CanvasDisplay().apply { width = 1920; height = 1080; densityDpi = 160 }
        val entry = OoOoOo0O0o0oO0o0_2.OoOoO0O0o0oOoO0O(item, display, null, 32)
        val bitmap = entry.holder.bitmap
        println("comment '${item.text}' cached as ${bitmap.width}x${bitmap.height}, ${entry.size} bytes")

        val image = ValueHolder(AnimatedImage("GIF89a...".toByteArray()))
        // The cast expects a BytesHolder, and because the buffer's limit is untouched the
        // conversion covers all of the string's bytes.
        val bytes = OoOoOo0O0o0oO0o0_2.OoOoO0O0o0oOoO0O.OoOoOo0O0o0oO0o0(image, Settings()) as BytesHolder
        println("animated image as bytes: ${String(bytes.get() as ByteArray)}")
    }
}
