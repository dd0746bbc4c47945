/*
 * Robolectric tests of the comment helpers in OoOoOo0O0o0oO0o0_2's companion, imported as H, on a
 * 1000 by 600 CanvasDisplay. They check caching a comment into a bitmap or tiles, splitting text
 * into lines, duplicate detection, and two overlap checks. Only the results are asserted, never
 * the route the helpers take to them.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.Color
import comment.CommentItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import render.CanvasDisplay
import com.bumptech.glide.OoOoOo0O0o0oO0o0_2.Companion as H

@RunWith(RobolectricTestRunner::class)
class CommentHelpersTest {

    private val display = CanvasDisplay().apply { width = 1000; height = 600 }

    /**
     * Every test comment starts at start, lasts 4000 ms, is 30 px high and has playTime 1000, so
     * one started at 0 is a quarter through its run.
     */
    private fun item(type: Int, start: Long, width: Float = 100f, text: String? = "c") =
        CommentItem(type, start, 4000).apply {
            this.width = width
            height = 30f
            this.text = text
            playTime = 1000
        }

    /**
     * True when any pixel in columns fromX until toX of the top 30 rows is nonzero, that is,
     * something was drawn there.
     */
    private fun inked(bitmap: Bitmap, fromX: Int, toX: Int) =
        (fromX until toX).any { x -> (0 until 30).any { y -> bitmap.getPixel(x, y) != 0 } }

    @Test
    fun drawsIntoCacheAndTiles() {
        // A width of 40.2 must give a 41-pixel-wide bitmap, so the width is expected rounded up,
        // and size must equal the byte count, height times rowBytes.
        val entry = H.OoOoO0O0o0oOoO0O(item(1, 0, 40.2f, "Hi"), display, null, 32)
        val bitmap = entry.holder.bitmap
        assertEquals(41, bitmap.width)
        assertEquals(bitmap.height * bitmap.rowBytes, entry.size)
        assertTrue(inked(bitmap, 0, 41))

        // With hardware acceleration and a 1920 by 1080 bitmap limit, a 3000 by 500 comment is
        // expected as one row of two 1500-wide ARGB_8888 tiles, and reusing entry recycles its old
        // 41-wide bitmap.
        display.apply { width = 1920; height = 1080; hardwareAccelerated = true; maxBitmapWidth = 1920; maxBitmapHeight = 1080 }
        val wide = item(1, 0, 3000f, "Wide comment").apply { height = 500f }
        val tiled = H.OoOoO0O0o0oOoO0O(wide, display, entry, 16)
        assertTrue(bitmap.isRecycled)
        val tiles = tiled.holder.tiles
        assertEquals(1, tiles.size)
        assertEquals(2, tiles[0].size)
        for (tile in tiles[0]) {
            assertEquals(listOf(1500, 500, Bitmap.Config.ARGB_8888), listOf(tile.width, tile.height, tile.config))
        }
        assertTrue(inked(tiles[0][0], 0, 100))
        // Red drawn through the holder's canvas reaches pixel (2999, 499) of the full bitmap, so
        // the canvas still targets the whole 3000 by 500 bitmap beside the tiles.
        tiled.holder.canvas.drawColor(Color.RED)
        assertEquals(Color.RED, tiled.holder.bitmap.getPixel(2999, 499))

        val full = tiled.holder.bitmap
        // Reusing the tiled entry for a 100-wide comment must keep the larger full bitmap, recycle
        // the old tiles and replace the tile array. It must also leave columns 20 to 200 blank, so
        // the earlier drawing is cleared.
        H.OoOoO0O0o0oOoO0O(item(1, 0, 100f, "."), display, tiled, 16)
        assertSame(full, tiled.holder.bitmap)
        assertTrue(tiles[0][0].isRecycled)
        assertNotSame(tiles, tiled.holder.tiles)
        assertFalse(inked(full, 20, 200))
    }

    @Test
    fun setsTextAndLines() {
        val comment = item(1, 0)
        // "a/nb" holds a literal slash and n, which splits it into two lines; setting plain "c"
        // afterwards changes text but leaves the earlier lines in place.
        H.OoOo0oOoO0Oo0Oo0(comment, "a/nb")
        assertArrayEquals(arrayOf("a", "b"), comment.lines)
        H.OoOo0oOoO0Oo0Oo0(comment, "c")
        assertEquals("c", comment.text)
        assertArrayEquals(arrayOf("a", "b"), comment.lines)
    }

    @Test
    fun duplicates() {
        // An item is not its own duplicate. Equal text counts as duplicate even at different start
        // times, different text does not, and two null texts count as equal.
        val a = item(1, 0, text = "same")
        assertFalse(H.oOoOoOoOoO0oOo0o(a, a))
        assertTrue(H.oOoOoOoOoO0oOo0o(a, item(1, 5, text = "same")))
        assertFalse(H.oOoOoOoOoO0oOo0o(a, item(1, 5, text = "other")))
        assertTrue(H.oOoOoOoOoO0oOo0o(item(1, 0, text = null), item(1, 0, text = null)))
    }

    @Test
    fun overlaps() {
        // At 1000, travel is 1100 * 1000 / 4000 = 275, so the type 1 item started at 0 spans 725
        // to 825. Started at 100 it spans 752.5 to 852.5 and overlaps; started at 500 it begins at
        // 862.5 and does not. Type 6 mirrors this from 175 to 275. The fixed type 5 pair is
        // expected false although both sit at 450 to 550. At 4500 the item started at 0 is no
        // longer shown.
        assertTrue(H.oOoO0OoO0oOo0oOo(display, item(1, 0), item(1, 100), 1000))
        assertFalse(H.oOoO0OoO0oOo0oOo(display, item(1, 0), item(1, 500), 1000))
        assertTrue(H.oOoO0OoO0oOo0oOo(display, item(6, 0), item(6, 100), 1000))
        assertFalse(H.oOoO0OoO0oOo0oOo(display, item(6, 0), item(6, 500), 1000))
        assertFalse(H.oOoO0OoO0oOo0oOo(display, item(5, 0), item(5, 100), 1000))
        assertFalse(H.oOoO0OoO0oOo0oOo(display, item(1, 0), item(6, 100), 1000))
        assertFalse(H.oOoO0OoO0oOo0oOo(display, item(1, 0), item(1, 100), 4500))
    }

    @Test
    fun collisions() {
        // Mixed types and type 5 items not yet started are expected false, while equal starts and
        // the fixed types 4 and 5 are expected true.
        assertFalse(H.oOoO0oOoOoOoO0oO(display, item(1, 0), item(6, 100), 4000, 1000))
        assertFalse(H.oOoO0oOoOoOoO0oO(display, item(5, 2000), item(5, 2100), 4000, 1000))
        assertTrue(H.oOoO0oOoOoOoO0oO(display, item(1, 500), item(1, 500), 4000, 1000))
        assertTrue(H.oOoO0oOoOoOoO0oO(display, item(5, 0), item(5, 500), 4000, 1000))
        assertTrue(H.oOoO0oOoOoOoO0oO(display, item(4, 0), item(4, 500), 4000, 1000))
        assertTrue(H.oOoO0oOoOoOoO0oO(display, item(1, 0), item(1, 100), 4000, 1000))
        // Both later items lie right of 725 to 825 at time 1000, yet widening one to 300 flips
        // false to true, so bounds at 1000 alone do not decide the result.
        assertTrue(H.oOoO0oOoOoOoO0oO(display, item(1, 0), item(1, 500, 300f), 4000, 1000))
        assertFalse(H.oOoO0oOoOoOoO0oO(display, item(1, 0), item(1, 500), 4000, 1000))
        // An expired first item, or 400 in place of 4000, is expected to give false.
        assertFalse(H.oOoO0oOoOoOoO0oO(display, item(4, 0).apply { playTime = 4000 }, item(4, 500), 4000, 1000))
        assertFalse(H.oOoO0oOoOoOoO0oO(display, item(4, 0), item(4, 500), 400, 1000))
    }
}
