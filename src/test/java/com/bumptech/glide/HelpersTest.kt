/*
 * Robolectric tests pinning the expected results of the general helpers in OoOoOo0O0o0oO0o0_2's
 * companion, imported as H. They cover header-name casing, host and scheme extraction, and
 * rewriting custom schemes onto a local http base. They also cover reading and quiet closing, a
 * transport-stream timestamp, set freezing, collection-to-array copies, boxed types, object
 * naming, checks that throw ParseFailure, bit interleaving and two nested objects. Each test feeds
 * fixed inputs and compares outputs only.
 */
package com.bumptech.glide

import android.net.Uri
import anim.AnimatedImage
import collect.BuildableSet
import error.ParseFailure
import input.InputSource
import jvm.ClassHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.ByteParser
import policy.Policy
import res.ValueHolder
import settings.Settings
import source.ClosableSource
import strategy.CombinedStrategy
import java.io.EOFException
import java.io.IOException
import com.bumptech.glide.OoOoOo0O0o0oO0o0_2.Companion as H

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun headerNamesHostsAndSchemes() {
        // User-Agent, Referer and Cookie come back in canonical case from any input casing, while
        // accept stays lowercase.
        assertEquals("User-Agent", H.oOoOoO0oOo0oO0O0("USER-agent"))
        assertEquals("Referer", H.oOoOoO0oOo0oO0O0("referer"))
        assertEquals("Cookie", H.oOoOoO0oOo0oO0O0("COOKIE"))
        assertEquals("accept", H.oOoOoO0oOo0oO0O0("accept"))
        // Host and scheme come back lowercased; null, or a string with no scheme and host, gives
        // an empty string rather than null.
        assertEquals("example.com", H.oOoO0Oo0OoOoOoOo("HTTP://Example.COM/a"))
        assertEquals("http", H.oOoOo0OoOo0o0oO0("HTTP://Example.COM/a"))
        assertEquals("example.com", H.OoOo0OoO0OoO0oO0(Uri.parse("https://EXAMPLE.com")))
        assertEquals("", H.oOoO0Oo0OoOoOoOo(null))
        assertEquals("", H.oOoO0Oo0OoOoOoOo("no-host"))
        assertEquals("", H.oOoOo0OoOo0o0oO0(null))
    }

    @Test
    fun customSchemesMapOntoLocalServer() {
        assertEquals("http://127.0.0.1:9978/file/a/b.mp4", H.oOoOoOo0oO0oO0o0("clan://localhost/a/b.mp4"))
        assertEquals("http://127.0.0.1:9978/file/sd/x", H.oOoOoOo0oO0oO0o0("file://sd/x"))
        assertEquals("http://127.0.0.1:9978/proxy?do=live", H.oOoOoOo0oO0oO0o0("proxy://do=live"))
        assertEquals("http://127.0.0.1:9978/web/i.html", H.oOoOoOo0oO0oO0o0("assets://web/i.html"))
        assertEquals("http://127.0.0.1:9978/tv", H.oOoOoOo0oO0oO0o0("local://tv"))
        assertEquals("https://a.com/x", H.oOoOoOo0oO0oO0o0("https://a.com/x"))
        assertNull(H.oOoOoOo0oO0oO0o0(null))
        // Surrounding spaces are trimmed and each escaped \/ becomes /.
        assertEquals("http://a.com/x", H.oOoOo0oOoOo0O0oO("  http:\\/\\/a.com\\/x ").toString())
    }

    @Test
    fun readFullyAndCloseQuietly() {
        // This source copies up to three bytes and throws EOFException for anything longer,
        // whatever allowEndOfInput says, so the asserts show the helper's own handling of that
        // flag.
        val source = object : InputSource {
            override fun readFully(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
                if (length > 3) throw EOFException()
                byteArrayOf(1, 2, 3).copyInto(buffer, offset, 0, length)
                return true
            }
        }
        val buffer = ByteArray(4)
        // Reading 3 fills the first three bytes and returns true. Reading 4 with the flag set must
        // turn the EOFException into false; without the flag it escapes.
        assertTrue(H.OoOo0o0oOoO0oOo0(source, buffer, 3, false))
        assertArrayEquals(byteArrayOf(1, 2, 3, 0), buffer)
        assertFalse(H.OoOo0o0oOoO0oOo0(source, buffer, 4, true))
        assertThrows(EOFException::class.java) { H.OoOo0o0oOoO0oOo0(source, buffer, 4, false) }

        fun closing(e: Exception) = object : ClosableSource {
            override fun close() = throw e
        }
        // Closing null does nothing, and an IOException from close is swallowed, but an
        // IllegalStateException propagates.
        H.oOoOoO0oOoO0OoOo(null)
        H.oOoOoO0oOoO0OoOo(closing(IOException()))
        assertThrows(IllegalStateException::class.java) { H.oOoOoO0oOoO0OoOo(closing(IllegalStateException())) }
    }

    @Test
    fun transportStreamTimestamp() {
        val none = -9223372036854775807L
        fun packet(vararg bytes: Int) = ByteParser(bytes.map { it.toByte() }.toByteArray())
        // The good packet has two bytes before 0x47, so the read starts at offset 2. Only pid
        // 0x100 yields 3; every other packet differs from it in one header byte or is cut short
        // and yields none.
        val good = packet(0xff, 0xff, 0x47, 0x41, 0x00, 0x30, 7, 0x10, 0, 0, 0, 1, 0x80, 0)
        assertEquals(3L, H.oOoO0oO0oOo0o0o0(good, 2, 0x100))
        assertEquals(none, H.oOoO0oO0oOo0o0o0(good, 2, 0x101))
        assertEquals(none, H.oOoO0oO0oOo0o0o0(packet(0x47, 0xc1, 0, 0x30, 7, 0x10, 0, 0, 0, 1, 0x80, 0), 0, 0x100))
        assertEquals(none, H.oOoO0oO0oOo0o0o0(packet(0x47, 0x41, 0, 0x10, 7, 0x10, 0, 0, 0, 1, 0x80, 0), 0, 0x100))
        assertEquals(none, H.oOoO0oO0oOo0o0o0(packet(0x47, 0x41, 0, 0x30), 0, 0x100))
        assertEquals(none, H.oOoO0oO0oOo0o0o0(packet(0x47, 0x41, 0, 0x30, 6, 0x10, 0, 0, 0, 1, 0x80, 0), 0, 0x100))
        assertEquals(none, H.oOoO0oO0oOo0o0o0(packet(0x47, 0x41, 0, 0x30, 7, 0x10, 0, 0, 0, 1), 0, 0x100))
        assertEquals(none, H.oOoO0oO0oOo0o0o0(packet(0x47, 0x41, 0, 0x30, 7, 0x00, 0, 0, 0, 1, 0x80, 0), 0, 0x100))
    }

    @Test
    fun freezesBuildableSet() {
        // Freezing returns the same set. Afterwards add, remove and a second freeze all throw
        // while the contents stay, and oOoOoO0O0o0O0o0o(7) gives a one-element set.
        val set = BuildableSet().apply { add("a") }
        assertSame(set, H.oOoOo0O0Oo0o0OoO(set))
        assertThrows(UnsupportedOperationException::class.java) { set.add("b") }
        assertThrows(UnsupportedOperationException::class.java) { set.remove("a") }
        assertThrows(UnsupportedOperationException::class.java) { H.oOoOo0O0Oo0o0OoO(set) }
        assertEquals(setOf("a"), set)
        assertEquals(setOf(7), H.oOoOoO0O0o0O0o0o(7))
    }

    @Test
    fun collectionsToArrays() {
        // lying reports a size that differs from what its iterator yields, so the copies are
        // checked to follow the iterator.
        fun lying(size: Int, vararg items: String) = object : AbstractCollection<Any?>() {
            override val size = size
            override fun iterator() = items.iterator()
        }
        // Results follow the iterator whether size over- or under-reports, and both empty results
        // are expected to be the same array instance.
        assertArrayEquals(arrayOf("a", "b"), H.OoOoO0oOoO0O0OoO(listOf("a", "b")))
        assertArrayEquals(arrayOf("a", "b"), H.OoOoO0oOoO0O0OoO(lying(5, "a", "b")))
        assertArrayEquals(arrayOf("a", "b", "c"), H.OoOoO0oOoO0O0OoO(lying(1, "a", "b", "c")))
        assertSame(H.OoOoO0oOoO0O0OoO(emptyList<Any>()), H.OoOoO0oOoO0O0OoO(lying(3)))

        // With room, elements go into the given array and the slot after the last is nulled,
        // leaving "x" in slot 3. A too-short array is replaced by a new one with the same
        // component type, even when size under-reports.
        val roomy: Array<Any?> = arrayOf("x", "x", "x", "x")
        assertSame(roomy, H.oOo0oOo0O0oOoO0o(listOf("a", "b"), roomy))
        assertArrayEquals(arrayOf("a", "b", null, "x"), roomy)
        @Suppress("UNCHECKED_CAST")
        val short = arrayOfNulls<String>(1) as Array<Any?>
        val grown = H.oOo0oOo0O0oOoO0o(listOf("a", "b", "c"), short)
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf("a", "b", "c"), grown)
        assertArrayEquals(arrayOf("a", "b", "c"), H.oOo0oOo0O0oOoO0o(lying(2, "a", "b", "c"), arrayOfNulls(1)))
    }

    @Test
    fun typesAndNames() {
        // Each primitive class maps to its wrapper, void to Void, and any other class to itself.
        for (k in listOf(Double::class, Int::class, Byte::class, Char::class, Long::class, Boolean::class, Float::class, Short::class)) {
            assertEquals(k.javaObjectType, H.OoOoOo0o0OoO0oOo(ClassHolder(k.javaPrimitiveType!!)))
        }
        assertEquals(Void::class.java, H.OoOoOo0o0OoO0oOo(ClassHolder(Void.TYPE)))
        assertEquals(String::class.java, H.OoOoOo0o0OoO0oOo(ClassHolder(String::class.java)))

        // The written name is the class name after its last dot, then a brace, then the identity
        // hash in hex; null writes null.
        fun name(o: Any?) = StringBuilder().also { H.OoOo0oO0o0o0oOo0(o, it) }.toString()
        assertEquals("null", name(null))
        val s = "text"
        assertEquals("String{" + Integer.toHexString(System.identityHashCode(s)), name(s))
        val anonymous = object {}
        assertEquals(
            anonymous.javaClass.name.substringAfterLast('.') + "{" +
                    Integer.toHexString(System.identityHashCode(anonymous)), name(anonymous)
        )
    }

    @Test
    fun checksAndSuppression() {
        H.oOo0oO0o0O0O0Oo0(true, "fine")
        // A false check throws ParseFailure carrying the given message.
        val failure = assertThrows(ParseFailure::class.java) { H.oOo0oO0o0O0O0Oo0(false, "bad header") }
        assertEquals("bad header", failure.message)

        val e = Exception()
        val other = Exception()
        // other is recorded once, and adding e to itself is skipped, which Throwable.addSuppressed
        // would reject.
        H.oOoO0o0oOo0oO0Oo(e, other)
        H.oOoO0o0oOo0oO0Oo(e, e)
        assertArrayEquals(arrayOf(other), e.suppressed)
    }

    @Test
    fun shufflesIntoTwoInterleavedWords() {
        // spread moves bit i of the low 32 bits to bit 2i+1, so bit 0 lands on bit 1. out[1] must
        // hold the high half spread and out[2] the low half, and out[0] stays 0.
        fun spread(word: Long) = (0 until 32).fold(0L) { acc, i -> acc or (((word ushr i) and 1L) shl (2 * i + 1)) }
        val value = 0x123456789abcdef0L
        val out = LongArray(3)
        H.oOoOo0O0Oo0O0o0o(value, out, 1)
        assertArrayEquals(longArrayOf(0, spread(value ushr 32), spread(value and 0xffffffffL)), out)
    }

    @Test
    fun strategyConverterAndAttrs() {
        // The nested object's strategy is expected to pair DEFAULT with DEFAULT.
        val strategy = H.OoOoO0O0o0oOoO0O.OoOoOo0O0Oo0o0oO() as CombinedStrategy
        assertSame(Policy.DEFAULT, strategy.first)
        assertSame(Policy.DEFAULT, strategy.second)

        val image = AnimatedImage(byteArrayOf(1, 2, 3, 4, 5, 6, 7))
        // With position 2 and limit 5 the result is bytes 0 through 4, so the copy starts at index
        // 0 and stops at the limit, ignoring position.
        image.state.frameLoader.decoder.data.position(2).limit(5)
        val bytes = H.OoOoO0O0o0oOoO0O.OoOoOo0O0o0oO0o0(ValueHolder(image), Settings()).get()
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), bytes as ByteArray)

        // The attribute array must hold 19 distinct resource ids in ascending order, from
        // fileChooserDialogGravity to fileListItemSelectedTint.
        val attrs = H.OoOo0oO0o0o0oOo0
        assertEquals(19, attrs.size)
        assertEquals(com.xfnn.tv4.R.attr.fileChooserDialogGravity, attrs.first())
        assertEquals(com.xfnn.tv4.R.attr.fileListItemSelectedTint, attrs.last())
        assertArrayEquals(attrs.sortedArray(), attrs)
        assertEquals(19, attrs.distinct().size)
    }
}
