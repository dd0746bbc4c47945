/*
 * Holds a grab-bag of static helpers and a mostly empty listener class. The helpers normalise
 * header names and URLs, and rewrite local-style schemes into addresses on the local server.
 * Others read and close input sources, and render comment items into cached bitmaps that are split
 * into tiles when too large. The rest read a packet timestamp, box primitive classes, copy
 * collections into arrays, handle views, spans and input hints, and decide whether two comment
 * items collide. The helpers share no state with one another. The instance side implements four
 * interfaces: most callbacks are empty, one builds a strategy, and one copies an animated image's
 * encoded data into a byte holder.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import anim.AnimatedImage
import buffer.BufferUtils
import bytes.BytesHolder
import collect.BuildableSet
import comment.BaseDisplay
import comment.CommentItem
import comment.Display
import convert.Converter
import error.ParseFailure
import events.EventListener
import input.InputSource
import jvm.ClassHolder
import listeners.StateListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.bouncycastle.math.raw.Bits
import parser.ByteParser
import platform.PlatformSupport
import policy.Policy
import reflect.TypeRef
import render.CacheEntry
import render.CacheHolder
import render.CanvasDisplay
import res.ValueHolder
import server.LocalServer
import settings.Settings
import shared.SharedState
import source.ClosableSource
import strategy.CombinedStrategy
import strategy.Strategy
import tv.cjump.jni.NativeBitmapFactory
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Callers can hand this class to any of its four interfaces; apart from the strategy factory and
 * the final conversion, every callback returns without doing anything.
 */
open class OoOoOo0O0o0oO0o0_2 : StateListener, EventListener, Callback, Converter {

    companion object {

        @JvmField
        var OoOoOo0O0Oo0o0oO: Boolean = false

        @JvmField
        var oOo0oO0o0O0O0Oo0: SharedState? = null

        @JvmField
        var oOoO0OoO0oOo0oOo: Field? = null

        @JvmField
        var oOoOoO0oOoO0OoOo: Boolean = false

        @JvmField
        var oOoOoOo0oO0oO0o0: Method? = null

        /**
         * Shared zero-length array that the collection copier returns for an empty collection, so
         * each empty result is this same instance and allocates nothing.
         */
        @JvmField
        val oOoOo0O0Oo0o0OoO: Array<Any?> = arrayOfNulls<Any>(0)

        /**
         * One shared instance of this class, created when the companion is first loaded.
         */
        @JvmField
        val OoOoO0O0o0oOoO0O = OoOoOo0O0o0oO0o0_2()

        /**
         * Attribute resource ids collected into one array; an attribute's index is its position in
         * this fixed order, so reordering entries changes every index.
         */
        @JvmField
        val OoOo0oO0o0o0oOo0 = intArrayOf(
            com.xfnn.tv4.R.attr.fileChooserDialogGravity,
            com.xfnn.tv4.R.attr.fileChooserDialogStyle, com.xfnn.tv4.R.attr.fileChooserFileIconStyle,
            com.xfnn.tv4.R.attr.fileChooserListItemStyle, com.xfnn.tv4.R.attr.fileChooserNewFolderBackgroundColor,
            com.xfnn.tv4.R.attr.fileChooserNewFolderElevation, com.xfnn.tv4.R.attr.fileChooserNewFolderOverlayColor,
            com.xfnn.tv4.R.attr.fileChooserNewFolderSoftInputMode, com.xfnn.tv4.R.attr.fileChooserNewFolderStyle,
            com.xfnn.tv4.R.attr.fileChooserNewFolderTextColor, com.xfnn.tv4.R.attr.fileChooserNewFolderWidthWeight,
            com.xfnn.tv4.R.attr.fileChooserPathViewDisplayRoot, com.xfnn.tv4.R.attr.fileChooserPathViewElevation,
            com.xfnn.tv4.R.attr.fileChooserPathViewStyle, com.xfnn.tv4.R.attr.fileChooserTextDateStyle,
            com.xfnn.tv4.R.attr.fileChooserTextNameStyle, com.xfnn.tv4.R.attr.fileChooserTextSizeStyle,
            com.xfnn.tv4.R.attr.fileListItemFocusedDrawable, com.xfnn.tv4.R.attr.fileListItemSelectedTint
        )

        /**
         * Only these three names are matched ignoring case and returned in canonical spelling, for
         * example "user-agent" becomes "User-Agent"; every other name comes back exactly as
         * passed.
         */
        @JvmStatic
        fun oOoOoO0oOo0oO0O0(name: String): String =
            when {
                "User-Agent".equals(name, ignoreCase = true) -> "User-Agent"
                "Referer".equals(name, ignoreCase = true) -> "Referer"
                "Cookie".equals(name, ignoreCase = true) -> "Cookie"
                else -> name
            }

        @JvmStatic
        fun OoOo0OoO0OoO0oO0(url: Uri): String {
            // Lowercases with the default locale and trims every character up to and including
            // space, so control characters go too; a URI with no host yields "".
            return url.host?.lowercase(Locale.getDefault())?.trim { it <= ' ' } ?: ""
        }

        @JvmStatic
        fun oOoOo0OoOo0o0oO0(url: String?): String =
            if (url == null) {
                ""
            } else {
                // A string with no scheme, such as "/a/b", also yields "", the same as null input.
                Uri.parse(url).scheme?.lowercase(Locale.getDefault())?.trim { it <= ' ' } ?: ""
            }

        @JvmStatic
        fun oOoO0Oo0OoOoOoOo(url: String?): String =
            if (url == null) {
                ""
            } else {
                // Delegates to the Uri overload so host extraction from strings and Uri objects
                // follows the same lowercase and trim rules.
                OoOo0OoO0OoO0oO0(Uri.parse(url))
            }

        @JvmStatic
        fun oOoOoO0Oo0oO0o0O(arg: String): String {
            var s = arg
            if (s.contains("/localhost/")) {
                s = s.replace("/localhost/", "/")
            }
            return if (s.startsWith("clan")) s.replace("clan", "file") else s
        }

        @JvmStatic
        fun oOoOo0oOoOo0O0oO(url: String): Uri {
            return Uri.parse(url.trim { it <= ' ' }.replace("\\", ""))
        }

        @JvmStatic
        fun oOoOoOo0oO0oO0o0(oldUrl: String?): String? {
            // The lowercased, trimmed scheme picks the rewrite; null input gives "" and falls to
            // the else branch, so the !! uses below cannot see null.
            val scheme = oOoOo0OoOo0o0oO0(oldUrl)
            return when (scheme) {
                "clan" -> {
                    // The clan form is first turned into a file URL, and the recursive call then
                    // takes the file branch.
                    oOoOoOo0oO0oO0o0(oOoOoO0Oo0oO0o0O(oldUrl!!))
                }
                "file" -> {
                    oldUrl!!.replace("file://", LocalServer.Holder.INSTANCE.buildUrl("/file/"))
                }
                "proxy" -> {
                    oldUrl!!.replace("proxy://", LocalServer.Holder.INSTANCE.buildUrl("/proxy?"))
                }
                "assets" -> {
                    oldUrl!!.replace("assets://", LocalServer.Holder.INSTANCE.buildUrl("/"))
                }
                "local" -> {
                    oldUrl!!.replace("local://", LocalServer.Holder.INSTANCE.buildUrl("/"))
                }
                else -> oldUrl
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun OoOo0o0oOoO0oOo0(
            input: InputSource,
            buffer: ByteArray,
            length: Int,
            allowEndOfInput: Boolean,
        ): Boolean {
            return try {
                // Returns whatever readFully reports, so a false result can also come from the
                // source itself without an exception.
                input.readFully(buffer, 0, length, allowEndOfInput)
            } catch (e: EOFException) {
                // End of input before length bytes is an error only when the caller did not allow
                // it; otherwise it is reported as false.
                if (!allowEndOfInput) {
                    throw e
                }
                false
            }
        }

        @JvmStatic
        fun oOoOoO0oOoO0OoOo(source: ClosableSource?) {
            // A null source is ignored, and an IOException from close is discarded, so callers
            // never see an exception from this helper.
            if (source != null) {
                try {
                    source.close()
                } catch (ignore: IOException) {
                    // 忽略异常
                }
            }
        }

        @JvmStatic
        fun oOoOo0O0Oo0o0OoO(override: Set<*>): Set<*> {
            // Throws ClassCastException unless the set is a BuildableSet; the returned set is the
            // same object that was passed in, now flagged read-only.
            val builder = override as BuildableSet
            val backing = builder.backing
            // ensureMutable runs before readOnly is set, so it sees the backing store still
            // writable.
            backing.ensureMutable()
            backing.readOnly = true
            return builder
        }

        /**
         * Draws the item into a cached bitmap; on hardware-accelerated displays a bitmap larger than
         * the allowed size is also split into tiles.
         */
        @JvmStatic
        fun OoOoO0O0o0oOoO0O(
            item: CommentItem,
            display: Display,
            result: CacheEntry?,
            bitsPerPixel: Int,
        ): CacheEntry {
            // Reuses the caller's entry when given, so the returned entry may be the same object
            // that was passed in.
            val entry: CacheEntry = result ?: CacheEntry()
            // Item sizes are rounded up, e.g. 120.2 by 30.0 becomes 121 by 30 pixels.
            val width = Math.ceil(item.width.toDouble()).toInt()
            val height = Math.ceil(item.height.toDouble()).toInt()
            val canvasDisplay = display as CanvasDisplay
            val densityDpi = canvasDisplay.densityDpi
            val cacheHolder = entry.holder
            val reusable: Bitmap? = cacheHolder.bitmap
            // The old bitmap is kept only when it is at least as large in both dimensions; it is
            // cleared to transparent and its tiles are dropped because they were copied from the
            // previous drawing.
            if (width <= cacheHolder.width && height <= cacheHolder.height && reusable != null) {
                reusable.eraseColor(0)
                cacheHolder.canvas.setBitmap(cacheHolder.bitmap)
                cacheHolder.releaseTiles()
            } else {
                // When the old bitmap is too small it is released before a replacement is
                // allocated; the holder's width and height are updated only here, so a reused
                // bitmap keeps its larger recorded size.
                if (cacheHolder.bitmap != null) {
                    cacheHolder.release()
                }
                cacheHolder.width = width
                cacheHolder.height = height
                // A bitsPerPixel of 32 gives ARGB_8888; any other value gives ARGB_4444.
                val bitmap = NativeBitmapFactory.oOoOoOoOoOoOoO0o(
                    width, height,
                    if (bitsPerPixel == 32) Bitmap.Config.ARGB_8888 else Bitmap.Config.ARGB_4444
                )
                cacheHolder.bitmap = bitmap
                if (densityDpi > 0) {
                    cacheHolder.density = densityDpi
                    bitmap.setDensity(densityDpi)
                }
                val currentCanvas = cacheHolder.canvas
                // The canvas is created once and then retargeted, so one canvas per holder serves
                // every later bitmap.
                if (currentCanvas == null) {
                    val newCanvas = Canvas(cacheHolder.bitmap)
                    cacheHolder.canvas = newCanvas
                    newCanvas.setDensity(densityDpi)
                } else {
                    currentCanvas.setBitmap(cacheHolder.bitmap)
                }
            }
            val rowBytes = entry.holder.bitmap.rowBytes
            // Size counts padded rows, e.g. 30 rows of 484 bytes give 14520.
            entry.size = entry.holder.bitmap.height * rowBytes
            val currentHolder = entry.holder
            // With a bitmap always set by one of the branches above, this null check only guards
            // the drawing step.
            val drawHolder: CacheHolder? = if (currentHolder.bitmap == null) null else currentHolder
            if (drawHolder != null) {
                (display as BaseDisplay).drawItem(item, drawHolder.canvas)
                if (canvasDisplay.hardwareAccelerated) {
                    val displayWidth = canvasDisplay.width
                    val displayHeight = canvasDisplay.height
                    val maxBitmapWidth = canvasDisplay.maxBitmapWidth
                    val maxBitmapHeight = canvasDisplay.maxBitmapHeight
                    // Old tiles are always dropped first, so a bitmap within the size limits ends
                    // up with no tiles.
                    drawHolder.releaseTiles()
                    val cacheWidth = drawHolder.width
                    if (cacheWidth > 0) {
                        val cacheHeight = drawHolder.height
                        // Tiling happens only when the cached width or height exceeds the largest
                        // bitmap the display accepts.
                        if (cacheHeight > 0 && drawHolder.bitmap != null
                            && (cacheWidth > maxBitmapWidth || cacheHeight > maxBitmapHeight)
                        ) {
                            // Each tile is limited by both the bitmap maximum and the display
                            // size, whichever is smaller.
                            val tileLimitWidth = Math.min(maxBitmapWidth, displayWidth)
                            val tileLimitHeight = Math.min(maxBitmapHeight, displayHeight)
                            val fullWidth = drawHolder.width
                            // Column and row counts round up, e.g. width 2500 with limit 1024
                            // gives 2 + 1 = 3 columns.
                            val columns = fullWidth / tileLimitWidth + (if (fullWidth % tileLimitWidth == 0) 0 else 1)
                            val fullHeight = drawHolder.height
                            val rows = fullHeight / tileLimitHeight + (if (fullHeight % tileLimitHeight == 0) 0 else 1)
                            // Tile size rounds down, so with 3 columns each tile is 2500 / 3 = 833
                            // pixels wide and all tiles share one size.
                            val tileWidth = fullWidth / columns
                            val tileHeight = fullHeight / rows
                            val tiles = Array(rows) { arrayOfNulls<Bitmap>(columns) }
                            if (drawHolder.canvas == null) {
                                val canvas = Canvas()
                                drawHolder.canvas = canvas
                                val density = drawHolder.density
                                if (density > 0) {
                                    canvas.setDensity(density)
                                }
                            }
                            val source = Rect()
                            val target = Rect()
                            for (row in 0 until rows) {
                                for (column in 0 until columns) {
                                    val rowTiles = tiles[row]
                                    val tile = NativeBitmapFactory.oOoOoOoOoOoOoO0o(
                                        tileWidth, tileHeight, Bitmap.Config.ARGB_8888
                                    )
                                    rowTiles[column] = tile
                                    val tileDensity = drawHolder.density
                                    if (tileDensity > 0) {
                                        tile.setDensity(tileDensity)
                                    }
                                    // The shared canvas is pointed at each tile in turn, and the
                                    // matching region of the full bitmap is drawn into it.
                                    drawHolder.canvas.setBitmap(tile)
                                    val left = column * tileWidth
                                    val top = row * tileHeight
                                    source.set(left, top, left + tileWidth, top + tileHeight)
                                    target.set(0, 0, tile.width, tile.height)
                                    drawHolder.canvas.drawBitmap(drawHolder.bitmap, source, target, null)
                                }
                            }
                            // Must follow the loop: later drawing through this holder's canvas
                            // lands on the full bitmap again, not on the last tile.
                            drawHolder.canvas.setBitmap(drawHolder.bitmap)
                            drawHolder.tiles = tiles
                        }
                    }
                }
            }
            return entry
        }

        /**
         * Reads the 33-bit timestamp from the packet at startOfPacket; returns -9223372036854775807L
         * when the packet has another pid or carries no timestamp.
         */
        @JvmStatic
        fun oOoO0oO0oOo0o0o0(packet: ByteParser, startOfPacket: Int, pid: Int): Long {
            packet.setPosition(startOfPacket)
            // Fewer than five bytes after startOfPacket cannot hold the header plus the following
            // length byte.
            if (packet.limit - packet.position < 5) {
                return -9223372036854775807L
            }
            // The next four bytes form one header value whose bits are tested in turn; each failed
            // test returns the sentinel.
            val header = packet.readInt()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 must equal pid, e.g. header 0x47010030 gives (0x010000) shr 8 = 256;
            // that header also clears the first test and passes the bit-0x20 test below.
            if (((0x1fff00 and header) shr 8) != pid) {
                return -9223372036854775807L
            }
            if ((header and 0x20) == 0) {
                return -9223372036854775807L
            }
            // Needs the next byte to be at least 7, seven more bytes available, and bit 0x10 set
            // in the byte after; each read advances the position even when a later test fails.
            if (packet.readUnsignedByte() >= 7 && packet.limit - packet.position >= 7
                && (packet.readUnsignedByte() and 0x10) == 16
            ) {
                val timestampBytes = ByteArray(6)
                packet.readBytes(timestampBytes, 0, 6)
                // Each byte is masked with 0xff to stop sign extension, then combined as b0 shl
                // 25, b1 shl 17, b2 shl 9, b3 shl 1 and b4 shr 7; bytes 00 00 00 01 80 give 2 or 1
                // = 3.
                return ((timestampBytes[0].toLong() and 0xffL) shl 25) or
                        ((timestampBytes[1].toLong() and 0xffL) shl 17) or
                        ((timestampBytes[2].toLong() and 0xffL) shl 9) or
                        ((timestampBytes[3].toLong() and 0xffL) shl 1) or
                        ((timestampBytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun OoOoOo0o0OoO0oOo(type: TypeRef): Class<*> {
            // Throws ClassCastException unless the TypeRef is a ClassHolder.
            val clazz: Class<*> = (type as ClassHolder).getJavaClass()
            if (!clazz.isPrimitive) {
                return clazz
            } else {
                // Primitive classes map to their boxed forms, e.g. int becomes java.lang.Integer
                // and void becomes java.lang.Void; non-primitive classes are returned as is.
                return when (clazz.name) {
                    "double" -> {
                        Double::class.javaObjectType
                    }

                    "int" -> {
                        Int::class.javaObjectType
                    }

                    "byte" -> {
                        Byte::class.javaObjectType
                    }

                    "char" -> {
                        Char::class.javaObjectType
                    }

                    "long" -> {
                        Long::class.javaObjectType
                    }

                    "void" -> {
                        Void::class.java
                    }

                    "boolean" -> {
                        Boolean::class.javaObjectType
                    }

                    "float" -> {
                        Float::class.javaObjectType
                    }

                    "short" -> {
                        Short::class.javaObjectType
                    }

                    else -> {
                        clazz
                    }
                }
            }
        }

        @JvmStatic
        fun OoOo0oO0o0o0oOo0(`object`: Any?, sb: StringBuilder) {
            // Appends the short type name, an opening brace and the identity hash in hex, e.g.
            // ArrayList{1b6d3586; for null, only the word null is appended.
            val s: String
            if (`object` == null) {
                s = "null"
            } else {
                // Anonymous classes have an empty simple name, so the text after the last dot of
                // the full name is used, e.g. "com.x.Foo$1" gives "Foo$1".
                val typeName = `object`::class.java.simpleName.ifEmpty {
                    val name = `object`.javaClass.name
                    val dot = name.lastIndexOf('.')
                    if (dot > 0) {
                        name.substring(dot + 1)
                    } else {
                        name
                    }
                }
                sb.append(typeName)
                sb.append('{')
                s = Integer.toHexString(System.identityHashCode(`object`))
            }
            sb.append(s)
        }

        @JvmStatic
        fun OoOo0oOoO0Oo0Oo0(holder: CommentItem, text: CharSequence?) {
            // The text is always stored, but lines is replaced only when a split happens;
            // otherwise it keeps its previous value.
            holder.text = text
            // The separator is the two characters slash and n, not a newline, so "a/nb" splits
            // into "a" and "b".
            if (!TextUtils.isEmpty(text) && text.toString().contains("/n")) {
                val parts: Array<String> =
                    holder.text.toString().split("/n".toRegex()).toTypedArray()
                if (parts.size > 1) {
                    holder.lines = parts
                }
            }
        }

        @JvmStatic
        fun OoOoO0oOoO0O0OoO(collection: Collection<*>): Array<Any?> {
            // The size is only a first guess; the loop trusts the iterator, so a collection that
            // changes while being copied still yields every element it produced.
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about half, e.g. 4 slots become (13 ushr 1) = 6; ushr also
                            // keeps an overflowed product non-negative before the cap check.
                            var newSize = (next * 3 + 1) ushr 1
                            // After overflow the new size can be no larger, e.g. 1500000000 * 3 +
                            // 1 wraps to 205032705 and halves to 102516352, so it is capped, or
                            // OutOfMemoryError is thrown when already at the cap.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // If the iterator ends early, the array is trimmed to the elements
                            // actually read.
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
            }
            // An empty collection, or one whose iterator has nothing, returns the shared
            // zero-length array.
            return oOoOo0O0Oo0o0OoO
        }

        @JvmStatic
        fun oOo0oOo0O0oOoO0o(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            // An empty collection leaves the caller's array in place and writes null into its
            // first slot when it has one.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array has room left, the slot after the last
                            // element is set to null and the array itself is returned, marking the
                            // end for the caller.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        @Throws(ParseFailure::class)
        fun oOo0oO0o0O0O0Oo0(expression: Boolean, message: String?) {
            // A false expression throws ParseFailure carrying the message and no cause.
            if (!expression) {
                throw ParseFailure.create(message, null)
            }
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun oOoO0o0oOo0oO0Oo(e: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects a throwable suppressing itself, so the identical
            // case is skipped.
            if (e !== exception) {
                PlatformSupport.IMPLEMENTATION.addSuppressed(e, exception)
            }
        }

        /**
         * Shuffles the bits of value and stores the masked halves at index and index + 1.
         */
        @JvmStatic
        fun oOoOo0O0Oo0O0o0o(value: Long, out: LongArray, index: Int) {
            val shuffled = Bits.bitPermuteStep(
                Bits.bitPermuteStep(
                    Bits.bitPermuteStep(
                        Bits.bitPermuteStep(
                            Bits.bitPermuteStep(value, 4294901760L, 16),
                            280375465148160L, 8
                        ),
                        67555025218437360L, 4
                    ),
                    868082074056920076L, 2
                ),
                2459565876494606882L, 1
            )
            // Both results keep only the bits selected by the 0xaaaa mask, the second after
            // shifting left by one; out needs room at index + 1, or an index exception is thrown.
            out[index] = shuffled and 0xaaaaaaaaaaaaaaaaUL.toLong()
            out[index + 1] = (shuffled shl 1) and 0xaaaaaaaaaaaaaaaaUL.toLong()
        }

        @JvmStatic
        fun <T> oOoOoO0O0o0O0o0o(elem: T): Set<T> =
            Collections.singleton(elem)

        @JvmStatic
        fun OoOoOo0oO0oOoO0O(event: MotionEvent, source: Int): Boolean {
            // Infix and binds tighter than ==, so this is true only when every bit of source is
            // present in the event's source.
            return event.source and source == source
        }

        @JvmStatic
        fun oOoOo0o0OoO0Oo0o(root: View?, targetId: Int): View? {
            // A root that is not a ViewGroup, including null, finds nothing.
            if (root !is ViewGroup) {
                return null
            }

            // Only the children are searched, not the root itself; findViewById covers each child
            // and its descendants, and the first child in order that yields a match wins.
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)

                val target = child.findViewById<View>(targetId)
                if (target != null) {
                    return target
                }
            }

            return null
        }

        @JvmStatic
        fun OoOo0o0Oo0oO0o0o(group: ViewGroup, view: View?): Boolean {
            var current: View? = view
            // Walks up the parent chain, so the result is true when view is the group itself or
            // any descendant of it, and false for null.
            while (current != null) {
                if (current === group) {
                    return true
                }
                val parent = current.parent
                // A parent that is not a View ends the chain without a match.
                if (parent !is View) {
                    return false
                }
                current = parent
            }
            return false
        }

        @JvmStatic
        fun oOoOoOo0O0O0oO0o(spannable: Spannable, span: Any, start: Int, end: Int) {
            // Existing spans of the same class with exactly this range and exclusive-exclusive
            // flags are removed first, so repeated calls do not stack copies; same-class spans
            // with other ranges or flags stay.
            for (existing in spannable.getSpans(start, end, span.javaClass)) {
                if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end
                    && spannable.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    spannable.removeSpan(existing)
                }
            }
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun OoOoO0o0Oo0O0Oo0(url: Uri?): Boolean =
            url != null && "content" == url.scheme && "media" == url.authority

        @JvmStatic
        fun OoO0oOoO0o0OoOo0(
            result: InputConnection?, outAttrs: EditorInfo, query: View
        ): InputConnection? {
            // Fills a missing hint only when a connection exists and no hint is set yet; the
            // connection itself is returned unchanged.
            if (result != null && outAttrs.hintText == null) {
                var v = query.parent
                // The nearest ancestor implementing WithHint supplies the hint, and the search
                // stops there.
                while (v is View) {
                    if (v is WithHint) {
                        outAttrs.hintText = v.hint
                        break
                    }
                    v = v.getParent()
                }
            }
            return result
        }

        @JvmStatic
        fun oOoOoOoOoO0oOo0o(holderA: CommentItem, holderB: CommentItem): Boolean {
            // An item is never reported as a duplicate of itself.
            if (holderA === holderB) {
                return false
            }
            val t1 = holderA.text
            val t2 = holderB.text
            // The same text reference counts as equal, including both texts being null; otherwise
            // the texts must be equal by value.
            if (t1 === t2) {
                return true
            }
            return t1 != null && t1 == t2
        }

        /**
         * 检测两个节点的坐标位置是否相交
         */
        @JvmStatic
        fun oOoO0OoO0oOo0oOo(
            info: Display,
            infoPre: CommentItem,
            infoNext: CommentItem,
            absPts: Long
        ): Boolean {
            val endPosPre = infoPre.getBoundsAt(info, absPts)
            val endPosNext = infoNext.getBoundsAt(info, absPts)
            // Items with no bounds at that time never collide.
            if (endPosPre == null || endPosNext == null) {
                return false
            }
            val type = infoPre.getType()
            if (type != infoNext.getType()) {
                return false
            }
            // Only types 1 and 6 are compared, using slots 0 and 2 of the bounds in opposite
            // directions; any other type returns false.
            if (type == 1) {
                return endPosNext[0] < endPosPre[2]
            }
            if (type == 6) {
                return endPosNext[2] > endPosPre[0]
            }
            return false
        }

        @JvmStatic
        fun oOoO0oOoOoOoO0oO(
            info: Display,
            infoPre: CommentItem,
            infoNext: CommentItem,
            absPtsPre: Long,
            absPtsNext: Long
        ): Boolean {
            val typePre = infoPre.getType()
            val typeNext = infoNext.getType()
            if (typePre != typeNext) {
                return false
            }
            // An item already off screen cannot collide with the next one.
            if (infoPre.isOffscreen()) {
                return false
            }
            val ptsDelta = infoNext.getStartTime() - infoPre.getStartTime()
            // A next item starting at or before the previous one always counts as a collision.
            if (ptsDelta <= 0) {
                return true
            }

            // For a later start, the gap must be shorter than absPtsPre and neither item expired,
            // e.g. starts 1000 and 1500 give a gap of 500, which is below an absPtsPre of 4000.
            if (ptsDelta.absoluteValue < absPtsPre && !infoPre.isExpired() && !infoNext.isExpired()) {
                // Types 4 and 5 collide on timing alone; other types also need their bounds to
                // overlap at absPtsNext or at the previous item's end, its start plus its
                // duration.
                if (typePre != 5 && typePre != 4) {
                    return oOoO0OoO0oOo0oOo(info, infoPre, infoNext, absPtsNext) ||
                            oOoO0OoO0oOo0oOo(
                                info, infoPre, infoNext,
                                infoPre.getStartTime() + infoPre.duration.value
                            )
                }
                return true
            }
            return false
        }
    }

    /**
     * This and the other empty methods below have no effect when called.
     */
    fun OoOo0O0oOo0Oo0o0(s: String?) {
    }

    fun OoOo0Oo0oO0O0oOo() {
    }

    fun OoOoO0o0oO0O0O0O(s: String?) {
    }

    override fun oOoOoOo0oOo0o0oO() {
    }

    fun OoOoOo0O0Oo0o0oO(): Strategy {
        // Each call builds a new CombinedStrategy that uses the default policy for both of its
        // parts.
        val policy = Policy.DEFAULT
        return CombinedStrategy(policy, policy)
    }

    override fun oOo0oOo0Oo0oO0Oo(view: View?) {
    }

    /**
     * Network failures and responses are ignored by these callbacks.
     */
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
    }

    override fun OoOoOo0O0o0oO0o0(
        resource: ValueHolder,
        settings: Settings
    ): ValueHolder {

        // Throws ClassCastException unless the resource holds an AnimatedImage; the read-only view
        // shares the decoder's bytes but has its own position, so reading it leaves the decoder's
        // buffer untouched.
        val inBytes =
            (resource.get() as AnimatedImage).state.frameLoader.decoder.data.asReadOnlyBuffer()
        val slice = if (!inBytes.isReadOnly && inBytes.hasArray()) {
            val array = inBytes.array()
            val offset = inBytes.arrayOffset()
            val limit = inBytes.limit()
            BufferUtils.ArraySlice(
                array,
                offset,
                limit
            )
        } else {
            null
        }
        val bytes = if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            inBytes.array()
        } else {
            // Copies from index 0 up to the limit into a new array, so the returned holder does
            // not share storage with the decoder.
            val bytesInRead = inBytes.asReadOnlyBuffer()
            val bytesOut = ByteArray(bytesInRead.limit())
            (bytesInRead as Buffer).position(0)
            bytesInRead.get(bytesOut)
            bytesOut
        }

        return BytesHolder(bytes)
    }
}
